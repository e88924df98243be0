/* Stand-in for the balloon library's OnBalloonOutsideTouchListener: hears touches outside the balloon. */
package com.skydoves.balloon;

import android.view.View;

public interface OnBalloonOutsideTouchListener {
    void onBalloonOutsideTouch(View view);
}
