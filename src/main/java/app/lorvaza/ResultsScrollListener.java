/*
 * Reacts to each stop of the results carousel. The centered item's adapter position minus one
 * becomes scrollOffset: -1 is the first item, and 0 and above index the men or women percent
 * arrays. The fragment's percent text, its cardsHidden flag and the hint counter in preferences
 * all follow from that offset, and resultsListener then gets the final pair.
 */
package app.lorvaza;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.sysaza.strella.android.ResultsRVFragment;

/**
 * On every scroll stop, takes the view snapHelper.findSnapView picks and sets the percent label and
 * cardsHidden. It counts hint-animation showings and reports to resultsListener.
 */
public class ResultsScrollListener extends RecyclerView.OnScrollListener {
    public final SnapHelper snapHelper;
    public final ResultsRVFragment fragment;

    public ResultsScrollListener(ResultsRVFragment fragment, SnapHelper snapHelper) {
        this.fragment = fragment;
        this.snapHelper = snapHelper;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            View centerView = snapHelper.findSnapView(fragment.layoutManager);
            // For example, a snap at position 3 gives scrollOffset 2, which selects menPercents[2]
            // or womenPercents[2] below.
            fragment.scrollOffset = fragment.layoutManager.getPosition(centerView) - 1;
            if (fragment.scrollOffset < 0) {
                // On the first item, the percent label shows ">" in normal style, any running
                // percent animation is stopped, and the text animation starts.
                fragment.cardsHidden = false;
                if (fragment.percentAnimator != null) {
                    fragment.percentAnimator.pause();
                    fragment.percentAnimator.cancel();
                }
                fragment.percentText.setTypeface(fragment.percentText.getTypeface(), Typeface.NORMAL);
                fragment.percentText.setText(">");
                fragment.textAnimator.start();
            } else {
                fragment.textAnimator.cancel();
                fragment.percentText.setTypeface(fragment.percentText.getTypeface(), Typeface.ITALIC);
                fragment.animatePercent(fragment.menSwitched ? fragment.menPercents[fragment.scrollOffset] : fragment.womenPercents[fragment.scrollOffset]);
                // Traced case by case, any offset above 0 sets cardsHidden to true, and at offset
                // 0 it becomes equal to adVisible.
                if (fragment.scrollOffset != 0 || !fragment.adVisible) {
                    if (fragment.scrollOffset != 0 || fragment.adVisible) {
                        if (!fragment.cardsHidden) {
                            fragment.cardsHidden = true;
                        }
                    } else {
                        fragment.cardsHidden = false;
                    }
                } else {
                    fragment.cardsHidden = true;
                }
            }
            // Hint showings are counted only while the hint was never clicked and fewer than 3
            // have been counted, so the stored count tops out at 3. This block counts at offset 2
            // and the next at offset 1, so at most one of them counts on each stop.
            if (!fragment.preferences.getBoolean("click_animation_clicked", false)) {
                int timesShown = fragment.preferences.getInt("celebrity_click_animation_shown_times", 0);
                if (timesShown <= 2) {
                    if (fragment.scrollOffset == 2) {
                        fragment.preferences.edit().putInt("celebrity_click_animation_shown_times", timesShown + 1).apply();
                    }
                }
            }
            if (!fragment.preferences.getBoolean("click_animation_clicked", false)) {
                int timesShown = fragment.preferences.getInt("celebrity_click_animation_shown_times", 0);
                if (timesShown <= 2) {
                    if (fragment.scrollOffset == 1) {
                        // The delay is 6000 ms minus the phase of the drawing time within a
                        // second; for example, 2350 ms elapsed gives 5650 ms. Handler() posts on
                        // this thread's looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                fragment.stopRippleAnimation();
                            }
                        }, 6000 - ((SystemClock.uptimeMillis() - fragment.rippleBackground.getDrawingTime()) % 1000));

                        fragment.preferences.edit().putInt("celebrity_click_animation_shown_times", timesShown + 1).apply();
                    }
                }
            }
            // This is called on every idle stop, after all the updates above.
            fragment.resultsListener.onResultsAction(fragment.cardsHidden, fragment.scrollOffset);
        }
    }
}
