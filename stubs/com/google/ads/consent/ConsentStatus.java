// Stand-in for the ad-consent service's consent status (the values the app compares against).
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
