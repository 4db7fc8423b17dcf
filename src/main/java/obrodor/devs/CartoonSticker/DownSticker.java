/*
 * Shows a screen with a native banner ad and a search button, and puts interstitial ads in front
 * of its two exits: opening a web image search and leaving the screen. Both exits bump a click
 * counter kept in SplashActivity's shared preferences. On the fifth count the Facebook
 * interstitial is tried, then the Google one, and if neither is loaded the exit runs at once. An
 * action code carries the pending exit through the ad callbacks (1 opens the browser, 3 finishes),
 * and closing either interstitial resets the counter and reloads that ad.
 */
package obrodor.devs.CartoonSticker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import unnamed.WalsLog;
import unnamed.AdEventListener;
import unnamed.AdRequestParams;
import unnamed.AdMobInterstitial;

public class DownSticker extends AppCompatActivity {

	public NativeBannerAd nativeAd;
	RelativeLayout nativeAdContainer;
	private AdView adView;
	private InterstitialAd interstitialAd;
	private AdMobInterstitial googleInterstitial;

	/**
	 * Inflates native_ban into the container, puts the AdChoices icon first in its slot, fills the
	 * text fields from the ad and registers only the title and call-to-action button as clickable,
	 * with the icon view given to the ad; unregisterView first detaches the ad from any views it
	 * was bound to before.
	 */
	private void showNativeAd(NativeBannerAd nativeAd) {
		nativeAd.unregisterView();

		// Add the ad choices view
		LinearLayout adLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_ban, nativeAdContainer, false);
		nativeAdContainer.addView(adLayout);
		RelativeLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
		AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
		adChoicesContainer.addView(adChoicesView, 0);

		// Create native UI using the ad metadata.

		TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
		TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
		TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
		AdIconView nativeAdIcon = adLayout.findViewById(R.id.native_icon_view);
		Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

		// Set the Text.
		nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
		nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		nativeAdTitle.setText(nativeAd.getAdvertiserName());
		nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
		sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

