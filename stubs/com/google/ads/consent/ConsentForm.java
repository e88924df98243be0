/*
 * Stand-in for the consent SDK's ConsentForm: once loaded and shown, a plain dialog listing the
 * options the builder asked for; picking one stores the status and reports it to the listener.
 */
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {
    public final Context context;
    public final ConsentFormListener listener;
    public final boolean personalized;
    public final boolean nonPersonalized;
    public AlertDialog dialog;

    public ConsentForm(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        personalized = builder.personalized;
        nonPersonalized = builder.nonPersonalized;
    }

    /** Loads the form; the listener hears "loaded" on the main thread. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormLoaded());
    }

    /** Shows the loaded form (every caller shows it from the "loaded" callback). */
    public void show() {
        List<ConsentStatus> statuses = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (personalized) {
            statuses.add(ConsentStatus.PERSONALIZED);
            labels.add("Personalized ads");
        }
        if (nonPersonalized) {
            statuses.add(ConsentStatus.NON_PERSONALIZED);
            labels.add("Non-personalized ads");
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle("Ads")
                .setCancelable(false)
                .setItems(labels.toArray(new String[0]), (d, which) -> {
                    ConsentStatus status = statuses.get(which);
                    ConsentInformation.getInstance(context).setConsentStatus(status);
                    listener.onConsentFormClosed(status, false);
                })
                .create();
        dialog.show();
        listener.onConsentFormOpened();
    }

    public static class Builder {
        public final Context context;
        public ConsentFormListener listener;
        public boolean personalized;
        public boolean nonPersonalized;

        /** The privacy policy link is not shown by this plain dialog. */
        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
