/*
 * Puts the cropped face bitmap on screen and fades the progress holder in over 200 ms; because it
 * touches views, it has to run on the UI thread.
 */
package app.lorvaza;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.sysaza.strella.android.PictureBitmapCallback;

public class ShowImageRunnable implements Runnable {

    public final PictureBitmapCallback wrapper;
    public final Bitmap bitmap;

    public ShowImageRunnable(PictureBitmapCallback wrapper, Bitmap bitmap) {
        this.wrapper = wrapper;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        wrapper.listener.activity.croppedFaceView.setImageBitmap(bitmap);
        wrapper.listener.activity.fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        // The fade-out is only created here; it is given no duration and is not started.
        wrapper.listener.activity.fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        wrapper.listener.activity.fadeInAnimation.setDuration(200);
        wrapper.listener.activity.progressHolder.setAnimation(wrapper.listener.activity.fadeInAnimation);
        wrapper.listener.activity.progressHolder.setVisibility(View.VISIBLE);
    }
}
