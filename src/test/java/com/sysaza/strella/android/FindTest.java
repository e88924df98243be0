/*
 * Drives the results list after a Find on a saved face and checks what it shows. The helpers read
 * view holders by adapter position, collect the five card names, read the percent label, find the
 * card nearest the list's centre, and drag the list with synthetic touches. Position 0 holds the
 * group switch, position 1 the ad card and positions 2 to 5 plain cards, so each helper casts by
 * position. `idle` advances the paused main looper's clock, and each drag relies on it to let
 * snapping and label updates finish before the asserts run.
 */
package com.sysaza.strella.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import app.lorvaza.FloatMatrixLoader;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find on a saved face lists the nearest entries of each group, with their pictures. */
public class FindTest extends AppTestBase {

    /**
     * `findViewHolderForAdapterPosition` gives null for a position that is not laid out, and every
     * caller dereferences the result, so only positions on screen may be asked for.
     */
    static RecyclerView.ViewHolder holder(GetResults results, int position) {
        return (RecyclerView.ViewHolder) results.resultsFragment.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Names on the result cards, positions 1 to 5 (the first card hides its name until its ad is seen). */
    static List<String> cardNames(GetResults results) {
        List<String> names = new ArrayList<>();
        // The ad card keeps its name in `personName` rather than `nameText`, so it is read apart
        // from positions 2 to 5.
        names.add(((ResultsRVFragment.CelebrityAdapter.AdViewHolder) holder(results, 1)).personName.getText().toString());
        for (int p = 2; p <= 5; p++) {
            names.add(((ResultsRVFragment.CelebrityAdapter.CardViewHolder) holder(results, p)).nameText.getText().toString());
        }
        return names;
    }

    static String label(GetResults results) {
        return ((TextView) results.findViewById(R.id.textPercent)).getText().toString();
    }

    /** Adapter position of the card whose centre is nearest the list's centre on screen. */
    static int centred(GetResults results) {
        RecyclerView list = results.resultsFragment.recyclerView;
        // The centre is taken in the list's own coordinates, for example scrollX 0 and width 1080
        // give 540; `best` stays -1 only if no card is nearer than `Integer.MAX_VALUE`.
        int centre = list.getScrollX() + list.getWidth() / 2, best = -1;
        // The distance is compared with a strict `<`, so of two equally near cards the lower
        // position wins; all six positions must be laid out or `holder` returns null.
        for (int p = 0, distance = Integer.MAX_VALUE; p < 6; p++) {
            View v = holder(results, p).itemView;
            // A card spanning left 300 to right 780 has centre 540, so with the centre above its
            // distance is 0.
            int d = Math.abs((v.getLeft() + v.getRight()) / 2 - centre);
            if (d < distance) {
                distance = d;
                best = p;
            }
        }
        return best;
    }

    /**
     * `idleFor` moves the main looper's clock forward and runs whatever falls due in that span, so
     * delayed posts and animations finish without real waiting.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Drags the list by whole cards (positive: on to later cards) and lets it snap and settle. */
    static void scrollCards(GetResults results, int cards) {
        RecyclerView list = results.resultsFragment.recyclerView;
        // One card's pitch is measured as the gap between the lefts of positions 2 and 1, then
        // scaled by the card count; pitch 800 with cards -1 gives dx -800.
        int dx = cards * (holder(results, 2).itemView.getLeft() - holder(results, 1).itemView.getLeft());
        // The finger first steps 20 px in the drag direction, apart from the dx the list then
        // travels; a positive dx moves the finger left, which brings later cards in.
        float x = list.getWidth() / 2f, y = list.getHeight() / 2f, start = x - Math.signum(dx) * 20;
        long t = SystemClock.uptimeMillis();
        // With x 540 and dx 800 the finger goes 540, 520, 120, -280, and the lift happens where
        // the last move ended.
        float[] xs = {x, start, start - dx / 2f, start - dx, start - dx};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            // All events share the down time `t` and are spaced 10 ms apart in event time.
            MotionEvent event = MotionEvent.obtain(t, t + i * 10, actions[i], xs[i], y, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        // Three seconds of looper time lets the snap finish and the list settle on a card.
        idle(3000);
    }

    @Test
    public void findListsFiveCardsPerGroupWithTheFaceFirstAtFullSimilarity() throws Exception {
        GetResults results = findOn("3.jpg");
        // Six children are the switch holder plus five cards.
        assertEquals(6, results.resultsFragment.recyclerView.getChildCount());
        assertEquals(List.of("Dean Ellis", "Ben Carver", "Colin Dale", "Evan Frost", "Felix Grant"), cardNames(results));
        // The searched face is exactly 1 at the head of the primary scores, with a zero tolerance.
        assertEquals(1f, results.primaryScores[0], 0f);
        assertEquals(5, results.otherMatches.size());
        assertTrue(results.primaryScores[1] < 1f && results.secondaryScores[0] < 1f);
        // The search leaves the dataset's rows as the asset holds them.
        FloatMatrixLoader asset = new FloatMatrixLoader();
        asset.loadAssetFloats(app, "encoded_dataset_custom_ba_164400_997_v2.bin", 256);
        // Row 990 is compared with zero tolerance against a fresh load of the same asset.
        assertArrayEquals(asset.data[990], results.dataset.data[990], 0f);
    }

    @Test
    public void percentLabelCountsUpToTheTopPercentage() throws Exception {
        // `openOn` is used instead of `findOn` so the watcher is attached before the Find and sees
        // the label's first text.
        GetResults results = openOn("3.jpg");
        List<Integer> shown = new ArrayList<>();
        ((TextView) results.findViewById(R.id.textPercent)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Each text is parsed after removing "%", so every text set during the count must
                // be a number followed by the percent sign.
                shown.add(Integer.valueOf(s.toString().replace("%", "")));
            }
        });
        find(results);
        // 1.5 s of looper time gives the count-up room to reach its end.
        idle(1500);
        assertEquals(0, (int) shown.get(0));
        assertEquals(100, (int) shown.get(shown.size() - 1));
        for (int i = 1; i < shown.size(); i++) {
            assertTrue(shown.toString(), shown.get(i) >= shown.get(i - 1));
        }
        // At least one value strictly between 0 and 100 shows the label counts rather than jumping
        // straight to the end.
        assertTrue(shown.toString(), shown.stream().anyMatch(p -> p > 0 && p < 100));
    }

