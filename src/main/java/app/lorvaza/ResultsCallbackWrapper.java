package app.lorvaza;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.sysaza.strella.android.GetResults;

/**
 * Tips reach the activity through inferenceTask, so it must be non-null.
 */
public class ResultsCallbackWrapper implements TapTargetSequence.Listener {

    public final GetResults.InferenceTask inferenceTask;

    public ResultsCallbackWrapper(GetResults.InferenceTask inferenceTask) {
        this.inferenceTask = inferenceTask;
    }

    /** The walkthrough ended: bring the card at position 2 into view and point the tip at it. */
    @Override
    public void onSequenceFinish() {
        new FirstCelebrityTip(this).a();
    }

    /** A walkthrough step passed: nothing to do. */
    @Override
    public void onSequenceStep(TapTarget target, boolean clicked) {
    }

    /** The walkthrough was cancelled: point the tip at the card where the list stands. */
    @Override
    public void onSequenceCanceled(TapTarget target) {
        new SecondCelebrityTip(this).a();
    }
}
