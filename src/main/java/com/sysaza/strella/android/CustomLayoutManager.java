/*
 * A horizontal, non-reversed linear layout manager whose left and right padding both center one
 * item: with containerWidth 1080 and itemWidth 600, each side is 240.
 */
package com.sysaza.strella.android;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLayoutManager extends LinearLayoutManager {

    public int itemWidth;
    public int containerWidth;

    protected CustomLayoutManager() {
        super(LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public int getPaddingLeft() {
        return Math.round(containerWidth/2f - itemWidth/2f);
    }

    @Override
    public int getPaddingRight() {
        return getPaddingLeft();
    }
}
