/* Stand-in for the camera view (com.otaliastudios.cameraview.CameraView): there is no camera device
   here, so the "camera" sees one still frame, read from the image file named by the system property
   strella.camera.frame (default stubs/camera/scene.png) and shown mirrored when facing FRONT. It opens
   when its activity resumes and closes when it pauses; takePicture() takes a picture, the JPEG bytes of the
   frame. Camera work runs on one worker thread; listeners are called on the main thread through
   app.camerakit's notifiers. */
package com.otaliastudios.cameraview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.camerakit.CameraOptions;
import app.camerakit.CameraClosedNotifier;
import app.camerakit.CameraOpenedNotifier;
import app.camerakit.ListenerResultNotifier;
import app.camerakit.PictureResult;
import app.camerakit.CameraListener;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraView extends ImageView {

    /** Names the frame file; the default is relative to the working directory. */
    public static final String FRAME_PROPERTY = "strella.camera.frame";
    public static final String DEFAULT_FRAME = "stubs/camera/scene.png";

    /** The one camera thread: opening, closing and pictures run on it in order. */
    public static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "camera");
        thread.setDaemon(true);
        return thread;
    });

    /** The listeners, added by {@link #addCameraListener(CameraListener)}. */
    public final List<CameraListener> mListeners = new CopyOnWriteArrayList<>();
    public final CameraCallbacks dispatcher = new CameraCallbacks(this);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Facing facing = Facing.BACK;
    /** Whether the camera is (being) opened; main thread only. */
    public boolean opened;
    /** The frame the camera sees (as shown), null while closed; set on the worker. */
    public volatile Bitmap frame;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** Opens the camera when the activity resumes, closes it when it pauses. */
    public void setLifecycleOwner(Activity owner) {
        owner.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                open();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                close();
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activity.unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public void addCameraListener(CameraListener listener) {
        mListeners.add(listener);
    }

    public Facing getFacing() {
        return facing;
    }

    /** Switching the facing of an open camera closes and reopens it. */
    public void setFacing(Facing facing) {
        if (this.facing == facing) {
            return;
        }
        this.facing = facing;
        if (opened) {
            close();
            open();
        }
    }

    /**
     * Reads the frame, shows it and tells the listeners (onCameraOpened()); a missing frame leaves
     * it closed.
     */
    public void open() {
        if (opened) {
            return;
        }
        opened = true;
        final Facing openFacing = facing;
        WORKER.execute(() -> {
            Bitmap scene = BitmapFactory.decodeFile(
                    System.getProperty(FRAME_PROPERTY, DEFAULT_FRAME));
            if (scene == null) {
                return;
            }
            if (openFacing == Facing.FRONT) {
                Matrix mirror = new Matrix();
                mirror.setScale(-1, 1);
                scene = Bitmap.createBitmap(scene, 0, 0, scene.getWidth(), scene.getHeight(),
                        mirror, false);
            }
            final Bitmap shown = scene;
            frame = shown;
            mainHandler.post(() -> setImageBitmap(shown));
            mainHandler.post(new CameraOpenedNotifier(dispatcher, new CameraOptions() {
            }));
        });
    }

    /** Stops showing the frame and tells the listeners (onCameraClosed()). */
    public void close() {
        if (!opened) {
            return;
        }
        opened = false;
        WORKER.execute(() -> {
            if (frame == null) {
                return;
            }
            frame = null;
            mainHandler.post(() -> setImageDrawable(null));
            mainHandler.post(new CameraClosedNotifier(dispatcher));
        });
    }

    /** Takes a picture: the listeners get onPictureTaken(PictureResult), the frame as JPEG bytes. */
    public void takePicture() {
        if (!opened) {
            return;
        }
        final Facing shotFacing = facing;
        WORKER.execute(() -> {
            Bitmap shot = frame;
            if (shot == null) {
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            shot.compress(Bitmap.CompressFormat.JPEG, 95, bytes);
            PictureResult.PictureResultBuilder result = new PictureResult.PictureResultBuilder();
            result.data = bytes.toByteArray();
            result.rotation = 0;
            result.facing = shotFacing;
            result.mode = PictureFormat.JPEG;
            mainHandler.post(new ListenerResultNotifier(dispatcher, result));
        });
    }

    /** The view's camera callbacks, as app.camerakit's notifiers take them. */
    public static class CameraCallbacks {

        public final CameraView this$0;

        public CameraCallbacks(CameraView view) {
            this.this$0 = view;
        }
    }
}
