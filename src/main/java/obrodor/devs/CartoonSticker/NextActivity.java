/*
 * Shows the main menu screen that the splash screen opens. It shows a Facebook native banner and
 * switches to an AdMob banner when that ad errors or reports an ad object other than the one held.
 * It also preloads a Facebook and an AdMob interstitial. StartClick, StikerClick and TipsClick
 * share a persisted "AdClick" counter that climbs to 5 and stops there. While the counter reads 5,
 * showInterstitialAd tries the Facebook ad, then openNextScreen tries the AdMob one, and the
 * chosen screen opens after the ad closes, or at once when neither is loaded. Back leads to
 * ExitActivity.
 */
package obrodor.devs.CartoonSticker;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdEventListener;
import unnamed.AdMobInterstitial;
import unnamed.AdRequestParams;
import unnamed.MessageDialogFragment;

public class NextActivity extends AppCompatActivity {

    /**
     * AdMob interstitial, tried by openNextScreen when the Facebook one is not loaded.
     */
    private AdMobInterstitial googleInterstitial;
    private AdView adView;
    /**
     * Facebook interstitial. loadFacebookInterstitial replaces this field with a new instance
     * after each dismissal.
     */
    private InterstitialAd interstitialAd;
    RelativeLayout nativeBannerContainer;
    public NativeBannerAd nativeBannerAd;

    @Override
    public void onBackPressed() {
        // Back does not finish this screen. It opens ExitActivity, and CLEAR_TOP finishes any
        // activities above an ExitActivity already in the task.
        startActivity(new Intent(NextActivity.this, ExitActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Runtime permissions exist from API 23, so older devices skip the request. Request code 1
        // has no case in onRequestPermissionsResult, so a grant changes nothing here, while a
        // denial still shows the message dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }

        // Reopens the shared preferences under the same name when this screen runs before
        // SplashActivity has set the statics in this process.
        if (SplashActivity.prefs == null) {
            SplashActivity.prefs = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
            SplashActivity.prefsEditor = SplashActivity.prefs.edit();
        }

        adView = findViewById(R.id.adView);
        nativeBannerContainer = findViewById(R.id.native_banner_ad_container);

        // The ad unit id comes from a string resource. loadAd is called only after the listener is
        // attached.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_nb1));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // The native layout is shown only when the loaded ad is the one held in the field.
                // In any other case the container is hidden and an AdMob banner is requested, the
                // same as on error.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    nativeBannerContainer.setVisibility(View.GONE);
                    adView.setVisibility(View.VISIBLE);
                    adView.loadAd(new AdRequestParams.Builder().build());
                    return;
                }

                nativeBannerContainer.setVisibility(View.VISIBLE);
                adView.setVisibility(View.GONE);

                populateNativeAd(nativeBannerAd);
            }

            @Override
            public void onError(Ad ad, AdError error) {
                nativeBannerContainer.setVisibility(View.GONE);
                adView.setVisibility(View.VISIBLE);
                adView.loadAd(new AdRequestParams.Builder().build());
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });

        nativeBannerAd.loadAd();

