/*
 * Stand-in for an image loader's RequestBuilder (short name c.b.a.l): one load of a model (file path,
 * file://, content:// or http(s) URL) as the transcode class (Bitmap or Drawable), into an ImageView
 * or a target. Decodes on the loader's executor and delivers on the main thread; a failed load leaves
 * the view as it was.
 */
package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import c.b.a.u.a_2;
import c.b.a.u.j.c_2;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

public class l extends a_2<l> {
    /** Latest model asked for each view, so a late load doesn't overwrite a newer one. */
    public static final Map<ImageView, Object> views = new WeakHashMap<>();

    public final e_2 M;
    public final Class O;
    public final Context Q;
    /** The model. */
    public Object P;
    /** Whether the model is set. */
    public boolean V;

    public l(e_2 glide, m requestManager, Class transcodeClass, Context context) {
        M = glide;
        O = transcodeClass;
        Q = context;
    }

    /** Adds a load listener: no class implements e_2, so none is ever given or kept. */
    public l a(c.b.a.u.e_2 listener) {
        return this;
    }

    /** Takes over the settings of the options. */
    public l a_6(a_2 options) {
        super.a(options);
        return this;
    }

    public l a(Uri uri) {
        P = uri;
        V = true;
        return this;
    }

    public l a(Object model) {
        P = model;
        V = true;
        return this;
    }

    public l a(String s) {
        P = s;
        V = true;
        return this;
    }

    @Override
    public l clone() {
        return (l) super.clone();
    }

    /** Loads into the view. */
    public void a(ImageView view) {
        Object model = P;
        synchronized (views) {
            views.put(view, model);
        }
        start(u, v, resource -> {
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
    public c_2 a(c_2 target) {
        start(target.width, target.height, resource -> {
            if (resource != null) {
                target.a(resource, null);
            }
        });
        return target;
    }

    public void start(int width, int height, Consumer<Object> deliver) {
        Object model = P;
        M.a.execute(() -> {
            Object resource = null;
            try {
                Bitmap bitmap = decode(model);
                if (bitmap != null && width > 0 && height > 0) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                }
                if (bitmap != null) {
                    resource = Bitmap.class.equals(O) ? bitmap : new BitmapDrawable(Q.getResources(), bitmap);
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
            in = Q.getContentResolver().openInputStream(uri);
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
