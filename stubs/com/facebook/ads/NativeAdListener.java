// Stand-in for the Facebook Audience Network SDK's NativeAdListener. There is no ad server here:
// only onError is ever called.
package com.facebook.ads;

public interface NativeAdListener {

    void a(Ad ad);

    void onError(Ad ad, AdError error);

    void b(Ad ad);

    void c(Ad ad);

    void e(Ad ad);
}
