package app.lorvaza;

import c.c.a.c_2;
import c.c.a.d_2;

import com.sysaza.strella.android.GetResults;

/**
 * Tips reach the activity through inferenceTask, so it must be non-null.
 */
public class ResultsCallbackWrapper implements d_2.b_2 {

    public final GetResults.InferenceTask inferenceTask;

    public ResultsCallbackWrapper(GetResults.InferenceTask inferenceTask) {
        this.inferenceTask = inferenceTask;
    }

    /** The walkthrough ended: bring the card at position 2 into view and point the tip at it. */
    @Override
    public void a() {
        new FirstCelebrityTip(this).a();
    }

    /** A walkthrough step passed: nothing to do. */
    @Override
    public void a(c_2 target, boolean clicked) {
    }

    /** The walkthrough was cancelled: point the tip at the card where the list stands. */
    @Override
    public void a(c_2 target) {
        new SecondCelebrityTip(this).a();
    }
}
