// Stand-in for the Google Mobile Ads SDK's interstitial ad. There is no ad server here: no ad
// ever loads, so it is never shown.
package unnamed;

import android.content.Context;

public class AdMobInterstitial {

    public AdMobInterstitial(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequestParams request) {
    }

    /**
     * Always false in this stub, whereas the Google Mobile Ads SDK returns true once an ad has
     * loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdEventListener listener) {
    }
}
