/*
 * Matches one stored face image against a bundled dataset and shows the nearest labelled rows,
 * split into two groups. onCreate decodes the image, registers the bundled model, and starts
 * consent handling and ad loading. startInference feeds a 192x192 float buffer to the model and
 * hands its 256-value output to InferenceTask, which ranks every dataset row by squared distance,
 * keeps five per group and resolves their pictures from Firebase Storage. The results fragment
 * then drives menu state and the ad card through the listener methods, while share and save paint
 * the chosen match onto a template built in the background.
 */
package com.sysaza.strella.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;

import app.messages.TensorFormat;
import app.lorvaza.FloatMatrixLoader;
import app.lorvaza.LabelScore;
import app.lorvaza.ResultsConsentListener;
import app.lorvaza.ShareImageTarget;
import app.lorvaza.ResultsCallbackWrapper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.common.modeldownload.FirebaseLocalModel;
import com.google.firebase.ml.common.modeldownload.FirebaseModelManager;
import com.google.firebase.ml.custom.FirebaseModelInputOutputOptions;
import com.google.firebase.ml.custom.FirebaseModelInputs;
import com.google.firebase.ml.custom.FirebaseModelInterpreter;
import com.google.firebase.ml.custom.FirebaseModelOptions;
import com.google.firebase.ml.custom.FirebaseModelOutputs;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.ExecutionException;

/**
 * Implements the three ResultsRVFragment listener interfaces so the fragment can report the chosen
 * group, the selected row and clicks on its ad button.
 */
