package app.lorvaza;

import c.c.a.d_2;

import com.sysaza.strella.android.GetResults;

/**
 * Tips reach the activity through resultsCallback, so it must be non-null.
 */
public class ResultsCallbackWrapper implements d_2.b_2 {

    public final GetResults.InferenceTask resultsCallback;

    public ResultsCallbackWrapper(GetResults.InferenceTask resultsCallback) {
        this.resultsCallback = resultsCallback;
    }
}
