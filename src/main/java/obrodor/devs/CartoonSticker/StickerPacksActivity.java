/*
 * Lists the sticker folders found on the device in a two-column grid, lets the user send a pack to
 * the messaging app that handles the enable-sticker-pack intent, and puts ads around the
 * navigation. A LoadPacksTask scans folders in the background and hands the result to
 * StickerAdapter, whose PackViewHolder rows either send the enable intent or open the pack detail
 * screen. Several click paths share one "AdClick" counter in SplashActivity's static preferences;
 * on the fifth counted click, showInterstitialThen tries the Facebook interstitial, then the
 * Google one, and only then opens the chosen screen. A rating dialog, a native banner with an
 * AdMob banner fallback, and menu actions for rating, sharing and the developer page complete the
 * screen.
 */
package obrodor.devs.CartoonSticker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Browser;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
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

import unnamed.FolderScanner;
import unnamed.MessageDialogFragment;
import unnamed.PackStatusChecker;
import unnamed.StickerFolder;
import unnamed.ThumbLoader;
import unnamed.WalsLog;
import unnamed.AdEventListener;
import unnamed.AdRequestParams;
import unnamed.AdMobInterstitial;

/**
 * Implements OnRatingBarChangeListener so the rating dialog's bar reports straight to
 * onRatingChanged, which relies on dialog and dialogView having been set by showRatingDialog.
 */
public class StickerPacksActivity extends AppCompatActivity implements RatingBar.OnRatingBarChangeListener {

    private StickerAdapter adapter;
    private View emptyView;
    private View progressView;
    /**
     * At most one scan task is referenced at a time; every starter cancels the previous task
     * first, and onStop cancels it and clears the field.
     */
    private LoadPacksTask loadTask;
    /**
     * The native ad listener compares each loaded ad with this field, so a callback for any other
     * instance falls back to the AdMob banner.
     */
    public NativeBannerAd nativeAd;
    /**
     * Request code for the enable-pack intent; onActivityResult ignores any other code.
     */
    private static final int ADD_PACK = 1;
    private ThumbLoader iconLoader;
    private AdView adView;
    private AdMobInterstitial googleInterstitial;
    private InterstitialAd interstitialAd;
    /**
     * Written by showRatingDialog and dismissed from the dialog buttons and onRatingChanged.
     */
    AlertDialog dialog;
    /**
     * Launch number read from "numRun" and incremented in onCreate before maybeShowRatingDialog
     * reads it.
     */
    int runCount;
    RelativeLayout nativeAdContainer;
    View dialogView;

