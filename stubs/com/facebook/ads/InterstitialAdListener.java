// Stand-in for the Facebook Audience Network SDK's InterstitialAdListener. There is no ad server
// here: an interstitial never loads, so these are never called.
package com.facebook.ads;

public interface InterstitialAdListener {

    void a(Ad ad);

    void onError(Ad ad, AdError error);

    void b(Ad ad);

    void c(Ad ad);

    void d(Ad ad);

    void e(Ad ad);
}
