/*
 * Glide target that, once the image loads, draws it onto the share canvas with its left edge two
 * thirds across and centers the selected caption. It then saves bitmap as a JPEG in a Strella
 * pictures folder. From API 29 the save goes through MediaStore with a pending entry that is
 * published after writing; below that it writes a timestamped file on external storage and
 * registers it.
 */
package app.lorvaza;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.sysaza.strella.android.GetResults;
import com.sysaza.strella.android.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class ShareImageTarget extends CustomTarget {
    public final Canvas canvas;
    public final String[] texts;
    public final GetResults results;
    public final Bitmap bitmap;

    public ShareImageTarget(GetResults results, int width, int height, Canvas canvas, String[] texts, Bitmap bitmap) {
        super(width, height);
        this.results = results;
        this.canvas = canvas;
        this.texts = texts;
        this.bitmap = bitmap;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        final Bitmap imageBitmap = (Bitmap) resource;
        // The math is integer; a 1200 px wide canvas puts the image's left edge at 800.
        canvas.drawBitmap(imageBitmap, canvas.getWidth() / 3 * 2, 0, null);
        Paint textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTypeface(ResourcesCompat.getFont(results.getBaseContext(), R.font.roboto_bold_regular));
        // The text size is set to 400 px before measuring, so the bounds match what is drawn.
        textPaint.setTextSize(400);
        Rect bounds = new Rect();
        int x = (canvas.getWidth() / 2);
        // y centers the text below a top band one third of the width tall; for example, a
        // 1200x1600 canvas gives x 600 and y 400 + 1200/2 = 1000.
        int y = canvas.getWidth() / 3 + (canvas.getHeight() - canvas.getWidth() / 3) / 2;
        // selectedIndex must be a valid index into texts.
        textPaint.getTextBounds(texts[results.selectedIndex], 0, texts[results.selectedIndex].length(), bounds);
        // Subtracting the bounds' center puts the text's visual center, not its baseline, on (x,
        // y).
        canvas.drawText(texts[results.selectedIndex], x - bounds.exactCenterX(), y - bounds.exactCenterY(), textPaint);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // DATE_ADDED is in seconds, while DATE_TAKEN is in milliseconds.
            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Strella");
            // IS_PENDING hides the entry from other apps until it is cleared after writing.
            values.put(MediaStore.MediaColumns.IS_PENDING, true);

            ContentResolver resolver = results.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            if (uri != null) {
                try {
                    results.saveJpeg(bitmap, resolver.openOutputStream(uri));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                // The pending flag is cleared even when opening the stream failed.
                values.put(MediaStore.Images.Media.IS_PENDING, false);
                resolver.update(uri, values, null, null);
            }
        } else {
            // Even with a leading separator in the child, this yields a Strella folder directly
            // under external storage.
            File imageFolder = new File(Environment.getExternalStorageDirectory().toString(), File.separator + "Strella");
            if (!imageFolder.exists()) {
                imageFolder.mkdirs();
            }

            // Save the image into the folder
            String fileName = System.currentTimeMillis() + ".jpg";
            File image = new File(imageFolder, fileName);
            try {
                results.saveJpeg(bitmap, new FileOutputStream(image));
            } catch (FileNotFoundException e) {
                // No file was made, so nothing is registered and no toast is shown.
                e.printStackTrace();
                return;
            }

            // Register the image in the media store
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Images.ImageColumns.DATA, image.getAbsolutePath());
            results.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        // Posted to the UI thread; it appears on every path but a file that can't be created
        // below API 29, including a null uri or a failed open.
        results.runOnUiThread(() -> Toast.makeText(results, R.string.image_saved, Toast.LENGTH_SHORT).show());
    }

    /**
     * Nothing is held from the resource, so there is nothing to release.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