        // Both interstitials start loading now. showInterstitialAd and openNextScreen only show
        // one whose load has already finished, and openNextScreen relies on googleInterstitial
        // being non-null.
        loadGoogleInterstitial();
        loadFacebookInterstitial();
    }

    /**
     * Binds a loaded native banner to a freshly inflated layout. It fills the texts from the ad
     * and registers the title and call-to-action as clickable, with the icon view receiving the ad
     * icon.
     */
    private void populateNativeAd(NativeBannerAd nativeAd) {
        // Drops any earlier view registration before the ad is bound to the new layout.
        nativeAd.unregisterView();

        LinearLayout adLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_ban, nativeBannerContainer, false);
        // Inflated with attachToRoot false so the result is the LinearLayout itself, then added by
        // hand. Each call adds one more layout to the container.
        nativeBannerContainer.addView(adLayout);

        RelativeLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = adLayout.findViewById(R.id.native_icon_view);

        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(adLayout, nativeAdIcon, clickableViews);
    }

    /**
     * screen picks the destination: 1 opens StickerPacksActivity, 2 opens ipsActivity and 3 opens
     * DownStickesActivity. Any other value opens nothing.
     */
    public void showInterstitialAd(final int screen) {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            // The listener is attached after show(). On dismissal it reloads a fresh ad, resets
            // the counter and then opens the screen. On error it hands over to the AdMob path.
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError error) {
                    openNextScreen(screen);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    loadFacebookInterstitial();
                    // Resetting to 0 restarts the five-press cycle. This happens only when an ad
                    // was actually closed.
                    SplashActivity.prefsEditor.putInt("AdClick", 0).apply();

                    if (screen == 1) {
                        startActivity(new Intent(NextActivity.this, StickerPacksActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isnew", true));
                    } else if (screen == 2) {
                        startActivity(new Intent(NextActivity.this, ipsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    } else if (screen == 3) {
                        startActivity(new Intent(NextActivity.this, DownStickesActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isNext", true));
                    }
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }
            });
        } else {
            // Neither branch here resets the counter, so if no ad ends up shown it stays at 5 and
            // the next menu press tries the ads again.
            openNextScreen(screen);
        }
    }

    /**
     * Second choice after the Facebook interstitial. It shows the AdMob ad if loaded and opens the
     * screen once the ad closes; otherwise it opens the screen at once.
     */
    private void openNextScreen(final int screen) {
        if (googleInterstitial.isLoaded()) {
            googleInterstitial.show();

            googleInterstitial.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    SplashActivity.prefsEditor.putInt("AdClick", 0).apply();
                    // The same instance is reloaded so a later cycle can show it again.
                    googleInterstitial.loadAd(new AdRequestParams.Builder().build());

                    if (screen == 1) {
                        startActivity(new Intent(NextActivity.this, StickerPacksActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isnew", true));
                    } else if (screen == 2) {
                        startActivity(new Intent(NextActivity.this, ipsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    } else if (screen == 3) {
                        startActivity(new Intent(NextActivity.this, DownStickesActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isNext", true));
                    }
                }
            });
        } else {
            if (screen == 1) {
                startActivity(new Intent(NextActivity.this, StickerPacksActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isnew", true));
            } else if (screen == 2) {
                startActivity(new Intent(NextActivity.this, ipsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else if (screen == 3) {
                startActivity(new Intent(NextActivity.this, DownStickesActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isNext", true));
            }
        }
    }

    public void loadGoogleInterstitial() {
        googleInterstitial = new AdMobInterstitial(this);
        googleInterstitial.setAdUnitId(getString(R.string.google_int1));

        AdRequestParams adRequest = new AdRequestParams.Builder()
                .build();

        googleInterstitial.loadAd(adRequest);
    }

    /**
     * Creates a new Facebook interstitial and starts loading it. No listener is attached until
     * showInterstitialAd shows it.
     */
    public void loadFacebookInterstitial() {
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_int1));
        interstitialAd.loadAd();
    }

    public void RateClick(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public void ShareClick(View view) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // Shares plain text ending in this app's store link, built from the package name. Android
        // resolves which app receives it.
        share.putExtra(Intent.EXTRA_TEXT, "Create your Own Stickers for Whatsapp and Get Amazing Stickers. \nGet this fabulous app \"Kitty Stickers For Whatsapp\" at: https://play.google.com/store/apps/details?id=" + getPackageName());
        share.setType("text/plain");
        startActivity(share);
    }


    public void MoreClick(View view) {
        try {
            // Opens the publisher's listing in a store app, or the store web page when no app
            // handles the market scheme.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Publisher")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Example+Publisher")));
        }
    }

    public void StartClick(View view) {
        // Every fifth click shows an interstitial before the next screen opens.
        int value = SplashActivity.prefs.getInt("AdClick", 0);
        // The cap holds the value at 5 until a closed ad resets it. A stored 4 becomes 5 and
        // triggers an ad attempt; if no ad can be shown, the stored 5 stays and the next press
        // tries again.
        if (value < 5)
            value++;
        // Stored before branching, so the count survives leaving the screen and restarting the
        // app.
        SplashActivity.prefsEditor.putInt("AdClick", value).apply();

        if (value == 5) {
            showInterstitialAd(1);
        } else {
            startActivity(new Intent(NextActivity.this, StickerPacksActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isnew", true));
        }
    }

    /**
     * On API 23 and above the storage permission is asked first. Request code 1112 makes
     * onRequestPermissionsResult call openDownloadStickers once it is granted.
     */
    public void StikerClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1112);
            } else {
                openDownloadStickers();
            }
        } else {
            openDownloadStickers();
        }
    }

    public void openDownloadStickers() {
        // Same counter step as StartClick, with screen 3 passed on the ad path.
        int value = SplashActivity.prefs.getInt("AdClick", 0);
        if (value < 5)
            value++;
        SplashActivity.prefsEditor.putInt("AdClick", value).apply();

        if (value == 5) {
            showInterstitialAd(3);
        } else {
            startActivity(new Intent(NextActivity.this, DownStickesActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isNext", true));
        }
    }

    public void TipsClick(View view) {
        // Same counter step as StartClick, with screen 2 passed on the ad path.
        int value = SplashActivity.prefs.getInt("AdClick", 0);
        if (value < 5)
            value++;
        SplashActivity.prefsEditor.putInt("AdClick", value).apply();

        if (value == 5) {
            showInterstitialAd(2);
        } else {
            startActivity(new Intent(NextActivity.this, ipsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; one permission is requested per call. An empty result,
        // which means the request was interrupted, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only code 1112 continues to the download screen. Code 1 from onCreate has no case.
            switch (requestCode) {
                case 1112:
                    openDownloadStickers();
                    break;
            }
        } else {
            // A denial for either request code shows the permission message dialog.
            MessageDialogFragment.newInstance(R.string.request_permission, false).show(this.getSupportFragmentManager(), "error_dialog");
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.destroy();
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        super.onDestroy();
    }
}
