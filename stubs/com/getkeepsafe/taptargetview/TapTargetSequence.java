/*
 * Stand-in for the tap-target library's TapTargetSequence: shows the queued targets
 * one at a time, each as a full-window overlay on the activity with a circle around the target and
 * its title and description. A tap in the circle moves on; a tap outside it moves on only when
 * continueOnCancel is set, otherwise it cancels the sequence. The listener hears each
 * step, the end, or the cancel.
 */
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.Queue;

public class TapTargetSequence {

    /** Hears the sequence. */
    public interface Listener {
        /** All targets were shown. */
        void onSequenceFinish();

        /** A target was left; clicked tells whether the tap was on it. */
        void onSequenceStep(TapTarget target, boolean clicked);

        /** A tap outside the target ended the sequence early. */
        void onSequenceCanceled(TapTarget target);
    }

    public final Activity activity;
    public final Queue<TapTarget> targets = new LinkedList<>();
    public Listener listener;
    /** Continue on cancel: a tap outside the target moves on instead of cancelling. */
    public boolean continueOnCancel;
    /** Whether the sequence is running. */
    public boolean active;
    /** The overlay on screen, or null. */
    public Overlay overlay;

    public TapTargetSequence(Activity activity) {
        this.activity = activity;
    }

    /** Shows the next target, or ends the sequence when none is left. */
    public void showNext() {
        TapTarget target = targets.poll();
        if (target == null) {
            active = false;
            if (listener != null) listener.onSequenceFinish();
            return;
        }
        active = true;
        overlay = new Overlay(activity, target);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void tapped(Overlay shown, boolean inside) {
        ((ViewGroup) shown.getParent()).removeView(shown);
        overlay = null;
        if (inside || continueOnCancel) {
            if (listener != null) listener.onSequenceStep(shown.target, inside);
            showNext();
        } else {
            active = false;
            if (listener != null) listener.onSequenceCanceled(shown.target);
        }
    }

    /** Dims the window, rings the target and shows its title and description. */
    public class Overlay extends FrameLayout {
        public final TapTarget target;
        public final TextView text;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Overlay(Context context, TapTarget target) {
            super(context);
            this.target = target;
            setWillNotDraw(false);
            setClickable(true);
            SpannableString s = new SpannableString(target.title + "\n" + target.description);
            s.setSpan(new StyleSpan(Typeface.BOLD), 0, target.title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = new TextView(context);
            text.setText(s);
            text.setTextColor(0xFFFFFFFF);
            text.setTextSize(18);
            text.setGravity(Gravity.CENTER);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        /** Circle centre x, y and radius in this overlay's pixels. */
        public float[] circle() {
            int[] at = new int[2];
            int[] self = new int[2];
            float r = target.radius * getResources().getDisplayMetrics().density;
            if (target.view == null) return new float[]{getWidth() / 2f, getHeight() / 2f, r};
            target.view.getLocationInWindow(at);
            getLocationInWindow(self);
            return new float[]{at[0] - self[0] + target.view.getWidth() / 2f,
                    at[1] - self[1] + target.view.getHeight() / 2f, r};
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xCC000000);
            float[] c = circle();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(c[0], c[1], c[2], paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                float[] c = circle();
                tapped(this, Math.hypot(event.getX() - c[0], event.getY() - c[1]) <= c[2]);
            }
            return true;
        }
    }
}