		// Create a list of clickable views
		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);

		// Register the Title and CTA button to listen for clicks.
		nativeAd.registerViewForInteraction(adLayout, nativeAdIcon, clickableViews);

	}
	/**
	 * Fallback when the Facebook interstitial is not loaded or fails: shows the Google
	 * interstitial if it is ready and runs the pending action only after it closes, otherwise runs
	 * the action straight away; codes other than 1 and 3 do nothing.
	 */
	private void handleAdResult(int action) {
		if (googleInterstitial.isLoaded()) {
			googleInterstitial.show();
			googleInterstitial.setAdListener(new AdEventListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					// Counter back to 0, so five more counted clicks are needed before the next
					// interstitial; the ad is then requested again for that time.
					SplashActivity.prefsEditor.putInt("AdClick", 0).apply();

					googleInterstitial.loadAd(new AdRequestParams.Builder().build());

					if (action == 3) {
						finish();
					} else if (action == 1) {
						openBrowser();
					}
				}
			});
		} else if (action == 3) {
			finish();
		} else if (action == 1) {
			openBrowser();
		}

	}
	public void SearchClick(View view) {

		// the fifth counted click tries to show an interstitial first
		int clickCount = SplashActivity.prefs.getInt("AdClick", 0);
		// The counter stops at 5 and only an interstitial's close resets it, so while no ad is
		// loaded every later click lands on 5 and tries again.
		if (clickCount < 5)
			clickCount++;
		SplashActivity.prefsEditor.putInt("AdClick", clickCount).apply();
		if (clickCount == 5) {
			showInterstitialAd(1);
		} else {
			openBrowser();
		}
	}

	public void showInterstitialAd(final int action) {
		// The Facebook interstitial has priority; its error callback hands the same action on to
		// the Google path.
		if (interstitialAd.isAdLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new InterstitialAdListener() {
				@Override
				public void onAdLoaded(Ad ad) {
				}

				@Override
				public void onError(Ad ad, AdError adError) {
					handleAdResult(action);
				}

				@Override
				public void onInterstitialDismissed(Ad ad) {
					// A fresh InterstitialAd object replaces the spent one before the counter is
					// reset and the pending action runs.
					loadInterstitialAd();
					SplashActivity.prefsEditor.putInt("AdClick", 0).apply();
					if(action==3)
						finish();
					else if(action==1)
						openBrowser();
				}

				@Override
				public void onAdClicked(Ad ad) {

				}

				@Override
				public void onLoggingImpression(Ad ad) {

				}

				@Override
				public void onInterstitialDisplayed(Ad ad) {

				}
			});
		}else
			handleAdResult(action);
	}

	public void loadInterstitialAd() {
		// Each call builds a new ad object for the fb_int5 placement, so interstitialAd refers to
		// the latest request.
		interstitialAd = new InterstitialAd(this, getString(R.string.fb_int5));
		interstitialAd.loadAd();
	}

	public void loadGoogleInterstitial() {
		googleInterstitial = new AdMobInterstitial(this);
		googleInterstitial.setAdUnitId(getString(R.string.google_int6));
		AdRequestParams adRequest = new AdRequestParams.Builder().build();
		googleInterstitial.loadAd(adRequest);
	}

	public void openBrowser() {

		// Opens a fixed image-search address in whatever app handles ACTION_VIEW; the
		// application-id extra lets a browser reuse one window for this app, and the new-tab extra
		// asks for a fresh tab.
		Intent goSearch = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://www.google.com/search?tbs=itp%3Aclipart%2Csur%3Afc%2Cic%3Atrans&tbm=isch&sa=1&q=funny&oq=funny" ));

		goSearch.putExtra(
				Browser.EXTRA_APPLICATION_ID, getPackageName());
		goSearch.putExtra(Browser.EXTRA_CREATE_NEW_TAB, true);
		// If no app can take the intent, the error is logged and a toast is shown instead of the
		// exception escaping.
		try {
			startActivity(goSearch);
		} catch (Exception e) {
			WalsLog.logErrorWithMessage("start internet", e);
			Toast.makeText(getApplicationContext(),
					R.string.activity_not_found,
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onBackPressed() {
		// Back counts toward the same counter as the search button; on the fifth count it goes
		// through the interstitial with action 3, which finishes the activity.
		int clickCount = SplashActivity.prefs.getInt("AdClick", 0);
		if (clickCount < 5)
			clickCount++;
		SplashActivity.prefsEditor.putInt("AdClick", clickCount).apply();
		if (clickCount == 5) {
			showInterstitialAd(3);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_down_sticker);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		adView = findViewById(R.id.adView);
		nativeAdContainer = findViewById(R.id.native_banner_ad_container);
		nativeAd = new NativeBannerAd(this, getResources().getString(R.string.fb_nb5));

		// Set a listener to get notified on changes or when the native ad is loaded.
		nativeAd.setAdListener(new NativeAdListener() {

			@Override
			public void onAdLoaded(Ad ad) {
				// Only the ad this activity requested is rendered; any other loaded ad hides the
				// native container and loads the Google banner instead, the same as onError.
				if (nativeAd == null || nativeAd != ad) {
					nativeAdContainer.setVisibility(View.GONE);
					adView.setVisibility(View.VISIBLE);
					adView.loadAd(new AdRequestParams.Builder().build());
					return;
				}
				// Inflate Native Ad into Container
				nativeAdContainer.setVisibility(View.VISIBLE);
				adView.setVisibility(View.GONE);
				showNativeAd(nativeAd);
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				nativeAdContainer.setVisibility(View.GONE);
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

		// Initiate a request to load an ad.
		nativeAd.loadAd();

		// Both interstitials are requested up front so one may be ready by the fifth counted
		// click.
		loadGoogleInterstitial();
		loadInterstitialAd();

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

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			// The up arrow goes through onBackPressed, so it counts toward the interstitial
			// counter like the back key.
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.destroy();
		}
		super.onPause();
	}
}
