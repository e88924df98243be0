package app.lorvaza;

import android.view.View;

import androidx.core.content.ContextCompat;

import c.g.a.a_2;
import c.g.a.b_2;
import c.g.a.h;
import c.g.a.l;
import c.g.a.m;

import com.sysaza.strella.android.R;
import com.skydoves.balloon.Balloon;

/**
 * Shows the first tip balloon at the results fragment's tip anchor. It differs from
 * SecondCelebrityTip only in setting m to 0.5 and in switching the display mode first.
 */
public class FirstCelebrityTip implements m {

    public final ResultsCallbackWrapper wrapper;

    public FirstCelebrityTip(ResultsCallbackWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void a() {
        // The mode is switched before the balloon is built, so the switch still happens if
        // building or showing fails.
        wrapper.inferenceTask.activity.resultsFragment.setDisplayMode(2);

        // Set up tooltips...
        Balloon.Builder builder = new Balloon.Builder(wrapper.inferenceTask.activity);
        builder.a(10);
        builder.a(b_2.TOP);
        builder.a(a_2.ALIGN_ANCHOR);
        builder.m = 0.5F;
        builder.a(b_2.BOTTOM);
        builder.j = true;
        builder.b = 1.0F;
        builder.b(65);
        builder.C = 15.0F;
        builder.a(4.0F);
        builder.N = 1.0F;
        builder.g0 = false;
        builder.a(wrapper.inferenceTask.activity.getString(R.string.celebrity_info_tap));
        builder.A = ContextCompat.getColor(wrapper.inferenceTask.activity, R.color.textColorPrimary);
        builder.B = true;
        builder.w = ContextCompat.getColor(wrapper.inferenceTask.activity, R.color.colorPrimaryDayNight);
        builder.a(new l() {
            @Override public void a(View view) {
            }
        });
        c.g.a.n clickListener = new c.g.a.n(){
            @Override public void a(View view) {
                wrapper.inferenceTask.activity.resultsFragment.onTipClicked();
            }
        };

        builder.T = clickListener;
        builder.a(h.FADE);
        builder.Z = wrapper.inferenceTask.activity;

        Balloon balloon = builder.build();
        balloon.b(wrapper.inferenceTask.activity.resultsFragment.tipAnchor);

        // Closes the balloon after 4000 ms, four seconds, if it is still showing.
        balloon.dismissWithDelay(4000L);
    }
}
