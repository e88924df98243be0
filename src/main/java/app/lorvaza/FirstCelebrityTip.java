/*
 * Shows a hint balloon at the results fragment's tipAnchor. a() switches the results fragment to
 * display mode 2, builds a Balloon tied to the activity reached through the wrapper's
 * inferenceTask, and closes it after four seconds. Tapping the balloon forwards to the results
 * fragment's onTipClicked and, with dismissWhenClicked set, dismisses it; outside touches are
 * ignored.
 */
package app.lorvaza;

import android.view.View;

import androidx.core.content.ContextCompat;

import c.g.a.m;

import com.sysaza.strella.android.R;
import com.skydoves.balloon.ArrowConstraints;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.OnBalloonClickListener;
import com.skydoves.balloon.OnBalloonOutsideTouchListener;

/**
 * Shows the first tip balloon at the results fragment's tip anchor. It differs from
 * SecondCelebrityTip only in setting arrowPosition to 0.5 and in switching the display mode first.
 */
public class FirstCelebrityTip implements m {

    public final ResultsCallbackWrapper wrapper;

    public FirstCelebrityTip(ResultsCallbackWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void a() {
        // Switched first, before any of the balloon is built or attached.
        wrapper.inferenceTask.activity.resultsFragment.setDisplayMode(2);

        // Set up tooltips...
        Balloon.Builder builder = new Balloon.Builder(wrapper.inferenceTask.activity);
        builder.setArrowSize(10);
        builder.setArrowOrientation(ArrowOrientation.TOP);
        builder.setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR);
        // Arrow placed at 0.5, the middle of the balloon's width.
        builder.arrowPosition = 0.5F;
        // This second orientation call comes after the TOP call, so BOTTOM is the value set when
        // build() runs.
        builder.setArrowOrientation(ArrowOrientation.BOTTOM);
        builder.arrowVisible = true;
        builder.widthRatio = 1.0F;
        builder.setHeight(65);
        builder.textSize = 15.0F;
        builder.setCornerRadius(4.0F);
        builder.alpha = 1.0F;
        // With this false and an empty outside-touch listener, taps outside leave the balloon
        // showing.
        builder.dismissWhenTouchOutside = false;
        builder.setText(wrapper.inferenceTask.activity.getString(R.string.celebrity_info_tap));
        builder.textColor = ContextCompat.getColor(wrapper.inferenceTask.activity, R.color.textColorPrimary);
        builder.dismissWhenClicked = true;
        builder.backgroundColor = ContextCompat.getColor(wrapper.inferenceTask.activity, R.color.colorPrimaryDayNight);
        builder.setOnBalloonOutsideTouchListener(new OnBalloonOutsideTouchListener() {
            @Override public void onBalloonOutsideTouch(View view) {
            }
        });
        OnBalloonClickListener clickListener = new OnBalloonClickListener(){
            @Override public void onBalloonClick(View view) {
                wrapper.inferenceTask.activity.resultsFragment.onTipClicked();
            }
        };

        builder.onBalloonClickListener = clickListener;
        builder.setBalloonAnimation(BalloonAnimation.FADE);
        builder.lifecycleOwner = wrapper.inferenceTask.activity;

        Balloon balloon = builder.build();
        balloon.b(wrapper.inferenceTask.activity.resultsFragment.tipAnchor);

        // 4000 ms: the balloon closes on its own after four seconds if it is not tapped first.
        balloon.dismissWithDelay(4000L);
    }
}
