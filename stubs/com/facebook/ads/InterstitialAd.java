// Stand-in for the Facebook Audience Network SDK's InterstitialAd. There is no ad server here:
// an interstitial never loads, so it is never shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * Loads the ad; nothing loads here.
     */
    public void loadAd() {
    }

    /**
     * Destroys the ad; there is nothing to release.
     */
    public void destroy() {
    }

    /**
     * Whether an ad is loaded; never here.
     */
    public boolean isAdLoaded() {
        // Always false, unlike the SDK after a load.
        return false;
    }

    /**
     * Shows the ad; does nothing since none is loaded.
     */
    public void show() {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }
}
