/*
 * Runs the app once inside Robolectric with native graphics and reports what it shows. The single
 * test starts the local wiki server and stores its URL in the app's shared preferences. It then
 * builds PickActivity and resumes it, drains the main looper, and passes the window's decor view,
 * and the decor view of any showing dialog, through the recursive print walk. Last, it lays the
 * window out at phone size, renders it to a PNG and stops the server.
 */
package com.sysaza.strella.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the host's part. It starts the local encyclopedia server, points the app at it,
 * launches the manifest's MAIN/LAUNCHER activity, prints the texts on screen and writes a PNG of
 * the window to target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String api = wiki.WikiServer.start();
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the URL is stored before the activity below is created
        // and can read it.
        app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                .edit().putString("WIKI_API_URL", api).commit();
        // setup() drives the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(PickActivity.class).setup().get();
        // Runs the work posted to the main looper during setup before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(root);
        // ShadowDialog gives the most recently created dialog, or null when none was built.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog ==");
            print(dialog.getWindow().getDecorView());
        }
        // An exact 1080x1920 measure and layout give the decor view a defined size before it draws
        // into a bitmap of the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // Throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/launcher.png");
        wiki.WikiServer.stop();
    }

    /**
     * Walks the tree depth first, each parent before its children, and skips any view that is not
     * VISIBLE together with its whole subtree. Each view prints at most one line: a Toolbar's
     * title, else a non-empty TextView's text, else a content description under the "button"
     * label. An empty TextView can still print its description.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Toolbar && ((Toolbar) view).getTitle() != null) {
            System.out.println("title: " + ((Toolbar) view).getTitle());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("button: " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
