// Stand-in for the Google Mobile Ads SDK's AdView banner. There is no ad server here: it shows
// nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.AdRequestParams;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the request; nothing ever loads.
     */
    public void loadAd(AdRequestParams request) {
    }

    /**
     * Destroys the banner; there is nothing to release.
     */
    public void destroy() {
    }
}
