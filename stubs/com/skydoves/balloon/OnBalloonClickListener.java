/* Stand-in for the balloon library's OnBalloonClickListener: hears a tap on the balloon. */
package com.skydoves.balloon;

import android.view.View;

public interface OnBalloonClickListener {
    void onBalloonClick(View view);
}
