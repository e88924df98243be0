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

import c.g.a.a_2;
import c.g.a.b_2;
import c.g.a.h;
import c.g.a.l;
import c.g.a.n;

public class Balloon {

    public static class Builder {
        public final Context context;
        /** Arrow size in dp. */
        public int arrowSize = 12;
        public b_2 arrowSide = b_2.BOTTOM;
        public a_2 arrowRule;
        /** Arrow position along the balloon, 0..1. */
        public float m = 0.5f;
        /** Arrow visible. */
        public boolean j = true;
        /** Width as a fraction of the screen width; 0 wraps the text. */
        public float b;
        /** Height in dp; 0 wraps the text. */
        public int height;
        /** Text size in sp. */
        public float C = 12f;
        /** Corner radius in dp. */
        public float cornerRadius = 5f;
        /** Alpha of the balloon. */
        public float N = 1f;
        /** Dismiss on a touch outside. */
        public boolean g0 = true;
        public String text = "";
        /** Text colour. */
        public int A = 0xFFFFFFFF;
        /** Dismiss when the balloon is tapped. */
        public boolean B;
        /** Background colour. */
        public int w = 0xFF000000;
        public l outsideListener;
        /** Click listener. */
        public n T;
        public h animation;
        /** The screen the balloon belongs to; nothing is shown once it is finishing. */
        public Object Z;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder a(int arrowSizeDp) { arrowSize = arrowSizeDp; return this; }
        public Builder a(b_2 side) { arrowSide = side; return this; }
        public Builder a(a_2 rule) { arrowRule = rule; return this; }
        public Builder b(int heightDp) { height = heightDp; return this; }
        public Builder a(float radiusDp) { cornerRadius = radiusDp; return this; }
        public Builder a(String t) { text = t; return this; }
        public Builder a(l listener) { outsideListener = listener; return this; }
        public Builder a(h anim) { animation = anim; return this; }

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
        final float arrow = bd.j ? bd.arrowSize * density : 0;
        content = new TextView(bd.context);
        content.setText(bd.text);
        content.setTextSize(bd.C);
        content.setTextColor(bd.A);
        content.setGravity(Gravity.CENTER);
        int pad = (int) (8 * density);
        content.setPadding(pad, pad + (bd.arrowSide == b_2.TOP ? (int) arrow : 0), pad,
                pad + (bd.arrowSide == b_2.BOTTOM ? (int) arrow : 0));
        content.setAlpha(bd.N);
        content.setBackground(new Drawable() {
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public void draw(Canvas canvas) {
                paint.setColor(bd.w);
                float wd = getBounds().width(), ht = getBounds().height(), r = bd.cornerRadius * density;
                float top = bd.arrowSide == b_2.TOP ? arrow : 0, bottom = ht - (bd.arrowSide == b_2.BOTTOM ? arrow : 0);
                canvas.drawRoundRect(0, top, wd, bottom, r, r, paint);
                if (arrow > 0) {
                    Path path = new Path();
                    float base = bd.arrowSide == b_2.TOP ? top : bottom;
                    path.moveTo(arrowX - arrow, base);
                    path.lineTo(arrowX, bd.arrowSide == b_2.TOP ? 0 : ht);
                    path.lineTo(arrowX + arrow, base);
                    path.close();
                    canvas.drawPath(path, paint);
                }
            }

            @Override public void setAlpha(int alpha) { }
            @Override public void setColorFilter(ColorFilter colorFilter) { }
            @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
        });
        int width = bd.b > 0 ? (int) (bd.context.getResources().getDisplayMetrics().widthPixels * bd.b)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = bd.height > 0 ? (int) (bd.height * density + arrow) : ViewGroup.LayoutParams.WRAP_CONTENT;
        popup = new PopupWindow(content, width, height);
        popup.setOutsideTouchable(true);
        if (bd.animation == h.FADE) popup.setAnimationStyle(android.R.style.Animation_Toast);
        content.setOnClickListener(v -> {
            if (bd.T != null) bd.T.a(v);
            if (bd.B) dismiss();
        });
        popup.setTouchInterceptor((v, event) -> {
            if (event.getAction() != MotionEvent.ACTION_OUTSIDE) return false;
            if (bd.outsideListener != null) bd.outsideListener.a(v);
            if (bd.g0) dismiss();
            return true;
        });
    }

    /** Shows the balloon at the anchor: above it when the arrow is at the bottom, else below. */
    public void b(View anchor) {
        if (builder.Z instanceof Activity && ((Activity) builder.Z).isFinishing()) return;
        content.measure(popup.getWidth() > 0 ? View.MeasureSpec.makeMeasureSpec(popup.getWidth(), View.MeasureSpec.EXACTLY) : 0,
                popup.getHeight() > 0 ? View.MeasureSpec.makeMeasureSpec(popup.getHeight(), View.MeasureSpec.EXACTLY) : 0);
        int wd = content.getMeasuredWidth(), ht = content.getMeasuredHeight();
        int screen = builder.context.getResources().getDisplayMetrics().widthPixels;
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        float anchorX = at[0] + anchor.getWidth() / 2f;
        int x = Math.max(0, Math.min(screen - wd, (int) (anchorX - wd * builder.m)));
        arrowX = builder.arrowRule == a_2.ALIGN_ANCHOR ? anchorX - x : wd * builder.m;
        float arrow = builder.j ? builder.arrowSize * density : 0;
        arrowX = Math.max(arrow, Math.min(wd - arrow, arrowX));
        int y = builder.arrowSide == b_2.BOTTOM ? at[1] - ht : at[1] + anchor.getHeight();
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