    /**
     * unregisterView detaches the ad from any views it was bound to before, so it can be bound to
     * the freshly inflated layout below.
     */
    private void populateNativeAd(NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();

        // Add the AdChoices icon
        LinearLayout adLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_ban, nativeAdContainer, false);
        // A new native_ban layout is inflated and added on each call, so the container gains one
        // child per call.
        nativeAdContainer.addView(adLayout);
        RelativeLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeBannerAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the buttons text labels and show/hide based on whether or not they are supported.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are passed as clickable, so taps on the
        // other texts or the icon are not registered as ad clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the ad layout, icon and clickable views with the ad instance.
        nativeBannerAd.registerViewForInteraction(adLayout, nativeAdIconView, clickableViews);
    }

    private void enableStickerPack(StickerFolder stickerFolder) {
        // Packs with no files, or with fewer than StickerProvider.MIN_STICKER_COUNT files, are
        // refused before any intent is sent. An error dialog is shown instead.
        if (stickerFolder.files == null || stickerFolder.files.length < StickerProvider.MIN_STICKER_COUNT) {
            MessageDialogFragment.newInstance(R.string.too_few_stickers, false).show(getSupportFragmentManager(), "error_dialog");
            return;
        }
        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        // getOrCreateId supplies the pack id and creates one when the folder has none, so a pack
        // sent once keeps the same id that LoadPacksTask later looks up.
        intent.putExtra("sticker_pack_id", stickerFolder.getOrCreateId(this));
        intent.putExtra("sticker_pack_authority", StickerProvider.AUTHORITY);
        intent.putExtra("sticker_pack_name", stickerFolder.getName());
        try {
            // Started for a result under ADD_PACK so onActivityResult can refresh the "added"
            // markers when the other app returns.
            startActivityForResult(intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            // The extra empty string turns a null exception message into the text "null" rather
            // than passing null to the toast.
            Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_LONG).show();
        }
    }

    // Shows the Google interstitial if it is loaded and opens the target screen when it closes.
    private void openScreen(final int target, final StickerFolder stickerFolder) {
        // The listener is attached after show(); onAdClosed resets the shared counter to 0, loads
        // a new ad so isLoaded can be true on the next trigger, and then opens the target.
        if (googleInterstitial.isLoaded()) {
            googleInterstitial.show();
            googleInterstitial.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    SplashActivity.prefsEditor.putInt("AdClick", 0).apply();
                    googleInterstitial.loadAd(new AdRequestParams.Builder().build());
                    // Target codes: 1 is DownSticker, 2 is this folder's detail screen, 3 is
                    // NextActivity, 4 is DownStickesActivity with "isNext" false. Any other value,
                    // such as the 0 sent from the rating dialog, opens nothing.
                    if (target == 1)
                        startActivity(new Intent(StickerPacksActivity.this, DownSticker.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    else if (target == 2)
                        openPackDetail(stickerFolder);
                    else if (target == 3)
                        startActivity(new Intent(StickerPacksActivity.this, NextActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    else if (target == 4)
                        startActivity(new Intent(StickerPacksActivity.this, DownStickesActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isNext", false));
                }
            });

        } else {
            // With no loaded ad the target opens at once and "AdClick" is not reset, so it stays
            // at 5 and the next counted click tries an interstitial again.
            if (target == 1)
                startActivity(new Intent(StickerPacksActivity.this, DownSticker.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            else if (target == 2)
                openPackDetail(stickerFolder);
            else if (target == 3)
                startActivity(new Intent(StickerPacksActivity.this, NextActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            else if (target == 4)
                startActivity(new Intent(StickerPacksActivity.this, DownStickesActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isNext", false));
        }
    }

    private void openPackDetail(StickerFolder stickerFolder) {
        Intent intent = new Intent(this, StickerPackActivity.class);
        // The detail screen is given the folder's absolute path, not the pack id.
        intent.putExtra(StickerPackActivity.EXTRA_PACK_PATH, stickerFolder.folder.getAbsolutePath());
        startActivity(intent);
    }

    private void openSearchInBrowser() {
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.google.com/search?tbs=itp%3Aclipart%2Csur%3Afc%2Cic%3Atrans&tbm=isch&sa=1&q=funny&oq=funny")
        );
        // EXTRA_APPLICATION_ID tags the browser request with this package name and
        // EXTRA_CREATE_NEW_TAB asks for a new tab instead of reusing one.
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
        intent.putExtra(Browser.EXTRA_CREATE_NEW_TAB, true);
        try {
            startActivity(intent);
        } catch (Exception e) {
            // Any exception, not only ActivityNotFoundException, is logged and turned into a short
            // toast, so a missing browser does not crash the screen.
            WalsLog.logErrorWithMessage("start internet", e);
            Toast.makeText(getApplicationContext(), R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    private void showRatingDialog() {

        // Kept in a field because onRatingChanged later finds tvContent inside this same view.
        dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog, null);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(null);
        RatingBar ratingBar = dialogView.findViewById(R.id.ratingBar);
        Button skip = dialogView.findViewById(R.id.dontshowagain);
        Button later = dialogView.findViewById(R.id.later);

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting "dontshowagain" makes maybeShowRatingDialog skip the dialog on every
                // later launch.
                SplashActivity.prefs.edit().putBoolean("dontshowagain", true).commit();
                dialog.dismiss();
            }
        });
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Same capped counter as the other click paths: from 4 it becomes 5 and fires
                // showInterstitialThen(0, null), which shows only the ad because target 0 opens no
                // screen.
                int adClick = SplashActivity.prefs.getInt("AdClick", 0);
                if (adClick < 5) adClick++;
                SplashActivity.prefsEditor.putInt("AdClick", adClick).apply();
                if (adClick == 5) showInterstitialThen(0, null);
            }
        });
        ratingBar.setOnRatingBarChangeListener(this);
        alertDialog.setView(dialogView);
        dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * Runs once per onCreate and keeps two values in preferences: "launch_count", raised by one on
     * each call, and "date_firstlaunch", set to the current time the first time it is 0. Both are
     * written through the shared editor and saved together by the commit at the end.
     */
    private void maybeShowRatingDialog() {
        if (runCount >= 1 &&
                !(SplashActivity.prefs.getBoolean("dontshowagain", false))) {

            // Example: the first call reads 0 and stores 1, so no dialog; the second stores 2 and
            // may show it.
            long launchCount = SplashActivity.prefs.getLong("launch_count", 0) + 1;
            SplashActivity.prefsEditor.putLong("launch_count", launchCount);

            long dateFirstLaunch = SplashActivity.prefs.getLong("date_firstlaunch", 0);
            if (dateFirstLaunch == 0) {
                dateFirstLaunch = System.currentTimeMillis();
                SplashActivity.prefsEditor.putLong("date_firstlaunch", dateFirstLaunch);
            }

            // Show only from the second launch on
            if (launchCount >= 2) {
                if (System.currentTimeMillis() >= dateFirstLaunch) {
                    // The dialog also needs the launching intent to carry "isnew" as true; without
                    // that extra nothing is shown, though the launch count still rises.
                    if (getIntent().getBooleanExtra("isnew", false))
                        showRatingDialog();
                }
            }
            SplashActivity.prefsEditor.commit();
        }
    }

    // Shows the Facebook interstitial if it is loaded, otherwise falls back to openScreen.
    public void showInterstitialThen(final int target, final StickerFolder stickerFolder) {
        // If the Facebook ad is not loaded, control goes to openScreen, which tries the Google
        // interstitial and then opens the target directly.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // An error after show() hands the same target to openScreen, so the user still
                    // reaches the screen, possibly after the Google ad.
                    openScreen(target, stickerFolder);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // loadFacebookInterstitial replaces interstitialAd with a new instance, so the
                    // next isAdLoaded check tests the new ad, not the one just dismissed.
                    loadFacebookInterstitial();
                    SplashActivity.prefsEditor.putInt("AdClick", 0).apply();
                    if (target == 1)
                        startActivity(new Intent(StickerPacksActivity.this, DownSticker.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    else if (target == 2)
                        openPackDetail(stickerFolder);
                    else if (target == 3)
                        startActivity(new Intent(StickerPacksActivity.this, NextActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    else if (target == 4)
                        startActivity(new Intent(StickerPacksActivity.this, DownStickesActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isNext", false));
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }
            });
        } else
            openScreen(target, stickerFolder);
    }

    public void loadFacebookInterstitial() {
        // Each call builds a new InterstitialAd; the previous instance is dropped without destroy,
        // and only the current one is destroyed in onDestroy.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_int3));
        interstitialAd.loadAd();
    }

    public void loadGoogleInterstitial() {
        googleInterstitial = new AdMobInterstitial(this);
        googleInterstitial.setAdUnitId(getString(R.string.google_int3));
        AdRequestParams adRequest = new AdRequestParams.Builder().build();
        googleInterstitial.loadAd(adRequest);
    }

    public void rateApp() {
        try {
            // The market: scheme opens the Play Store app; if no activity handles it, the catch
            // falls back to the web page, and that second startActivity is not guarded.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(rateIntent);
        }
    }

    public void openDeveloperPage() {
        try {
            // Same store-app-first, web-fallback pattern as rateApp, aimed at the publisher's
            // listing.
            Intent developerIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Studio"));
            startActivity(developerIntent);
        } catch (ActivityNotFoundException e) {
            Intent developerIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Studio"));
            startActivity(developerIntent);
        }
    }

    public void shareApp() {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        // The share text is built from the package name, so the store link follows whatever
        // package this build has.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Create your Own Stickers for Whatsapp and Get Amazing Kitty Stickers. \nGet this fabulous app \"Kitty Stickers For Whatsapp\" at: https://play.google.com/store/apps/details?id=" + getPackageName());
        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ADD_PACK) {
            return;
        }
        // Only a cancel that carries data with "validation_error" is logged. Every other result,
        // including a cancel with null data, starts a new scan so the "added" markers show the
        // current state.
        if (resultCode == Activity.RESULT_CANCELED && data != null) {
            final String message = data.getStringExtra("validation_error");
            if (message != null) {
                WalsLog.logError("Validation failed:" + message);
            }
        } else {
            if (loadTask != null) {
                loadTask.cancel(true);
            }
            // The previous task was cancelled first; AsyncTask does not call onPostExecute on a
            // cancelled task, so only the newest scan updates the adapter.
            loadTask = new LoadPacksTask(this);
            loadTask.execute();
        }
    }

    @Override
    public void onBackPressed() {
        int adClick = SplashActivity.prefs.getInt("AdClick", 0);
        // The counter is capped at 5: 3 becomes 4 and opens the screen directly, 4 becomes 5 and
        // sends target 3 through showInterstitialThen.
        if (adClick < 5) adClick++;
        SplashActivity.prefsEditor.putInt("AdClick", adClick).apply();
        if (adClick == 5) showInterstitialThen(3, null);
        else
            startActivity(new Intent(StickerPacksActivity.this, NextActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_list);

        // Runtime permission is requested only on API 23 and up; below that, reading storage is
        // granted at install and onStart loads packs without waiting for a result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
        // SplashActivity's static prefs and editor are created here when still null, because every
        // counter in this class reads and writes through them.
        if (SplashActivity.prefs == null) {
            SplashActivity.prefs = getSharedPreferences("Prefs", MODE_PRIVATE);
            SplashActivity.prefsEditor = SplashActivity.prefs.edit();
        }

        adView = findViewById(R.id.adView);
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);

        // Create the native ad.
        nativeAd = new NativeBannerAd(this, getResources().getString(R.string.fb_nb3));

        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // An ad other than the current nativeAd falls back to the AdMob banner in the same
                // way as a load error.
                if (nativeAd == null || nativeAd != ad) {
                    nativeAdContainer.setVisibility(View.GONE);
                    adView.setVisibility(View.VISIBLE);
                    adView.loadAd(new AdRequestParams.Builder().build());
                    return;
                }
                nativeAdContainer.setVisibility(View.VISIBLE);
                adView.setVisibility(View.GONE);
                populateNativeAd(nativeAd);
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
        // Load the native ad.
        nativeAd.loadAd();


        // Both interstitials start loading here so one may be ready by the time the counter
        // reaches 5.
        loadGoogleInterstitial();
        loadFacebookInterstitial();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The loader is sized to the pack-list icon dimension and is stopped in onDestroy.
        iconLoader = new ThumbLoader(getResources().getDimensionPixelSize(R.dimen.sticker_item_in_pack_list));

        RecyclerView allStickerPacksListView = findViewById(R.id.list);
        // Two columns; the adapter reports 0 items until the first scan calls setPacks.
        allStickerPacksListView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new StickerAdapter(this);
        allStickerPacksListView.setAdapter(adapter);
        progressView = findViewById(R.id.progress);
        emptyView = findViewById(R.id.empty);
        findViewById(R.id.search).setOnClickListener(new SearchClickListener(this));
        // "numRun" is stored with commit, so the new count is on disk before maybeShowRatingDialog
        // runs.
        runCount = SplashActivity.prefs.getInt("numRun", 0);
        runCount++;
        SplashActivity.prefs.edit().putInt("numRun", runCount).commit();
        maybeShowRatingDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The stickers item uses a custom action view, so its clicks go to this ImageView listener
        // and never reach onOptionsItemSelected.
        ImageView icon = menu.findItem(R.id.stickers).getActionView().findViewById(R.id.stickers_i);
        Glide.with(this).asDrawable().load(R.drawable.sdfgzed).into(icon);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int adClick = SplashActivity.prefs.getInt("AdClick", 0);
                if (adClick < 5) adClick++;
                SplashActivity.prefsEditor.putInt("AdClick", adClick).apply();
                // On the fifth counted click, target 4 reaches the same DownStickesActivity screen
                // after the ad.
                if (adClick == 5) showInterstitialThen(4, null);
                else
                    startActivity(new Intent(StickerPacksActivity.this, DownStickesActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isNext", false));
            }
        });
        return true;
    }

    @Override
    public void onDestroy() {
        if (adView != null)
            adView.destroy();

        // Destroy interstitial ad before activity destruction
        if (interstitialAd != null)
            interstitialAd.destroy();
        // Stops the thumbnail loader started in onCreate before the activity is torn down.
        iconLoader.stop();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.search_stickers) {
            int adClick = SplashActivity.prefs.getInt("AdClick", 0);
            if (adClick < 5) adClick++;
            SplashActivity.prefsEditor.putInt("AdClick", adClick).apply();
            // Target 1 reaches DownSticker after the ad, matching the direct branch below.
            if (adClick == 5) showInterstitialThen(1, null);
            else
                startActivity(new Intent(StickerPacksActivity.this, DownSticker.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            return true;
        } else if (item.getItemId() == R.id.action_rate) {
            rateApp();
            return true;
        } else if (item.getItemId() == R.id.action_share) {
            shareApp();
            return true;
        } else if (item.getItemId() == R.id.action_privacy) {
            openPrivacyPolicy();
            return true;
        } else if (item.getItemId() == R.id.action_more) {
            openDeveloperPage();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // The action bar's Up arrow reuses onBackPressed, so it shares the counter and the
            // NextActivity target.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (adView != null)
            adView.destroy();
        super.onPause();
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Any change on the bar, user-made or not, stores "rating_status" as "rateok" before the
        // value is checked.
        SplashActivity.prefs.edit().putString("rating_status", "rateok").commit();
        // Example: 3.5 stars shows the rating_bad text and, about 3000 ms of uptime later, sets
        // "dontshowagain" and dismisses the dialog; 4 or more opens the store, sets the flag and
        // finishes this activity at once.
        if (rating < 4) {
            final TextView tvContent = dialogView.findViewById(R.id.tvContent);
            tvContent.setText(getString(R.string.rating_bad));

            final Handler handler = new Handler();
            final Runnable dismissDialog = new Runnable() {
                @Override
                public void run() {
                    SplashActivity.prefs.edit().putBoolean("dontshowagain", true).commit();
                    dialog.dismiss();
                }
            };

            // postAtTime takes an uptime-based time, so the delay is added to
            // SystemClock.uptimeMillis() and not to wall-clock time.
            handler.postAtTime(dismissDialog, SystemClock.uptimeMillis() + 3000);

        } else {
            rateApp();
            SplashActivity.prefs.edit().putBoolean("dontshowagain", true).commit();
            StickerPacksActivity.this.finish();
            dialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes are not checked; an empty grantResults, as after an interrupted request,
        // is treated as a denial and shows the request_permission dialog.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (loadTask != null) {
                loadTask.cancel(true);
            }
            loadTask = new LoadPacksTask(this);
            loadTask.execute();
            return;
        }
        MessageDialogFragment.newInstance(R.string.request_permission, false).show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public void onStart() {
        // A new scan starts on each onStart, so packs added while the app was in the background
        // appear when it returns.
        super.onStart();
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new LoadPacksTask(this);
        loadTask.execute();
    }

    @Override
    public void onStop() {
        // Cancelling here keeps a scan that finishes while the activity is stopped from touching
        // its views.
        super.onStop();
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    public class StickerAdapter extends RecyclerView.Adapter<PackViewHolder> {

        public StickerAdapter(StickerPacksActivity activity) {
            this.activity = activity;
        }
        final StickerPacksActivity activity;
        FolderScanner folders;

        @Override
        public int getItemCount() {

            // folders stays null until setPacks is called, so the list is empty before the first
            // scan ends.
            return folders == null ? 0 : folders.getFolderCount();
        }


        void setPacks(FolderScanner folders) {
            this.folders = folders;
            // notifyDataSetChanged rebinds every row, which also refreshes each row's "added"
            // state.
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(PackViewHolder holder, int position) {
            holder.bind(folders.getFolder(position));
        }

        @Override
        public PackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PackViewHolder(activity, activity.getLayoutInflater().inflate(
                    R.layout.sticker_pack_list_item, parent, false));
        }
    }

    /**
     * An inner, non-static class, so bind can reach iconLoader, enableStickerPack and the ad flow
     * of the enclosing activity.
     */
    class PackViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView infoView;
        View addButton;
        View addedView;
        ImageView iconView;

        PackViewHolder(StickerPacksActivity stickerPackListActivity, View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.title);
            this.infoView = itemView.findViewById(R.id.info);
            this.addButton = itemView.findViewById(R.id.add);
            this.addedView = itemView.findViewById(R.id.added);
            this.iconView = itemView.findViewById(R.id.icons);
        }

        void bind(StickerFolder folder) {
            this.titleView.setText(folder.folder.getName());
            // getQuantityString picks the plural form from the file count, and the same count
            // fills the format argument.
            this.infoView.setText(this.infoView.getResources().getQuantityString(R.plurals.stickers_count, folder.getFileCount(), folder.getFileCount()));
            // Math.min(1, count) loads only the first file as the row icon; with 0 files nothing
            // is loaded into iconView.
            for (int i = 0; i < Math.min(1, folder.getFileCount()); i++) {
                iconLoader.load(folder.getFilePath(i), this.iconView);
            }
            // A new listener is set on every bind, so a recycled row always acts on the folder it
            // currently shows.
            this.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enableStickerPack(folder);
                }
            });
            // INVISIBLE keeps the add button's space, while the "added" view is removed with GONE
            // when not needed.
            if (folder.enabled) {
                this.addButton.setVisibility(View.INVISIBLE);
                this.addedView.setVisibility(View.VISIBLE);
            } else {
                this.addButton.setVisibility(View.VISIBLE);
                this.addedView.setVisibility(View.GONE);
            }
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adClick = SplashActivity.prefs.getInt("AdClick", 0);
                    if (adClick < 5) adClick++;
                    SplashActivity.prefsEditor.putInt("AdClick", adClick).apply();
                    // Target 2 carries the folder, so openPackDetail opens the same pack after the
                    // ad.
                    if (adClick == 5) showInterstitialThen(2, folder);
                    else
                        openPackDetail(folder);
                }
            });
        }
    }

    class LoadPacksTask extends AsyncTask<Void, Void, FolderScanner> {

        final StickerPacksActivity activity;

        LoadPacksTask(StickerPacksActivity activity) {
            this.activity = activity;
        }

        /**
         * Runs on the background thread: each folder with a stored id is asked whether its pack is
         * already added, and folders without an id keep their enabled value unchanged.
         */
        protected FolderScanner loadPacks(Void... params) {
            FolderScanner folderScanner = new FolderScanner();
            for (StickerFolder sFolder : folderScanner.folders) {
                if (sFolder.getStoredId(activity.getApplicationContext()) != null) {
                    // The stored id was just found non-null, so getOrCreateId returns an existing
                    // id here rather than creating one.
                    sFolder.enabled = PackStatusChecker.isPackAdded(activity.getApplicationContext(), sFolder.getOrCreateId(activity.getApplicationContext()));
                }
            }
            return folderScanner;
        }

        /**
         * Runs on the main thread; hides the progress view and shows the empty view only when the
         * scan found 0 folders.
         */
        protected void onPacksLoaded(FolderScanner result) {
            activity.adapter.setPacks(result);
            activity.progressView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(result.getFolderCount() == 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        protected FolderScanner doInBackground(Void... params) {
            return loadPacks(params);
        }

        @Override
        protected void onPostExecute(FolderScanner result) {
            super.onPostExecute(result);
            onPacksLoaded(result);
        }
    }

    class SearchClickListener implements View.OnClickListener {

        final StickerPacksActivity activity;

        SearchClickListener(StickerPacksActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Delegates to the activity so the browser intent and its error handling stay in
            // openSearchInBrowser.
            activity.openSearchInBrowser();
        }
    }

    public void openPrivacyPolicy() {
        // Unlike the store helpers, this has no fallback and no catch if no app can open the page.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacypolicy.example/2018/10/information-we-collect-generally.html")));
    }
}
