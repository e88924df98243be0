package app.lorvaza;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.sysaza.strella.android.PickActivity;
import com.sysaza.strella.android.R;

public class PickConsentListener implements ConsentInfoUpdateListener {
    public final PickActivity activity;

    @Override
    public void a(ConsentStatus consentStatus) {
        if (ConsentInformation.a(activity.getBaseContext()).e()) {
            // Branches depend on the enum's declaration order. 0 opens the consent form, 1 loads
            // non-personalized ads and 2 loads personalized ads.
            switch (consentStatus.ordinal()) {
                case 0:
                    PickActivity.openConsentForm(activity);
                    break;
                case 1:
                    PickActivity.applyConsentAndLoadAd(activity, false);
                    break;
                case 2:
                    PickActivity.applyConsentAndLoadAd(activity, true);
                    break;
            }
        } else {
            activity.navigationView.getMenu().findItem(R.id.personalized_ads).setVisible(false);
            activity.loadInterstitialAd(true);
        }
    }

    @Override
    public void a(String errorDescription) {
        PickActivity.applyConsentAndLoadAd(activity, false);
    }

    public PickConsentListener(PickActivity activity) {
        this.activity = activity;
    }
}
