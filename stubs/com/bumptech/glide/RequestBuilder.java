/*
 * Stand-in for the image loader's RequestBuilder: one load of a model (file path,
 * file://, content:// or http(s) URL) as the transcode class (Bitmap or Drawable), into an ImageView
 * or a target. Decodes on the loader's executor and delivers on the main thread; a failed load leaves
 * the view as it was.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

public class RequestBuilder extends BaseRequestOptions<RequestBuilder> {
    /** Latest model asked for each view, so a late load doesn't overwrite a newer one. */
    public static final Map<ImageView, Object> views = new WeakHashMap<>();

    public final Glide glide;
    public final Class transcodeClass;
    public final Context context;
    public Object model;
    public boolean isModelSet;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        this.glide = glide;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    /** Adds a load listener: no class implements RequestListener, so none is ever given or kept. */
    public RequestBuilder a(RequestListener listener) {
        return this;
    }

    /** Takes over the settings of the options. */
    public RequestBuilder a_6(BaseRequestOptions options) {
        super.a(options);
        return this;
    }

    public RequestBuilder load(Uri uri) {
        model = uri;
        isModelSet = true;
        return this;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        isModelSet = true;
        return this;
    }

    public RequestBuilder load(String s) {
        model = s;
        isModelSet = true;
        return this;
    }

    @Override
    public RequestBuilder clone() {
        return (RequestBuilder) super.clone();
    }

    /** Loads into the view. */
    public void into(ImageView view) {
        Object model = this.model;
        synchronized (views) {
            views.put(view, model);
        }
        start(overrideWidth, overrideHeight, resource -> {
            synchronized (views) {
                if (views.get(view) != model) {
                    return;
                }
                views.remove(view);
            }
            if (resource instanceof Bitmap) {
                view.setImageBitmap((Bitmap) resource);
            } else if (resource != null) {
                view.setImageDrawable((Drawable) resource);
            }
        });
    }

    /** Loads into the target, scaled to its size. */
    public CustomTarget into(CustomTarget target) {
        start(target.width, target.height, resource -> {
            if (resource != null) {
                target.onResourceReady(resource, null);
            }
        });
        return target;
    }

    public void start(int width, int height, Consumer<Object> deliver) {
        Object model = this.model;
        glide.executor.execute(() -> {
            Object resource = null;
            try {
                Bitmap bitmap = decode(model);
                if (bitmap != null && width > 0 && height > 0) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                }
                if (bitmap != null) {
                    resource = Bitmap.class.equals(transcodeClass) ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Object result = resource;
            new Handler(Looper.getMainLooper()).post(() -> deliver.accept(result));
        });
    }

    public Bitmap decode(Object model) throws Exception {
        if (model == null) {
            return null;
        }
        Uri uri = model instanceof Uri ? (Uri) model : Uri.parse(model.toString());
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equals("file")) {
            File file = new File(scheme == null ? model.toString() : uri.getPath());
            return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
        }
        InputStream in;
        if (scheme.equals("content")) {
            in = context.getContentResolver().openInputStream(uri);
        } else if (scheme.startsWith("http")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            in = connection.getInputStream();
        } else {
            return null;
        }
        try (InputStream stream = in) {
            return BitmapFactory.decodeStream(stream);
        }
    }
}