    @Test
    public void cardsShowTheirPictures() throws Exception {
        GetResults results = findOn("3.jpg");
        List<ImageView> images = new ArrayList<>();
        // On the ad card the picture is `faceImage`; on the other cards it is `cardImage`.
        images.add(((ResultsRVFragment.CelebrityAdapter.AdViewHolder) holder(results, 1)).faceImage);
        for (int p = 2; p <= 5; p++) {
            images.add(((ResultsRVFragment.CelebrityAdapter.CardViewHolder) holder(results, p)).cardImage);
        }
        // Pictures load after the cards are bound, so the loop waits until all five have a
        // drawable.
        waitFor(() -> images.stream().allMatch(image -> image.getDrawable() != null));
        for (int i = 0; i < 5; i++) {
            // Each placeholder picture is one solid shape in its own colour.
            Bitmap shown = ((BitmapDrawable) images.get(i).getDrawable()).getBitmap();
            // The digit at index i of the string names the stub file expected on card i, so card 0
            // must show 3.jpg and card 1 must show 1.jpg; only the centre pixel is compared.
            Bitmap file = BitmapFactory.decodeFile("stubs/storage/custom_database_30/" + "31245".charAt(i) + ".jpg");
            assertEquals(file.getPixel(file.getWidth() / 2, file.getHeight() / 2),
                    shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        }
    }

    @Test
    public void groupSwitchShowsTheOtherGroup() throws Exception {
        GetResults results = findOn("3.jpg");
        // Moving back one card centres position 0, where the group switch sits, before it is
        // clicked.
        scrollCards(results, -1);
        ((ResultsRVFragment.CelebrityAdapter.GenderViewHolder) holder(results, 0)).genderSwitch.performClick();
        scrollCards(results, 1);
        assertEquals(List.of("Alice Baker", "Fiona Gale", "Dora Evans", "Beth Cole", "Clara Dunn"), cardNames(results));
        // The label truncates the score, for example 0.874 gives 87 and "87%".
        assertEquals((int) (results.secondaryScores[0] * 100) + "%", label(results));
    }

    @Test
    public void labelFollowsTheCentredCard() throws Exception {
        GetResults results = findOn("3.jpg");
        // Two cards on from the opening card centres position 3, whose score is at index 2 of
        // `primaryScores` because the cards start at position 1.
        scrollCards(results, 2);
        assertEquals(3, centred(results));
        assertEquals((int) (results.primaryScores[2] * 100) + "%", label(results));
        scrollCards(results, -3);
        assertEquals(0, centred(results));
        // With the switch holder centred, the label shows ">" instead of a percentage.
        assertEquals(">", label(results));
    }

    @Test
    public void anotherFaceGivesAnotherOrder() throws Exception {
        GetResults results = findOn("8.jpg");
        // Its nearest entry is in the second group, so the list opens on that group.
        assertTrue(((ResultsRVFragment.CelebrityAdapter.GenderViewHolder) holder(results, 0)).genderSwitch.isChecked());
        assertEquals(List.of("Clara Dunn", "Dora Evans", "Fiona Gale", "Emma Fisher", "Alice Baker"), cardNames(results));
        // `topMatches` keeps the first group's order even when the list opens on the second group.
        assertEquals(List.of("Dean Ellis", "Colin Dale", "Felix Grant", "Evan Frost", "Ben Carver"),
                results.topMatches.stream().map(m -> m.name).toList());
    }
}
