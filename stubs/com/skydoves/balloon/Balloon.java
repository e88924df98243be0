/*
 * Stand-in for the balloon tooltip library (com.skydoves.balloon.Balloon + Builder): a PopupWindow
 * holding a rounded text bubble with an arrow, shown above or below an anchor view; a tap calls the
 * click listener (and dismisses), touches outside call the outside listener.
 */
package com.skydoves.balloon;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Balloon {

    public static class Builder {
        public final Context context;
        /** Arrow size in dp. */
        public int arrowSize = 12;
        public ArrowOrientation arrowSide = ArrowOrientation.BOTTOM;
        public ArrowConstraints arrowRule;
        /** Arrow position along the balloon, 0..1. */
        public float arrowPosition = 0.5f;
        /** Arrow visible. */
        public boolean arrowVisible = true;
        /** Width as a fraction of the screen width; 0 wraps the text. */
        public float widthRatio;
        /** Height in dp; 0 wraps the text. */
        public int height;
        /** Text size in sp. */
        public float textSize = 12f;
        /** Corner radius in dp. */
        public float cornerRadius = 5f;
        /** Alpha of the balloon. */
        public float alpha = 1f;
        /** Dismiss on a touch outside. */
        public boolean dismissWhenTouchOutside = true;
        public String text = "";
        /** Text colour. */
        public int textColor = 0xFFFFFFFF;
        /** Dismiss when the balloon is tapped. */
        public boolean dismissWhenClicked;
        /** Background colour. */
        public int backgroundColor = 0xFF000000;
        public OnBalloonOutsideTouchListener outsideListener;
        public OnBalloonClickListener onBalloonClickListener;
        public BalloonAnimation animation;
        /** The screen the balloon belongs to; nothing is shown once it is finishing. */
        public Object lifecycleOwner;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Only these setters exist here, so the other options are set through the public fields,
         * while the library's Builder has a setter for each of them.
         */
        public Builder setArrowSize(int arrowSizeDp) { arrowSize = arrowSizeDp; return this; }
        public Builder setArrowOrientation(ArrowOrientation side) { arrowSide = side; return this; }
        public Builder setArrowConstraints(ArrowConstraints rule) { arrowRule = rule; return this; }
        public Builder setHeight(int heightDp) { height = heightDp; return this; }
        public Builder setCornerRadius(float radiusDp) { cornerRadius = radiusDp; return this; }
        public Builder setText(String t) { text = t; return this; }
        public Builder setOnBalloonOutsideTouchListener(OnBalloonOutsideTouchListener listener) { outsideListener = listener; return this; }
        public Builder setBalloonAnimation(BalloonAnimation anim) { animation = anim; return this; }

        public Balloon build() {
            return new Balloon(this);
        }
    }

    public final Builder builder;
    public final TextView content;
    public final PopupWindow popup;
    public final Handler handler = new Handler(Looper.getMainLooper());
    final float density;
    /** Arrow centre x within the balloon, in px. */
    float arrowX;

    public Balloon(final Builder bd) {
        builder = bd;
        density = bd.context.getResources().getDisplayMetrics().density;
        final float arrow = bd.arrowVisible ? bd.arrowSize * density : 0;
        content = new TextView(bd.context);
        content.setText(bd.text);
        content.setTextSize(bd.textSize);
        content.setTextColor(bd.textColor);
        content.setGravity(Gravity.CENTER);
        int pad = (int) (8 * density);
        content.setPadding(pad, pad + (bd.arrowSide == ArrowOrientation.TOP ? (int) arrow : 0), pad,
                pad + (bd.arrowSide == ArrowOrientation.BOTTOM ? (int) arrow : 0));
        content.setAlpha(bd.alpha);
        content.setBackground(new Drawable() {
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public void draw(Canvas canvas) {
                paint.setColor(bd.backgroundColor);
                float wd = getBounds().width(), ht = getBounds().height(), r = bd.cornerRadius * density;
                float top = bd.arrowSide == ArrowOrientation.TOP ? arrow : 0, bottom = ht - (bd.arrowSide == ArrowOrientation.BOTTOM ? arrow : 0);
                canvas.drawRoundRect(0, top, wd, bottom, r, r, paint);
                if (arrow > 0) {
                    Path path = new Path();
                    float base = bd.arrowSide == ArrowOrientation.TOP ? top : bottom;
                    path.moveTo(arrowX - arrow, base);
                    path.lineTo(arrowX, bd.arrowSide == ArrowOrientation.TOP ? 0 : ht);
                    path.lineTo(arrowX + arrow, base);
                    path.close();
                    canvas.drawPath(path, paint);
                }
            }

            @Override public void setAlpha(int alpha) { }
            @Override public void setColorFilter(ColorFilter colorFilter) { }
            @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
        });
        int width = bd.widthRatio > 0 ? (int) (bd.context.getResources().getDisplayMetrics().widthPixels * bd.widthRatio)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = bd.height > 0 ? (int) (bd.height * density + arrow) : ViewGroup.LayoutParams.WRAP_CONTENT;
        popup = new PopupWindow(content, width, height);
        popup.setOutsideTouchable(true);
        if (bd.animation == BalloonAnimation.FADE) popup.setAnimationStyle(android.R.style.Animation_Toast);
        content.setOnClickListener(v -> {
            if (bd.onBalloonClickListener != null) bd.onBalloonClickListener.onBalloonClick(v);
            if (bd.dismissWhenClicked) dismiss();
        });
        popup.setTouchInterceptor((v, event) -> {
            if (event.getAction() != MotionEvent.ACTION_OUTSIDE) return false;
            if (bd.outsideListener != null) bd.outsideListener.onBalloonOutsideTouch(v);
            if (bd.dismissWhenTouchOutside) dismiss();
            return true;
        });
    }

    /** Shows the balloon at the anchor: above it when the arrow is at the bottom, else below. */
    public void b(View anchor) {
        // The owner is checked only when showing. The library's balloon observes its lifecycle
        // owner and also dismisses itself when that owner is destroyed.
        if (builder.lifecycleOwner instanceof Activity && ((Activity) builder.lifecycleOwner).isFinishing()) return;
        content.measure(popup.getWidth() > 0 ? View.MeasureSpec.makeMeasureSpec(popup.getWidth(), View.MeasureSpec.EXACTLY) : 0,
                popup.getHeight() > 0 ? View.MeasureSpec.makeMeasureSpec(popup.getHeight(), View.MeasureSpec.EXACTLY) : 0);
        int wd = content.getMeasuredWidth(), ht = content.getMeasuredHeight();
        int screen = builder.context.getResources().getDisplayMetrics().widthPixels;
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        float anchorX = at[0] + anchor.getWidth() / 2f;
        int x = Math.max(0, Math.min(screen - wd, (int) (anchorX - wd * builder.arrowPosition)));
        arrowX = builder.arrowRule == ArrowConstraints.ALIGN_ANCHOR ? anchorX - x : wd * builder.arrowPosition;
        float arrow = builder.arrowVisible ? builder.arrowSize * density : 0;
        arrowX = Math.max(arrow, Math.min(wd - arrow, arrowX));
        int y = builder.arrowSide == ArrowOrientation.BOTTOM ? at[1] - ht : at[1] + anchor.getHeight();
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public void dismiss() {
        if (popup.isShowing()) popup.dismiss();
    }

    /** Dismisses after the delay, if still showing then. */
    public void dismissWithDelay(long delayMs) {
        handler.postDelayed(this::dismiss, delayMs);
    }
}
