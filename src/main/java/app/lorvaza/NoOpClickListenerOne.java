package app.lorvaza;

import android.view.View;

import c.g.a.l;

/**
 * Listener that ignores every call; the wrapper argument is not kept.
 */
public class NoOpClickListenerOne implements l {

    public NoOpClickListenerOne(ResultsCallbackWrapper wrapper) {
    }

    @Override
    public void a(View v) {
    }
}
