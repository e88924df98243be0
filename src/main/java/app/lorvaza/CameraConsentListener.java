package app.lorvaza;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.sysaza.strella.android.CameraActivity;

public class CameraConsentListener implements ConsentInfoUpdateListener {
    public final CameraActivity activity;

    public CameraConsentListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ConsentStatus consentStatus) {
        if (ConsentInformation.a(activity.getBaseContext()).e()) {
            // Relies on the enum's declaration order: 0 shows the form, 1 loads non-personalized
            // ads, 2 personalized.
            switch (consentStatus.ordinal()) {
                case 0:
                    CameraActivity.showConsentForm(activity);
                    break;
                case 1:
                    CameraActivity.loadAdWithConsent(activity, false);
                    break;
                case 2:
                    CameraActivity.loadAdWithConsent(activity, true);
                    break;
            }
        } else {
            // When e() is false, ads always load personalized.
            CameraActivity.loadAdWithConsent(activity, true);
        }
    }

    @Override
    public void a(String errorDescription) {
    }
}
