/*
 * Ignores touches outside a balloon; the ResultsCallbackWrapper passed to the constructor is not
 * kept.
 */
package app.lorvaza;

import android.view.View;

import com.skydoves.balloon.OnBalloonOutsideTouchListener;

public class NoOpClickListenerTwo implements OnBalloonOutsideTouchListener {

    public NoOpClickListenerTwo(ResultsCallbackWrapper wrapper) {
    }

    @Override
    public void onBalloonOutsideTouch(View v) {
    }
}
