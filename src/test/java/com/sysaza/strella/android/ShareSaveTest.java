/*
 * Tests the share, save and send actions on the results screen. `found` turns off the first-run
 * walkthrough before running a Find. `item` drains the main looper before reading a toolbar menu
 * item, so pending menu updates are applied. `share` fires the share action and returns the intent
 * wrapped in the chooser. `pickSave` fires save and checks that it asked for the storage
 * permission with request code 99. The tests feed the permission answer back with that code.
 * `assertNear` samples three diagonal points to check that a picture was drawn into one square of
 * the shared image's top band.
 */
package com.sysaza.strella.android;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toolbar;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareSaveTest extends AppTestBase {

    /** Opens results on a saved face (no walkthrough) and runs a Find. */
    static GetResults found(AppTestBase test) throws Exception {
        // Mode 0 is `Context.MODE_PRIVATE`.
        test.app.getSharedPreferences(test.app.getString(R.string.preference_file_key), 0).edit()
                .putBoolean("firstrun", false).commit();
        return test.findOn("3.jpg");
    }

    static MenuItem item(GetResults results, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) results.findViewById(R.id.toolbarGetResults)).getMenu().findItem(id);
    }

    /** Picks share and waits for the chooser; returns the intent it offers. */
    static Intent share(GetResults results) {
        // `performIdentifierAction` returns true only if the menu handled the id.
        assertTrue(((Toolbar) results.findViewById(R.id.toolbarGetResults)).getMenu()
                .performIdentifierAction(R.id.share, 0));
        waitFor(() -> shadowOf(results).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(results).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in `EXTRA_INTENT`.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareAndSaveStartDimmedAndDisabled() throws Exception {
        GetResults results = found(this);
        for (int id : new int[] {R.id.share, R.id.save}) {
            assertFalse(item(results, id).isEnabled());
            // An alpha of 100 out of 255 is the dimmed look of a disabled item.
            assertEquals(100, item(results, id).getIcon().getAlpha());
        }
    }

    @Test
    public void afterScrollingShareSendsAJpegOfTheFaceAndTheMatch() throws Exception {
        GetResults results = found(this);
        FindTest.scrollCards(results, 1);
        assertTrue(item(results, R.id.share).isEnabled());
        // Once enabled, the icon is drawn fully opaque at 255.
        assertEquals(255, item(results, R.id.share).getIcon().getAlpha());

        Uri uri = share(results).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        byte[] bytes;
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            bytes = in.readAllBytes();
        }
        assertEquals(0xFF, bytes[0] & 0xFF);
        // Every JPEG file begins with the bytes 0xFF 0xD8.
        assertEquals(0xD8, bytes[1] & 0xFF);
        Bitmap shared = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        Bitmap template = BitmapFactory.decodeResource(app.getResources(), R.drawable.share_image_template);
        assertEquals(template.getWidth(), shared.getWidth());
        assertEquals(template.getHeight(), shared.getHeight());
        // The saved face must sit in square 0 and the centred card's match, `topMatches` index 1
        // after one scroll, in square 2.
        assertNear(BitmapFactory.decodeFile(app.getFilesDir() + "/face.jpg"), shared, 0);
        assertNear(BitmapFactory.decodeFile(Uri.parse(results.topMatches.get(1).imagePath).getPath()), shared, 2);
    }

    @Test
    public void saveWithPermissionGrantedInsertsOneImageAndToasts() throws Exception {
        GetResults results = found(this);
        FindTest.scrollCards(results, 1);
        String[] asked = pickSave(results);
        // The permission answer is delivered directly with the same request code 99 that
        // `pickSave` checked.
        results.onRequestPermissionsResult(99, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast());
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        assertEquals(1, inserts.size());
        // Exactly one insert, into the external images collection, must result from one save.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
    }

    @Test
    public void saveWithPermissionDeniedStaysDisabledAndShareWorks() throws Exception {
        GetResults results = found(this);
        FindTest.scrollCards(results, 1);
        String[] asked = pickSave(results);
        results.onRequestPermissionsResult(99, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(item(results, R.id.save).isEnabled());
        assertEquals(100, item(results, R.id.save).getIcon().getAlpha());
        assertTrue(item(results, R.id.share).isEnabled());
        assertTrue(share(results).hasExtra(Intent.EXTRA_STREAM));
    }

    /** Picks save, which asks for the storage permission. */
    static String[] pickSave(GetResults results) {
        ((Toolbar) results.findViewById(R.id.toolbarGetResults)).getMenu().performIdentifierAction(R.id.save, 0);
        // The permission request also starts the system's dialog activity, which is taken off the
        // queue here.
        shadowOf(results).getNextStartedActivity(); // the system's permission dialog
        assertEquals(99, shadowOf(results).getLastRequestedPermission().requestCode);
        String[] asked = shadowOf(results).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
        return asked;
    }

    @Test
    public void sendFaceSharesTheFaceFileAndTheTopName() throws Exception {
        GetResults results = found(this);
        ArrayList<View> buttons = new ArrayList<>();
        results.getWindow().getDecorView().findViewsWithText(buttons, app.getString(R.string.send),
                View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        // The send button also starts a chooser, and the intent it wraps is read.
        Intent send = shadowOf(results).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(results.topMatches.get(0).name, send.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            // The shared stream must equal the saved face file byte for byte.
            assertArrayEquals(java.nio.file.Files.readAllBytes(new java.io.File(app.getFilesDir(), "face.jpg").toPath()),
                    in.readAllBytes());
        }
    }

    /** The picture, scaled to the top band's squares, is drawn in square k: three points match up to JPEG loss. */
    static void assertNear(Bitmap picture, Bitmap image, int k) {
        // The top band holds three squares across the image, each 4 px narrower than a third; a
        // width of 900 gives 300 per third and a side of 296.
        int side = image.getWidth() / 3 - 4;
        Bitmap expected = Bitmap.createScaledBitmap(picture, side, side, true);
        for (int p = 1; p < 4; p++) {
            // The points lie at a quarter, half and three quarters along the square's diagonal, so
            // with side 296 they are 74, 148 and 222. In the image they are shifted right by a
            // third of the width per square, so square 2 of a 900-wide image starts at x 600.
            int a = expected.getPixel(side * p / 4, side * p / 4), b = image.getPixel(image.getWidth() / 3 * k + side * p / 4, side * p / 4);
            // Each colour channel may differ by at most 23, leaving room for JPEG loss.
            assertTrue(Math.abs(Color.red(a) - Color.red(b)) < 24 && Math.abs(Color.green(a) - Color.green(b)) < 24
                    && Math.abs(Color.blue(a) - Color.blue(b)) < 24);
        }
    }
}
