/*
 * Base activity that runs the ad consent flow of the Google consent SDK for users without a
 * subscription. onCreate asks ConsentInformation for an update for PUBLISHER_IDS. On success the
 * status chooses between reloadAd, which subclasses implement, and building a ConsentForm in
 * showCollectConsent. The non-personalized flag in AuthUserService is reset to 0 on each status
 * check and set to 1 only for a NON_PERSONALIZED status, either inside the EEA or unknown
 * location, or when the form closes with that status.
 */
package org.soldalio.manualslib.ui.activity;

import android.os.Bundle;
import android.util.Log;

import com.TryRoom;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

import javax.annotation.Nullable;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.mvp.common.AuthUserService;

public abstract class PrivacyAdsActivity extends BaseSubscriptionActivity {

    private static final boolean DEBUG = false;
    private static final String[] PUBLISHER_IDS = {"pub-0000000000000000"};
    private ConsentForm form;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subscribers skip the whole consent flow, so this class triggers neither reloadAd nor the
        // form for them.
        if (AuthUserService.isSubscription()) {
            return;
        }

        ConsentInformation.getInstance(this);

        ConsentInformation.getInstance(this).requestConsentInfoUpdate(PUBLISHER_IDS, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                checkRequestLocationInEeaOrUnknown(consentStatus);
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // A failed update only shows the error text; no ad reload follows.
                showMessage(errorDescription);
            }
        });
    }

    private void checkRequestLocationInEeaOrUnknown(ConsentStatus consentStatus) {
        boolean inEeaOrUnknown = ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown();
        // The reset comes first, so a non-personalized setting from an earlier check does not
        // carry into a location or status where it no longer applies.
        AuthUserService.setNonPersonalizedAds(0);

        // Outside the EEA, with a known location, ads reload at once and the flag stays 0.
        if (!inEeaOrUnknown) {
            reloadAd();
            return;
        }

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            AuthUserService.setNonPersonalizedAds(1);
        }

        // Example: inside the EEA with NON_PERSONALIZED, the flag becomes 1 and ads reload; with
        // UNKNOWN the consent form is built; any other status does nothing further.
        if (consentStatus == ConsentStatus.PERSONALIZED || consentStatus == ConsentStatus.NON_PERSONALIZED) {
            reloadAd();
        } else if (consentStatus == ConsentStatus.UNKNOWN) {
            showCollectConsent();
        }
    }

    private void showCollectConsent() {
        URL privacyUrl = null;
        try {
            // The privacy policy string resource must parse as a URL; a malformed one goes to the
            // catch below and no form is built.
            privacyUrl = new URL(getString(R.string.settings_privacy_policy_link));
            form = new ConsentForm.Builder(this, privacyUrl)
                    .withListener(new ConsentFormListener() {
                        @Override
                        public void onConsentFormLoaded() {
                            try {
                                ConsentForm loadedForm = form;
                                TryRoom.DianePie();
                            } catch (Exception e) {
                                Log.e(e.getMessage(), e.getMessage(), e);
                            }
                        }

                        @Override
                        public void onConsentFormError(String errorDescription) {
                            showAppMessage(errorDescription);
                        }

                        @Override
                        public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                            // The choice made in the form is written back to ConsentInformation,
                            // and the ad flag follows it: 1 for NON_PERSONALIZED, 0 otherwise.
                            ConsentInformation.getInstance(PrivacyAdsActivity.this).setConsentStatus(consentStatus);
                            AuthUserService.setNonPersonalizedAds(consentStatus == ConsentStatus.NON_PERSONALIZED ? 1 : 0);
                            // Choosing the ad-free option starts the subscription flow instead of
                            // reloading ads.
                            if (userPrefersAdFree) {
                                doSubscribe();
                            } else {
                                reloadAd();
                            }
                        }
                    })
                    .withPersonalizedAdsOption()
                    .withNonPersonalizedAdsOption()
                    .withAdFreeOption()
                    .build();
            TryRoom.DianePie();
        } catch (MalformedURLException e) {
            Log.e(e.getMessage(), e.getMessage(), e);
        }
    }

    /**
     * Subclasses load their ads here; it is called once ads may load, either right after the
     * status check or when the form closes without the ad-free choice.
     */
    protected abstract void reloadAd();
}
