package app.lorvaza;

import android.view.View;

import c.g.a.l;

/**
 * Listener that ignores every call; the wrapper argument is not kept.
 */
public class NoOpClickListenerTwo implements l {

    public NoOpClickListenerTwo(ResultsCallbackWrapper wrapper) {
    }

    @Override
    public void a(View v) {
    }
}
