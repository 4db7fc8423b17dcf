// Stand-in for the Google Mobile Ads SDK's ad listener. There is no ad server here: callers
// override onAdClosed, which no ad ever triggers.
package unnamed;

public abstract class AdEventListener {

    public void onAdClosed() {
    }
}