public class GetResults extends AppCompatActivity
        implements ResultsRVFragment.OnGenderChangedListener, ResultsRVFragment.OnAdButtonListener,
        ResultsRVFragment.OnResultsActionListener {

    /**
     * Decoded from the internal file named by the "img" extra. It feeds the preview, the model
     * input and the share template, and stays null if that file is missing.
     */
    public Bitmap sourceBitmap;
    public Button findButton;

    public ConstraintLayout noInternetLayout;

    public ImageView croppedFaceView;
    public TextView progressText;
    public AVLoadingIndicatorView progressIndicator;

    /**
     * Lists handed to the results fragment. They are built from the parallel name, path and score
     * arrays below once InferenceTask has filled them.
     */
    public ArrayList<LabelScore> topMatches;
    public ArrayList<LabelScore> otherMatches;

    /**
     * Raw model output of shape 1x256; row 0 is the feature vector compared with every dataset
     * row.
     */
    public float[][] outputMatrix;
    /**
     * Each group's name, score and path arrays are indexed alike, nearest match first.
     */
    public String[] primaryNames;
    public String[] secondaryNames;
    public float[] primaryScores;
    public float[] secondaryScores;
    /**
     * One entry per dataset row, true where that row's line in genders.txt reads "0", which places
     * the row in the primary group.
     */
    public boolean[] genderFlags;
    public String[] primaryImagePaths;
    public String[] secondaryImagePaths;

    public SharedPreferences preferences = null;

    /**
     * Chooses which group the share and save paths read. InferenceTask sets it to the group
     * holding the overall nearest row, and onGenderChanged later follows the user's choice.
     */
    public boolean primaryGroupSelected = true;
    public boolean hasResults = false;
    /**
     * Row chosen in the results list, used to pick the picture and name for sharing.
     */
    public int selectedIndex;

    /**
     * Kept in a field so the load callback can show the same form it was built from.
     */
    public ConsentForm consentForm;

    /**
     * Each ad slot is filled asynchronously by requestAds and set back to null once used or when a
     * load fails, so null means nothing is ready.
     */
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    /**
     * Record whether the ad card was unlocked for each group; ads are reloaded only while at least
     * one of them is still false.
     */
    public boolean primaryAdShown;
    public boolean secondaryAdShown;
    /**
     * Set when the storage permission is refused; onPrepareOptionsMenu then keeps the save item
     * disabled.
     */
    public boolean permissionDenied = false;
    public boolean personalizedAds = false;

    public ConnectivityManager connectivityManager;
    /**
     * Kept so onDestroy can unregister the same callback instance.
     */
    public NetworkStateCallback networkCallback;

    /**
     * Built once in onCreate and reused by each startInference call; stays null if model setup
     * throws.
     */
    public FirebaseModelInputOutputOptions modelOptions;
    public FirebaseModelInterpreter modelInterpreter;

    /**
     * Replaced with a fresh loader on every search.
     */
    public FloatMatrixLoader dataset;

    public StorageReference storageRef;

    /**
     * Scratch space for one 192x192 bitmap (192 * 192 = 36864 pixels), reused by every
     * bitmapToByteBuffer call.
     */
    public final int[] pixelBuffer = new int[36864];

    /**
     * Name of the cropped image's file in internal storage; share() exposes the same file through
     * the file provider.
     */
    public String imagePath;
    /**
     * Template with the source face in its top-left corner, filled by a background thread in
     * onCreate. Each share or save copies it rather than drawing on it.
     */
    public Bitmap shareBitmap;

    /**
     * Null until a model run succeeds; onBackPressed and onStop cancel it.
     */
    public InferenceTask inferenceTask;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // cancel(true) interrupts the worker thread, so a pending download-URL wait ends with an
        // InterruptedException that the loop catches.
        if (inferenceTask != null) {
            inferenceTask.cancel(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.setTheme(R.style.MyAppDark_NoActionBar);
        super.onCreate(savedInstanceState);

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        setContentView(R.layout.activity_get_results);

        croppedFaceView = findViewById(R.id.showCroppedFace);
        croppedFaceView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        noInternetLayout = findViewById(R.id.internetLayout);

        progressIndicator = findViewById(R.id.progressBar);
        progressText = findViewById(R.id.textProgress);

        MaterialToolbar getResultsToolbar = findViewById(R.id.toolbarGetResults);
        setSupportActionBar(getResultsToolbar);

        findButton = findViewById(R.id.buttonInference);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        inferenceTask = null;

        // An unknown status asks the consent SDK for an update and leaves the next step to
        // ResultsConsentListener. A known status loads ads at once, personalized only for
        // PERSONALIZED.
        ConsentStatus status = ConsentInformation.getInstance(GetResults.this).getConsentStatus();
        if (status == ConsentStatus.UNKNOWN) {
            ConsentInformation.getInstance(GetResults.this).requestConsentInfoUpdate(
                    new String[] {"pub-0000000000000000"},
                    new ResultsConsentListener(this)
            );
        } else if (status == ConsentStatus.PERSONALIZED) {
            personalizedAds = true;
            requestAds(true);
        } else {
            personalizedAds = false;
            requestAds(false);
        }

        connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);

        // Shows the no-internet overlay at start when no network is connected;
        // NetworkStateCallback toggles it afterwards.
        if (connectivityManager != null) {
            if (!isNetworkConnected(connectivityManager)) {
                noInternetLayout.setVisibility(View.VISIBLE);

                if (resultsFragment != null) {
                    resultsFragment.setListVisible(false);
                }
            }
        }

        final NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // The callback reports networks becoming available or lost. It keeps the consent status
        // read above, not any later choice made in the consent form.
        networkCallback = new NetworkStateCallback(this, status);
        connectivityManager.registerNetworkCallback(builder.build(), networkCallback);

        storageRef = FirebaseStorage.getInstance().getReference();

        // Reads the image from internal storage; on a missing file sourceBitmap stays null.
        imagePath = getIntent().getStringExtra("img");
        try{
            sourceBitmap = BitmapFactory.decodeStream(openFileInput(imagePath));
        }
        catch(FileNotFoundException e) {
            e.printStackTrace();
        }

        croppedFaceView.setImageBitmap(sourceBitmap);

        try {
            // Registers the bundled model under the name extract_features, then builds an
            // interpreter for that name.
            Preconditions.checkNotEmpty("extract_features", "Model name can not be empty");
            Preconditions.checkNotEmpty("extract_features_bh_current.tflite", "Model Source file path can not be empty");
            Preconditions.checkArgument(true, "A local model source is either from local file or for asset, you can not set both.");
            Preconditions.checkArgument(true, "Set either filePath or assetFilePath.");
            FirebaseLocalModel localModel = new FirebaseLocalModel("extract_features", null, "extract_features_bh_current.tflite");
            FirebaseModelManager.getInstance().registerLocalModel(localModel);

            Preconditions.checkNotNull("extract_features");
            Preconditions.checkArgument(true, "At least one model source should be not null");
            modelInterpreter = FirebaseModelInterpreter.getInstance(new FirebaseModelOptions("extract_features", null));

            SparseArray<TensorFormat> inputOptions = new SparseArray<>();
            SparseArray<TensorFormat> outputOptions = new SparseArray<>();

            // The input is one 192x192 RGB image, matching the float layout written by
            // bitmapToByteBuffer. The output is one 256-value vector, matching the 256 columns
            // loaded from the dataset.
            int[] inputShape = {1, 192, 192, 3};
            Preconditions.checkNotNull(inputShape, "Input dimension can not be null, index: " + 0);
            inputOptions.put(0, new TensorFormat(1, inputShape));
            int[] outputShape = {1, 256};
            Preconditions.checkNotNull(outputShape, "Output dimension can not be null, index: " + 0);
            outputOptions.put(0, new TensorFormat(1, outputShape));

            modelOptions = new FirebaseModelInputOutputOptions(inputOptions, outputOptions, null);

        } catch (FirebaseMLException e) {
            e.printStackTrace();
        }

        // Prepares the share image template in the background
        new Thread(new Runnable() {
            @Override
            public void run() {
                shareBitmap = composeShareImage(sourceBitmap);
            }
        }).start();

        // On recreation, restores the results fragment and the find button's visibility stored by
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            resultsFragment = (ResultsRVFragment) getSupportFragmentManager().getFragment(savedInstanceState, "resultsRVFragment");

            findButton.setVisibility(savedInstanceState.getInt("findButtonVisibility"));
        }
    }

    /**
     * Hides the find button, shows progress and runs the model on the source bitmap. The
     * interpreter works asynchronously: a successful result starts InferenceTask, which does the
     * slow ranking off the main thread. A failure is only printed, and the progress display stays
     * as it is.
     */
    public void startInference(View view) {

        findButton.setVisibility(View.INVISIBLE);
        progressIndicator.setVisibility(View.VISIBLE);
        progressIndicator.show();

        progressText.setVisibility(View.VISIBLE);

        ByteBuffer byteBuffer = bitmapToByteBuffer(sourceBitmap);

        try {
            FirebaseModelInputs.Builder dataBuilder = new FirebaseModelInputs.Builder();
            dataBuilder.add(byteBuffer);
            FirebaseModelInputs inputData = new FirebaseModelInputs(dataBuilder.inputs, null);

            Task<FirebaseModelOutputs> exeRes = modelInterpreter.run(inputData, modelOptions);

            exeRes.addOnSuccessListener(new OnSuccessListener<FirebaseModelOutputs>() {

                @Override
                public void onSuccess(FirebaseModelOutputs result) {

                    inferenceTask = new InferenceTask();
                    inferenceTask.execute(result);
                }
            });
            OnFailureListener failureListener = new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    e.printStackTrace();
                }
            };
            exeRes.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
        } catch (FirebaseMLException e) {
            e.printStackTrace();
        }
    }

    // Scales the bitmap to 192x192 and writes its RGB channels as floats in [0, 1]
    public final synchronized ByteBuffer bitmapToByteBuffer(Bitmap bitmapIn) {
        // The method is synchronized because every call writes the shared pixelBuffer field.
        int DIM_BATCH_SIZE = 1;
        int DIM_PIXEL_SIZE = 3;
        // Direct buffer of 4 x 1 x 192 x 192 x 3 = 442368 bytes: one float per channel, in native
        // byte order.
        ByteBuffer mImgData = ByteBuffer.allocateDirect(Float.BYTES * DIM_BATCH_SIZE * 192 * 192 * DIM_PIXEL_SIZE);
        int IMAGE_MEAN = 0;
        float IMAGE_STD = 255.0f;
        mImgData.order(ByteOrder.nativeOrder());
        // Scaling to 192x192 means getPixels fills exactly the 36864 slots of pixelBuffer,
        // whatever the source size.
        Bitmap bitmap = Bitmap.createScaledBitmap(bitmapIn, 192, 192, true);

        ((Buffer) mImgData).rewind();
        bitmap.getPixels(pixelBuffer, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int pixel = 0;
        for(int i = 0;  i < 192; ++i){
            for(int j = 0; j < 192; ++j) {
                final int val = pixelBuffer[pixel++];
                // Channels are written R, G, B from the packed ARGB int, and alpha is dropped.
                // With mean 0 and divisor 255, the pixel 0xFF8040 gives 1.0, about 0.502 and about
                // 0.251.
                mImgData.putFloat((((val >> 16) & 0xFF) - IMAGE_MEAN) / IMAGE_STD);
                mImgData.putFloat((((val >> 8) & 0xFF) - IMAGE_MEAN) / IMAGE_STD);
                mImgData.putFloat((((val) & 0xFF) - IMAGE_MEAN) / IMAGE_STD);
            }
        }
        return mImgData;
    }


    /**
     * Reads the text asset once and keeps each line whose zero-based number equals a requested
     * index, so output[j] holds the line for scoredIndex[j] in nearest-first order. An index past
     * the last line leaves a null entry. An index requested twice fills only its first slot,
     * because the inner search stops at the first hit. An IOException leaves the remaining entries
     * null.
     */
    public final String[] readNamesFromAsset(ScoredIndex[] scoredIndex, String fileName) {
        BufferedReader bufR = null;
        String[] output = new String[scoredIndex.length];

        int[] indices = new int[scoredIndex.length];
        for (int fill = 0; fill < indices.length; ++fill)
            indices[fill] = scoredIndex[fill].index;
        try {
            bufR =
                    new BufferedReader(
                            new InputStreamReader(getAssets().open(fileName))
                    );

            int i = 0;
                /*
                    Scroll through ALL the lines in the asset file
                 */
            String desiredLine;

            while ((desiredLine = bufR.readLine()) != null) {
                    /*
                    Verify if the current line is the same as any of the indices
                     */
                int index = -1;
                for (int j = 0; j < indices.length; j++) {
                    if (i == indices[j]) {
                        index = j;
                        break;
                    }
                }
                    /*
                    If desired line is found, then write the line onto the output array
                     */
                if (index != -1) {
                    output[index] = desiredLine;
                }
                i++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (bufR != null) {
                try {
                    bufR.close();
                } catch (IOException ignored) {

                }
            }
        }
        return output;
    }

    /**
     * Pairs a dataset row index with a score; InferenceTask stores the squared distance there, so
     * a smaller score means a closer row.
     */
    public class ScoredIndex implements Serializable {
        public float score;
        public int index;

        @Override
        public String toString() {
            return index + " - " + score;
        }

        public ScoredIndex(float score, int index) {
            this.score = score;
            this.index = index;
        }
    }

    /**
     * Orders larger scores first, so a PriorityQueue built with it keeps the largest score at its
     * head.
     */
    public class DescendingScoreComparator implements Comparator<ScoredIndex>, Serializable {

        @Override
        public int compare(ScoredIndex p1, ScoredIndex p2) {
            return Float.valueOf(p2.score).compareTo(p1.score);
        }
    }

    public int countTrueFlags(boolean[] array) {
        int count = 0;
        for (boolean element : array)
            count += element ? 1 : 0;
        return count;
    }

    /**
     * Splits rows by genderFlags and keeps, per group, the selected entries with the smallest
     * scores. Each queue has its largest score at the head, so poll drops the worst entry whenever
     * the queue grows past selected: with selected 2 and scores 5, 1, 3, the queue ends holding 1
     * and 3. Both arrays are then sorted ascending and returned as {primary, secondary}. selected
     * must be at least 1, because PriorityQueue rejects a smaller capacity, and genderFlags must
     * be at least as long as input.
     */
    public final Object[] selectTopScores(List<Float> input, boolean[] genderFlags, int selected){

        int[] indices = new int[input.size()];
        int primaries = countTrueFlags(genderFlags);
        int secondaries = input.size() - primaries;

        for (int i = 0; i < input.size(); i++)
            indices[i] = i;

        ScoredIndex[] output = new ScoredIndex[input.size()];

        for (int i : indices)
            output[i] = new ScoredIndex(input.get(i), i);

        //Fill the max queues and discard the rest of the list
        PriorityQueue<ScoredIndex> primaryQueue =
                new PriorityQueue<>(
                        selected, new DescendingScoreComparator());

        PriorityQueue<ScoredIndex> secondaryQueue =
                new PriorityQueue<>(
                        selected, new DescendingScoreComparator());

        for (int i = 0; i < input.size(); i++) {

            if (genderFlags[i]) {
                primaryQueue.add(output[i]);
                if (primaryQueue.size() > selected) {
                    primaryQueue.poll();
                }
            }
            else {
                secondaryQueue.add(output[i]);
                if (secondaryQueue.size() > selected) {
                    secondaryQueue.poll();
                }
            }
        }

        ScoredIndex[] primaryNearest = new ScoredIndex[primaryQueue.size()];
        primaryNearest = primaryQueue.toArray(primaryNearest);
        Arrays.sort(primaryNearest, (p1, p2) ->
                Float.compare(p1.score, p2.score)
        );
        ScoredIndex[] secondaryNearest = new ScoredIndex[secondaryQueue.size()];
        secondaryNearest = secondaryQueue.toArray(secondaryNearest);
        Arrays.sort(secondaryNearest, (p1, p2) ->
                Float.compare(p1.score, p2.score));

        return new Object[]{primaryNearest, secondaryNearest};
    }

    /**
     * Ranks the whole dataset against the model's feature vector on a background thread, then
     * shows the results on the main thread. It writes the activity's result fields directly, so
     * they are complete only once onPostExecute runs.
     */
    public class InferenceTask extends AsyncTask<FirebaseModelOutputs, Void, Void> implements Serializable {

        public final GetResults activity = GetResults.this;

        @Override
        public void onPreExecute() {
            progressIndicator.show();
            progressText.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(FirebaseModelOutputs... dequeuedInferences) {

            FirebaseModelOutputs result = dequeuedInferences[0];
            Integer outputIndex = 0;
            // Takes output 0 of the model result; a missing output throws before any work is done.
            if (result.outputs == null || !result.outputs.containsKey(outputIndex)) {
                throw new IllegalArgumentException("No output with index: " + outputIndex);
            }
            Object output = result.outputs.get(outputIndex);

            outputMatrix =  (float[][])output;

            float[] features = outputMatrix[0];

            // Loads the float dataset from assets, 256 columns per row, on every run.
            dataset = new FloatMatrixLoader();
            dataset.loadAssetFloats(getBaseContext(), "encoded_dataset_custom_ba_164400_997_v2.bin", 256);

            float[][] rows = dataset.data;

            if (rows == null || rows.length == 0) {
                throw new NullPointerException("This matrix is null or empty!");
            }

            if (features == null || features.length == 0) {
                throw new NullPointerException("Other matrix is null or empty!");
            }

            // The feature vector must be as long as a dataset row
            if (features.length != rows[0].length) {
                throw new AssertionError("Not equal lengths!");
            }

            // Boxed as Float so that Arrays.asList yields the List<Float> that selectTopScores
            // takes.
            Float[] distances = new Float[dataset.rowCount];

            Arrays.fill(distances, 0f);

            // Squared Euclidean distance to every dataset row
            for (int j = 0; j < dataset.rowCount; j++) {
                for (int i = 0; i < dataset.columnCount; i++) {
                    // Example: row (1, 2) against features (0, 4) gives 1 + 4 = 5. No square root
                    // is taken, because ordering by squared distance equals ordering by distance.
                    distances[j] = distances[j] + (float) Math.pow(dataset.data[j][i] - features[i], 2);

                }
            }

            /*Here we take a look at the data to read the names */

            genderFlags = readGenderFlags("genders.txt");

            // Keeps the five nearest rows per group. The loops below read indices 0 to 4, so each
            // group needs at least five rows.
            Object[] selectedRelatives = selectTopScores(Arrays.asList(distances), genderFlags, 5);

            ScoredIndex[] primaryScoredNames = (ScoredIndex[]) (selectedRelatives[0]);
            ScoredIndex[] secondaryScoredNames = (ScoredIndex[])(selectedRelatives[1]);

            primaryImagePaths = new String[5];
            primaryScores = new float[5];
            // Names come from names.txt at the same row indices, in the same nearest-first order.
            primaryNames = readNamesFromAsset(primaryScoredNames, "names.txt");

            secondaryImagePaths = new String[5];
            secondaryScores = new float[5];
            secondaryNames = readNamesFromAsset(secondaryScoredNames, "names.txt");

            // The primary loop sets primaryGroupSelected whenever a distance falls below this
            // running minimum. The secondary loop switches it to false only for a strictly smaller
            // distance, so the group with the overall nearest row wins and ties stay primary.
            float minDistance = 100000;

            for (int i = 0; i < 5; i++) {

                // Each picture is stored as <row index>.jpg under custom_database_30. Tasks.await
                // blocks this background thread until the download URL is known; on failure the
                // plain file name is kept.
                primaryImagePaths[i] = primaryScoredNames[i].index + ".jpg";

                Task<Uri> urlTask = storageRef.child("custom_database_30").child(primaryImagePaths[i]).getDownloadUrl();

                try {
                    primaryImagePaths[i] = Tasks.await(urlTask).toString();
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }

                // Turns a distance into a display score capped at 1. Distance 0.4 gives 0.5,
                // distance 0.1 gives 2 and is capped to 1, and distance 0 gives infinity, also
                // capped to 1.
                primaryScores[i] = Math.min(0.2f / primaryScoredNames[i].score, 1f);

                if (primaryScoredNames[i].score < minDistance) {

                    minDistance = primaryScoredNames[i].score;
                    primaryGroupSelected = true;

                }
            }

            for (int i = 0; i < 5; i++) {

                // Same URL lookup, scoring and minimum check as the primary loop, applied to the
                // secondary group.
                secondaryImagePaths[i] = secondaryScoredNames[i].index + ".jpg";

                Task<Uri> urlTask = storageRef.child("custom_database_30").child(secondaryImagePaths[i]).getDownloadUrl();

                try {
                    secondaryImagePaths[i] = Tasks.await(urlTask).toString();
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }

                secondaryScores[i] = Math.min(0.2f / secondaryScoredNames[i].score, 1f);

                if (secondaryScoredNames[i].score < minDistance) {

                    minDistance = secondaryScoredNames[i].score;
                    primaryGroupSelected = false;

                }
            }

            // Built last because the build methods read all three arrays of each group by index.
            topMatches = buildPrimaryMatches();
            otherMatches = buildSecondaryMatches();

            return null;
        }

        @Override
        public void onPostExecute(Void unused) {

            // Runs on the main thread: it hides progress and swaps a new results fragment into
            // frameLayout.
            progressIndicator.hide();
            progressIndicator.setVisibility(View.INVISIBLE);
            progressText.setVisibility(View.INVISIBLE);

            resultsFragment = ResultsRVFragment.newInstance(topMatches, otherMatches,
                    primaryScores,
                    secondaryScores,
                    primaryGroupSelected);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameLayout, resultsFragment);
            transaction.commit();

            preferences = getSharedPreferences(
                    getString(R.string.preference_file_key), MODE_PRIVATE);

            // On the first run only, walks the user through the share and save menu items with a
            // two-step tap-target sequence, then stores firstrun as false.
            if (preferences.getBoolean("firstrun", true)) {
                TapTargetSequence sequence = new TapTargetSequence(GetResults.this);
                TapTarget[] targets = new TapTarget[2];

                TapTarget shareTarget = TapTarget.forView(findViewById(R.id.share), getString(R.string.share),
                        getString(R.string.helper_share));
                shareTarget.targetRadius(45);
                targets[0] = shareTarget;

                TapTarget saveTarget = TapTarget.forView(findViewById(R.id.save), getString(R.string.save),
                        getString(R.string.helper_save));
                saveTarget.targetRadius(45);
                targets[1] = saveTarget;

                // Fills the sequence's fields directly and starts it only if it has targets and
                // isn't already running. continueOnCancel lets the second target still show when
                // the first is dismissed.
                Collections.addAll(sequence.targets, targets);
                sequence.listener = new ResultsCallbackWrapper(this);
                sequence.continueOnCancel = true;
                boolean isEmpty = sequence.targets.isEmpty();
                if (!isEmpty && !sequence.active) {
                    sequence.active = true;
                    sequence.showNext();
                }
                preferences.edit().putBoolean("firstrun", false).apply();
                // The fragment is told its layout is ready only on this first-run path.
                resultsFragment.onLayoutReady();
            }
        }

    }

    /**
     * Set when InferenceTask finishes or when saved state is restored; null before the first
     * search.
     */
    public ResultsRVFragment resultsFragment;

    /**
     * Reads one flag per line, true only for a line equal to "0". The array has a fixed 5000
     * entries: rows past the file's end stay false, and a file of more than 5000 lines throws
     * ArrayIndexOutOfBoundsException.
     */
    public final boolean[] readGenderFlags(String fileName) {
        boolean[] output = new boolean[5000];

        BufferedReader buffer = null;

        try {
            buffer =
                    new BufferedReader(
                            new InputStreamReader(
                                    getAssets().open(fileName) //This is the txt. file
                            )
                    );

            int ix = 0;
            String indexLine;
            while ((indexLine = buffer.readLine()) != null) {
                output[ix] =
                        indexLine.equals("0\n") || indexLine.equals("0");
                ix++;
            }
        } catch(IOException e) {
            e.printStackTrace();
        } finally {
            if (buffer != null) {
                try {
                    buffer.close();
                } catch (IOException ignored) {

                }
            }
        }

        return output;
    }

    @Override
    public void onGenderChanged(boolean selectedFirstGroup) {
        // Keeps the share and save paths on the group the user picked in the fragment.
        primaryGroupSelected = selectedFirstGroup;
    }

    @Override
    public void onResultsAction(boolean resultsLoaded, int selectedIndex) {
        // Called by the fragment and by the ad paths. It stores whether a result is selected and
        // which row, then rebuilds the menu so that onPrepareOptionsMenu can enable share and
        // save.
        hasResults = resultsLoaded;
        this.selectedIndex = selectedIndex;
        invalidateOptionsMenu();
    }

    @Override
    public void onAdButtonClicked() {

        // Marks the current group's ad card as unlocked before any ad shows.
        if (primaryGroupSelected)
            primaryAdShown = true;
        else
            secondaryAdShown = true;

        // The view holder at adapter position 1 is cast to the ad card's holder. It is null when
        // that row has no bound view, and each path checks for that.
        ResultsRVFragment.CelebrityAdapter.AdViewHolder holder = (ResultsRVFragment.CelebrityAdapter.AdViewHolder)
                resultsFragment.recyclerView.findViewHolderForAdapterPosition(1);
        // Prefers the rewarded ad, then the interstitial, and shows the card directly when neither
        // is loaded.
        if (rewardedAd != null) {
             FullScreenContentCallback callback = new FullScreenContentCallback() {
                 @Override
                 public void onAdDismissedFullScreenContent() {
                     // Reloads only while one group still has an ad to show. It then clears the
                     // reference so the next click falls through to the interstitial or the plain
                     // card.
                     if(!primaryAdShown || !secondaryAdShown)
                         requestAds(personalizedAds);
                     rewardedAd = null;
                 }

                 @Override
                 public void onAdFailedToShowFullScreenContent(AdError adError) {
                     // Falls back to the interstitial without reloading afterwards.
                     showInterstitialAd(false, holder);
                 }

                 @Override
                 public void onAdShowedFullScreenContent() {
                 }
             };

            rewardedAd.setFullScreenContentCallback(callback);

            rewardedAd.show(
                    GetResults.this,
                    new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {

                            //Show the ad in the list's place
                            if (holder != null)
                                holder.showAdCard();

                            // When the selected row is 0, reporting a loaded result enables share
                            // and save straight away.
                            if (selectedIndex == 0)
                                onResultsAction(true, selectedIndex);
                        }
                    }
            );
        } else if (interstitialAd != null) {
            showInterstitialAd(true, holder);
        } else {
            //Show the ad in the list's place
            if (holder != null)
                holder.showAdCard();

            if (selectedIndex == 0)
                onResultsAction(true, selectedIndex);

            // Nothing was shown, so a fresh load is requested for the next click.
            requestAds(personalizedAds);
        }
    }

    /**
     * Both outcomes of the interstitial reveal the card and, for index 0, enable the menu.
     * refreshAd false skips reloading, as on the rewarded ad's fallback path.
     */
    public final void showInterstitialAd(boolean refreshAd, ResultsRVFragment.CelebrityAdapter.AdViewHolder holder) {
        // With no loaded interstitial, the card and menu are updated at once and no reload is
        // requested.
        if (interstitialAd != null) {
            FullScreenContentCallback callback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {

                    if(holder != null)
                        holder.showAdCard();

                    if (selectedIndex == 0)
                        onResultsAction(true, selectedIndex);

                    if(refreshAd && (!primaryAdShown || !secondaryAdShown)) {
                        requestAds(personalizedAds);
                    }

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    if(holder != null)
                        holder.showAdCard();

                    if (selectedIndex == 0)
                        onResultsAction(true, selectedIndex);

                    if(refreshAd && (!primaryAdShown || !secondaryAdShown)) {
                        requestAds(personalizedAds);

                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the field lets the next requestAds call load a fresh interstitial.
                    interstitialAd = null;
                }
            };

            interstitialAd.setFullScreenContentCallback(callback);
            interstitialAd.show(this);
        } else {

            if(holder != null)
                holder.showAdCard();

            if (selectedIndex == 0)
                onResultsAction(true, selectedIndex);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.get_results_menu, menu);
        return true;
    }

    public boolean isNetworkConnected(ConnectivityManager connMgr) {
        NetworkInfo active = connMgr.getActiveNetworkInfo();
        // Only a network that is both present and connected counts.
        return (active != null) && active.isConnected();
    }

    /**
     * Shares the cropped image file through the file provider, with the nearest primary name as
     * text. primaryNames is set only by InferenceTask, so a search must have finished first.
     */
    public void share(View v) {
        Uri uri = FileProvider.getUriForFile(this,
                getApplicationContext().getPackageName() + ".fileprovider",
                new File(getFilesDir(), imagePath));

        Intent shareWindow = new Intent();
        shareWindow.setAction(Intent.ACTION_SEND);
        shareWindow.putExtra(Intent.EXTRA_TEXT, primaryNames[0]);
        shareWindow.putExtra(Intent.EXTRA_STREAM, uri);
        shareWindow.setType("image/jpeg");
        shareWindow.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String chooser_title = "send";
        startActivity(Intent.createChooser(shareWindow, chooser_title));
    }

    /**
     * Combines the three parallel primary arrays into LabelScore entries, using the path array's
     * length for all three.
     */
    public final ArrayList<LabelScore> buildPrimaryMatches() {
        ArrayList<LabelScore> primaryMatches = new ArrayList<>();
        for (int i = 0; i < primaryImagePaths.length; i++) {
            primaryMatches.add(new LabelScore(primaryNames[i],
                    primaryImagePaths[i],
                    primaryScores[i]));
        }
        return primaryMatches;
    }

    /**
     * Same as buildPrimaryMatches, for the secondary arrays.
     */
    public final ArrayList<LabelScore> buildSecondaryMatches() {
        ArrayList<LabelScore> secondaryMatches = new ArrayList<>();
        for (int i = 0; i < secondaryImagePaths.length; i++) {
            secondaryMatches.add(new LabelScore(secondaryNames[i],
                    secondaryImagePaths[i],
                    secondaryScores[i]));
        }
        return secondaryMatches;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem shareItem = menu.findItem(R.id.share);
        MenuItem saveItem = menu.findItem(R.id.save);

        // A denied permission disables only save and leaves share as it was; otherwise both items
        // follow hasResults. Alpha 100 of 255 dims a disabled icon, and 255 restores it.
        if (!permissionDenied) {

            if (hasResults) {
                shareItem.setEnabled(true);
                shareItem.getIcon().setAlpha(255);

                saveItem.setEnabled(true);
                saveItem.getIcon().setAlpha(255);
                return true;
            } else {
                shareItem.setEnabled(false);
                shareItem.getIcon().setAlpha(100);
            }
        }

        saveItem.setEnabled(false);
        saveItem.getIcon().setAlpha(100);

        return true;
    }

    /**
     * Loads the consent form and shows it as soon as it has loaded. Closing the form sets
     * personalizedAds and requests ads to match. A malformed privacy link leaves the URL null.
     */
    public final void showConsentForm() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(this.getString(R.string.privacy_policy_link));

        } catch (MalformedURLException ignored) {
        }
        consentForm = new ConsentForm.Builder(GetResults.this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        consentForm.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
                            personalizedAds = true;
                            requestAds(true);
                        }
                        else {
                            personalizedAds = false;
                            requestAds(false);
                        }
                    }

                    @Override
                    public void onConsentFormError(String error) {
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        consentForm.load();
    }

    public final void shareResultImage() {
        // Copies the template so shareBitmap stays reusable. It then loads the selected match's
        // picture at a square of one third of the width less 4 pixels and hands the canvas, names
        // and copy to ShareImageTarget.
        new Thread(() -> {
            Bitmap canvasBitmap = shareBitmap.copy(shareBitmap.getConfig(), true);
            Canvas canvas = new Canvas(canvasBitmap);

            String[] currentImagePaths = primaryGroupSelected ? primaryImagePaths : secondaryImagePaths;
            String[] currentNames = primaryGroupSelected ? primaryNames : secondaryNames;

            Glide.with(GetResults.this)
                    .asBitmap()
                    .load(currentImagePaths[selectedIndex])
                    .into(new ShareImageTarget(GetResults.this, canvas.getWidth() / 3 - 4, canvas.getWidth() / 3 - 4,
                            canvas, currentNames, canvasBitmap));


        }).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 99 matches the save request in onOptionsItemSelected. A grant runs the same drawing
        // as shareResultImage. An empty result, as from a cancelled request, or a refusal sets
        // permissionDenied and rebuilds the menu so save is disabled.
        if (requestCode == 99) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionDenied = false;

                new Thread(() -> {
                    Bitmap canvasBitmap = shareBitmap.copy(shareBitmap.getConfig(), true);
                    Canvas canvas = new Canvas(canvasBitmap);

                    String[] currentImagePaths = primaryGroupSelected ? primaryImagePaths : secondaryImagePaths;
                    String[] currentNames = primaryGroupSelected ? primaryNames : secondaryNames;

                    Glide.with(GetResults.this).asBitmap().load(currentImagePaths[selectedIndex])
                            .into(new ShareImageTarget(GetResults.this, canvas.getWidth() / 3 - 4, canvas.getWidth() / 3 - 4, canvas, currentNames, canvasBitmap));
                }).start();
            }
            else {
                permissionDenied = true;

                invalidateOptionsMenu();

            }
        }
    }

    /**
     * Writes src as a JPEG at quality 100 and closes the stream. A null stream does nothing, and
     * any failure is printed.
     */
    public final void saveJpeg(Bitmap src, OutputStream outputStream) {
        if (outputStream != null) {
            try {
                src.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.close();

            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.share) {
            // Builds the picture off the main thread: copy the template, load the selected match's
            // picture, paint it in the right third with the name beneath, save it and open the
            // chooser. The method returns true at once, before the image is ready.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // A one-element array lets the anonymous target write the uri back from inside
                    // its callback.
                    Uri[] shareImageUri = new Uri[1];

                    Bitmap drawingBitmap = shareBitmap.copy(shareBitmap.getConfig(), true);
                    Canvas canvas = new Canvas(drawingBitmap);

                    String[] currentImagePaths = primaryGroupSelected ? primaryImagePaths : secondaryImagePaths;
                    String[] currentNames = primaryGroupSelected ? primaryNames : secondaryNames;

                    Glide.with(GetResults.this)
                            .asBitmap()
                            .load(currentImagePaths[selectedIndex])
                            .into(new CustomTarget(canvas.getWidth() / 3 - 4, canvas.getWidth() / 3 - 4) {
                                @Override
                                public void onResourceReady(Object resource, Transition transition) {

                                    Bitmap picture = (Bitmap)resource;

                                    // x = width / 3 * 2 uses integer division, so a width of 1000
                                    // places the picture at 333 * 2 = 666.
                                    canvas.drawBitmap(picture, canvas.getWidth() / 3 * 2, 0, null);

                                    Paint textPaint = new Paint();
                                    textPaint.setColor(Color.BLACK);
                                    textPaint.setTypeface(ResourcesCompat.getFont(GetResults.this.getBaseContext(), R.font.roboto_bold_regular));
                                    textPaint.setTextSize(246);

                                    Rect textBounds = new Rect();

                                    // Centres the name in the band under the top third: width 1200
                                    // and height 1500 give x = 600 and y = 400 + (1500 - 400) / 2
                                    // = 950. Subtracting the bounds' exact centre moves the text's
                                    // own centre onto that point.
                                    int x = canvas.getWidth() / 2;
                                    int y = canvas.getWidth() / 3 + (canvas.getHeight() - canvas.getWidth() / 3) / 2;

                                    textPaint.getTextBounds(currentNames[selectedIndex], 0, currentNames[selectedIndex].length(), textBounds);
                                    canvas.drawText(currentNames[selectedIndex], x - textBounds.exactCenterX(), y - textBounds.exactCenterY(), textPaint);

                                    // The URI is null if saving failed; the chooser is opened
                                    // regardless.
                                    shareImageUri[0] = saveShareImage(drawingBitmap);

                                    Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND);
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareImageUri[0]);
                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    shareIntent.setType("image/jpeg");
                                    startActivity(Intent.createChooser(shareIntent, "title"));
                                }
                                @Override
                                public void onLoadCleared(Drawable placeholder) {

                                }
                            });


                }
            }).start();

            return true;

        }
        else if (id == R.id.save)
        {
            // From API 23, writing to storage needs a runtime grant whose result arrives in
            // onRequestPermissionsResult with code 99. Below 23, or when already granted, the
            // image is built right away. Unlike share, save then falls through to the superclass.
            int permissionCheck = ContextCompat.checkSelfPermission(GetResults.this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && permissionCheck != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(GetResults.this,
                        permissions,
                        99);
            } else
            {

                permissionDenied = false;
                shareResultImage();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes the bitmap as a JPEG named with the current time in the app's external Pictures
     * directory. It returns a content URI from the file provider at <package>.fileprovider; any
     * IOException yields null.
     */
    public final Uri saveShareImage(Bitmap shareBitmap) {
        Uri imagePath = null;
        File shareImage;
        try {
            shareImage = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "share_image_" + System.currentTimeMillis() + ".jpg");

            FileOutputStream fileOut = new FileOutputStream(shareImage);
            shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOut);
            fileOut.close();

            imagePath = FileProvider.getUriForFile(getBaseContext(), getApplicationContext().getPackageName() + ".fileprovider",
                    shareImage);

        } catch(IOException e) {
            e.printStackTrace();
        }

        return imagePath;
    }

    /**
     * Decodes the template as mutable, because a Canvas can draw only on a mutable bitmap. It
     * paints onTop in the top-left corner, scaled to a square of one third of the template's width
     * less 4 pixels: a 1200-pixel-wide template gives a 396-pixel square.
     */
    public Bitmap composeShareImage(Bitmap onTop) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;

        Bitmap shareImage = BitmapFactory.decodeResource(
                getResources(),
                R.drawable.share_image_template,
                options);

        Canvas shareImageCanvas = new Canvas(shareImage);
        shareImageCanvas.drawBitmap(shareImage, 0, 0, null);

        int x = 0;
        int y = 0;

        shareImageCanvas.drawBitmap(
                Bitmap.createScaledBitmap(onTop,
                        shareImageCanvas.getWidth() / 3 - 4,
                        shareImageCanvas.getWidth() / 3 - 4, true)
                , x,y,null);

        return shareImage;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Save UI state changes to the savedInstanceState.
        // This bundle will be passed to onCreate if the process is
        // killed and restarted.
        try {
            // Saves the results fragment for onCreate. The catch lets the button visibility still
            // be saved if storing the fragment throws a NullPointerException.
            getSupportFragmentManager().putFragment(savedInstanceState, "resultsRVFragment", resultsFragment);
        } catch (NullPointerException ignored) {

        }
        savedInstanceState.putInt("findButtonVisibility", findButton.getVisibility());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Always call the superclass so it can restore the view hierarchy
        super.onRestoreInstanceState(savedInstanceState);

        // Restores the fragment reference again after onCreate has run.
        resultsFragment = (ResultsRVFragment)
                getSupportFragmentManager().getFragment(savedInstanceState, "resultsRVFragment");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels an unfinished search when the activity stops and puts the screen back to its
        // pre-search state, so the find button can start a new run.
        if (inferenceTask != null) {
            if (inferenceTask.getStatus() != AsyncTask.Status.FINISHED) {
                inferenceTask.cancel(true);
                findButton.setVisibility(View.VISIBLE);
                progressIndicator.setVisibility(View.INVISIBLE);
                progressText.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback holds this activity, so it is dropped with it.
        connectivityManager.unregisterNetworkCallback(networkCallback);
        // Frees the template's pixel memory and clears the field.
        if (shareBitmap != null) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Builds one request for both formats: a plain request when personalized, otherwise one with
     * the npa=1 network extra, which asks AdMob for non-personalized ads. Each format loads only
     * while its slot is empty, so repeated calls never replace a loaded ad. The load callbacks
     * fill or clear the field later.
     */
    public final void requestAds(boolean personalized) {

        AdRequest adRequest;

        if (personalized) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adRequest = new AdRequest(requestBuilder);
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = new AdRequest(requestBuilder);
        }

        if (interstitialAd == null) {
            InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000001",
                    adRequest, new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAdArg) {
                            interstitialAd = interstitialAdArg;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            interstitialAd = null;
                        }
                    });
        }

        if (rewardedAd == null) {
            RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000002",
                    adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            rewardedAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            rewardedAd = null;
                        }

                    });
        }
    }

}
