/*
 * Shows one sticker category as a two-column grid, downloads its files into a folder on external
 * storage and offers that folder to a sticker-pack enable intent. LoadStickersTask reads the
 * category's rows from the local "db_sticker" database and inserts placeholders so every fifth
 * position is an ad. StickerAdapter fills those positions with a Facebook native banner, or a
 * Google banner if that fails. Download, add and back share an "AdClick" counter in
 * SplashActivity's preferences, and every fifth use first shows an interstitial before running the
 * action by task code. DownloadTask fetches the files behind a modal dialog and, on success, marks
 * the category as added.
 */
package obrodor.devs.CartoonSticker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdRequestParams;
import unnamed.AdMobInterstitial;
import unnamed.AdEventListener;
import unnamed.MessageDialogFragment;
import unnamed.StickerFolder;
import unnamed.StickerItem;
import unnamed.PackStatusChecker;
import unnamed.WalsLog;

/**
 * Fields are shared between onCreate, the click handlers, both tasks' UI-thread callbacks and the
 * adapter; the dialog-related fields stay null until a DownloadTask starts.
 */
public class DownStickesDetailActivity extends AppCompatActivity {
    /**
     * Banner inside the download dialog; only DownloadTask.onPreExecute assigns it, so onPause and
     * onDestroy check it for null before destroying it.
     */
    private AdView adView;
    /**
     * Facebook interstitial, replaced by a fresh instance in loadInterstitialAd after each
     * dismissal.
     */
    private InterstitialAd interstitialAd;
    /**
     * Google interstitial, tried when the Facebook one is not loaded or reports an error.
     */
    private AdMobInterstitial googleInterstitialAd;
    RelativeLayout adContainer;
    public NativeBannerAd nativeBannerAd;
    AlertDialog dialog;
    AlertDialog.Builder dialogBuilder;
    SQLiteDatabase database;
    TextView messageView;
    ProgressBar progressBar;
    Button okButton;
    String fileName;
    StickerAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Overwritten by onDownloadFinished with the result text before the dialog shows it.
     */
    String message = "Download Successfully Complete.";
    /**
     * Root of external storage plus the category name, set in onCreate; it is both the download
     * target and the folder handed to StickerFolder.
     */
    File directory;
    /**
     * Path of the last file whose byte count matched its Content-Length; it is only logged.
     */
    String filePath;
    StickerFolder stickerPack;
    /**
     * Backing list of the adapter, holding sticker rows and "Ad" placeholder entries at every
     * fifth position.
     */
    ArrayList<StickerItem> stickers = new ArrayList<>();
    String category="";
    Button downloadButton, addPackButton;
    /**
     * Taken from the "Added" extra; a value of 1 together with an existing directory makes
     * onCreate show the add state straight away.
     */
    int added=0;
    /**
     * Row id in tbl_StckCat that a successful download marks as added; 0 when the extra is
     * missing.
     */
    int catId=0;

    /**
     * Fills an ad container with a fresh layout for a loaded native banner. unregisterView runs
     * first so the ad is not bound to views of an earlier layout; only the title and
     * call-to-action views are registered as clickable, with the icon view passed separately.
     */
    private void populateNativeAd(RelativeLayout adContainer, NativeBannerAd nativeBannerAd,int layoutId) {
        nativeBannerAd.unregisterView();
        // Inflated with attachToRoot false so it can be added explicitly after the container is
        // cleared.
        LinearLayout adLayout = (LinearLayout) LayoutInflater.from(this).inflate(layoutId, adContainer, false);
        // A rebound row drops the ad it showed before.
        adContainer.removeAllViews();
        adContainer.addView(adLayout);

        RelativeLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeBannerAd, true);
        // Index 0 puts the AdChoices view before any other child of its container.
        adChoicesContainer.addView(adChoicesView, 0);
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ?
                        View.VISIBLE :
                        View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adLayout, nativeAdIconView, clickableViews);
    }
    /**
     * Second ad path, used when the Facebook interstitial is not loaded or fails. It shows the
     * Google interstitial if loaded and runs the task when it closes; otherwise it runs the task
     * at once. Task 1 starts the download, 2 returns to DownStickesActivity and 3 sends the
     * enable-pack intent; other values do nothing.
     */
    private void runAfterAd(final int task)
    {
        if (googleInterstitialAd.isLoaded()) {
            googleInterstitialAd.show();
            googleInterstitialAd.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Closing the ad resets the shared counter, so the next ad comes after five
                    // more actions, and a new request prepares the next show.
                    SplashActivity.prefsEditor.putInt("AdClick", 0).apply();
                    googleInterstitialAd.loadAd(new AdRequestParams.Builder().build());
                    if (task==1) startDownload();
                    else if (task==2)
                        startActivity(new Intent(DownStickesDetailActivity.this, DownStickesActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isNext", getIntent().getBooleanExtra("isnext", false)));
                    else if (task==3) addStickerPack();
                }
            });
        } else {
            // With no ad ready the counter is not reset here, so it stays at 5 and the next action
            // goes down the ad path again.
            if (task==1) startDownload();
            else if (task==2)
                startActivity(new Intent(DownStickesDetailActivity.this, DownStickesActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isNext", getIntent().getBooleanExtra("isnext", false)));
            else if (task==3) addStickerPack();
        }
    }
    /**
     * Builds a StickerFolder for the download directory and refreshes whether the pack is already
     * added. If the folder holds at least StickerProvider.MIN_STICKER_COUNT files, it sends the
     * enable intent with the pack id, provider authority and name under request code 1, which
     * onActivityResult handles. With fewer files a message dialog is shown instead.
     */
    private void addStickerPack() {
        stickerPack = new StickerFolder(directory);
        // Recomputed here because the pack state may have changed since onCreate; updateButtons
        // reads this flag.
        stickerPack.enabled = PackStatusChecker.isPackAdded(getApplicationContext(), stickerPack.getOrCreateId(getApplicationContext()));
        if (stickerPack == null) {
            return;
        }

        if (stickerPack.files != null && stickerPack.files.length >= StickerProvider.MIN_STICKER_COUNT) {

            Intent intent = new Intent();
            intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
            intent.putExtra("sticker_pack_id", stickerPack.getOrCreateId(this));
            intent.putExtra("sticker_pack_authority", StickerProvider.AUTHORITY);
            intent.putExtra("sticker_pack_name", stickerPack.getName());
            try {
                // The buttons switch before the intent starts, using the enabled state read just
                // above.
                updateButtons();
                startActivityForResult(intent, 1);
            } catch (ActivityNotFoundException e) {
                // When no app handles the action, only a toast with the exception message appears,
                // and the buttons stay as updated.
                Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else {
            MessageDialogFragment.newInstance(R.string.too_few_stickers, false).show(getSupportFragmentManager(), "error_dialog");
        }
    }
    /**
     * Entry point for an action that is due an ad. A loaded Facebook interstitial is shown and the
     * task runs when it is dismissed. If it is not loaded, or reports an error, the task goes to
     * runAfterAd, which tries the Google ad next.
     */
    public void showInterstitialThen(final int task) {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError error) {
                    // An error after show hands the task to the Google path, so it still runs once
                    // either ad closes or neither is ready.
                    runAfterAd(task);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // A new InterstitialAd replaces the dismissed one, so the next isAdLoaded
                    // check refers to a fresh request.
                    loadInterstitialAd();
                    SplashActivity.prefsEditor.putInt("AdClick", 0).apply();
                    if (task==1) startDownload();
                    else if (task==2)
                        startActivity(new Intent(DownStickesDetailActivity.this, DownStickesActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isNext", getIntent().getBooleanExtra("isnext", false)));
                    else if (task==3) addStickerPack();
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }
            });
        } else {
            runAfterAd(task);
        }
    }

    /**
     * Each call replaces the field with a new instance and starts its load.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_int8));
        interstitialAd.loadAd();
    }
    /**
     * Creates the Google interstitial and requests its first ad; later requests are made in
     * runAfterAd's close handler.
     */
    public void loadGoogleInterstitial()
    {
        googleInterstitialAd = new AdMobInterstitial(this);
        googleInterstitialAd.setAdUnitId(getString(R.string.google_int8));
        AdRequestParams adRequest = new AdRequestParams.Builder().build();
        googleInterstitialAd.loadAd(adRequest);
    }
    /**
     * Disables the download button for the whole run so it cannot be pressed again mid-download;
     * onDownloadFinished enables it again only on failure.
     */
    public void startDownload()
    {

        downloadButton.setEnabled(false);
        downloadButton.setClickable(false);
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.execute("");
    }
    /**
     * Reads the category name, added flag and category id from the intent, opens the local
     * database and starts loading rows in the background. The grid first gets an adapter over the
     * still-empty list.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_stickes);
        loadGoogleInterstitial();
        loadInterstitialAd();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        category=getIntent().getStringExtra("Category");
        added=getIntent().getIntExtra("Added",0);
        catId=getIntent().getIntExtra("C_id",0);
        getSupportActionBar().setTitle(category+" Stickers");
        // Example: category "Animals" gives a folder named Animals at the root of external
        // storage.
        directory = new File(Environment.getExternalStorageDirectory() + "/"+category);
        database = openOrCreateDatabase("db_sticker", MODE_PRIVATE, null);
        LoadStickersTask loadTask = new LoadStickersTask();
        // The task's onPostExecute is posted to the main thread and runs after onCreate returns,
        // so recyclerView and adapter are assigned by then.
        loadTask.execute("");
        recyclerView = findViewById(R.id.list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StickerAdapter(stickers);
        recyclerView.setAdapter(adapter);

        // The pack state read here decides which button updateButtons shows.
        stickerPack = new StickerFolder(directory);
        stickerPack.enabled = PackStatusChecker.isPackAdded(this.getApplicationContext(), stickerPack.getOrCreateId(this.getApplicationContext()));
        downloadButton = findViewById(R.id.add);
        addPackButton = findViewById(R.id.added);
        addPackButton.setVisibility(View.GONE);
        // Unless the category is flagged as added and its folder exists, the download button stays
        // and the add button stays hidden.
        if (added==1 && directory.exists()) updateButtons();

        addPackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Reads the counter, raises it to at most 5 and stores it; reaching 5 shows an ad
                // first. Example: a stored 4 becomes 5 and the ad path runs; a stored 2 becomes 3
                // and the pack is added at once.
                int clickCount=SplashActivity.prefs.getInt("AdClick", 0);
                if(clickCount<5) clickCount++;
                SplashActivity.prefsEditor.putInt("AdClick",clickCount).apply();
                if(clickCount==5) showInterstitialThen(3);
                else addStickerPack();
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Uses the same counter as the add button and back, so any mix of these actions
                // counts toward the same fifth use.
                int clickCount=SplashActivity.prefs.getInt("AdClick", 0);
                if(clickCount<5) clickCount++;
                SplashActivity.prefsEditor.putInt("AdClick",clickCount).apply();
                if(clickCount==5) showInterstitialThen(1);
                else startDownload();

            }
        });

    }

    /**
     * Switches from the download state to the add state; called on create for already-added
     * categories, after a successful download and before the enable intent.
     */
    public void updateButtons() {
        downloadButton.setVisibility(View.GONE);
        // the "add to WhatsApp" button only shows while the pack is not added yet
        addPackButton.setVisibility(stickerPack.enabled ? View.GONE : View.VISIBLE);
    }

    /**
     * Releases the dialog banner, if a download ever ran, and the Facebook interstitial before the
     * activity goes.
     */
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Destroys the dialog banner, when one exists, each time the activity pauses.
     */
    public void onPause() {
        if (adView != null) {
            adView.destroy();
        }
        super.onPause();
    }

    /**
     * Handles the reply to the enable intent sent with request code 1. Acceptance closes this
     * screen. A cancel that carries a "validation_error" extra is logged through WalsLog, and
     * other cancels do nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                finish();
            } else if (resultCode == RESULT_CANCELED && intent != null) {
                String validationError = intent.getStringExtra("validation_error");
                if (validationError != null) {
                    WalsLog.logError("Validation failed:" + validationError);
                }
            }
        }
    }

    /**
     * Back counts toward the shared counter. Either way it opens DownStickesActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, forwarding the incoming "isnext" boolean as "isNext", instead of
     * just finishing.
     */
    public void onBackPressed() {
        int clickCount=SplashActivity.prefs.getInt("AdClick", 0);
        if(clickCount<5) clickCount++;
        SplashActivity.prefsEditor.putInt("AdClick",clickCount).apply();
        if(clickCount==5) showInterstitialThen(2);
        else
            startActivity(new Intent(DownStickesDetailActivity.this, DownStickesActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isNext", getIntent().getBooleanExtra("isnext", false)));

    }

    /**
     * The action bar home arrow, enabled in onCreate, goes through onBackPressed, so it also
     * counts toward the ad counter.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    /**
     * Grid adapter over the shared stickers list. Positions divisible by 5 get view type 1 and the
     * rest type 2, matching where LoadStickersTask puts its "Ad" placeholders.
     */
    class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<StickerItem> items;

        /**
         * Holds both a Google banner and a container for a native banner; the listener in
         * onBindViewHolder makes one of them visible.
         */
        class AdViewHolder extends RecyclerView.ViewHolder {
            private AdView adView;
            private RelativeLayout adContainer;
            private NativeBannerAd nativeAd;

            public AdViewHolder(View view) {
                super(view);
                adView = view.findViewById(R.id.adView);
                adContainer = view.findViewById(R.id.native_banner_ad_container);
            }
        }

        /**
         * Reuses the sticker pack list layout, hiding its title, info and both buttons so only the
         * image shows.
         */
        public class StickerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public StickerViewHolder(View view) {
                super(view);
                view.findViewById(R.id.title).setVisibility(View.GONE);
                view.findViewById(R.id.info).setVisibility(View.GONE);
                view.findViewById(R.id.add).setVisibility(View.GONE);
                view.findViewById(R.id.added).setVisibility(View.GONE);
                this.imageView = view.findViewById(R.id.icons);
            }
        }

        public StickerAdapter(ArrayList<StickerItem> items) {
            this.items = items;
        }

        /**
         * viewType comes from getItemViewType, so 1 means an ad row.
         */
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (viewType == 1) {
                return new AdViewHolder(getLayoutInflater().inflate(R.layout.ad_list_item, viewGroup, false));
            }
            return new StickerViewHolder(getLayoutInflater().inflate(R.layout.sticker_pack_list_item, viewGroup, false));
        }

        /**
         * Ad rows get a new NativeBannerAd on every bind. If that same ad loads, its native layout
         * is shown; otherwise the container is hidden and the banner loads. Sticker rows load
         * their image with Glide from the server base plus "StickerMaker/stickers/Cartoon/", the
         * folder and the file name.
         */
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (position % 5 == 0) {
                final AdViewHolder holder = (AdViewHolder) viewHolder;
                // The new ad is stored on the holder before loading, so the listener can tell
                // whether a result belongs to the holder's current ad.
                holder.nativeAd = new NativeBannerAd(DownStickesDetailActivity.this, getResources().getString(R.string.fb_nb7));
                holder.nativeAd.setAdListener(new NativeAdListener() {
                    public void onAdLoaded(Ad ad) {
                        // A result for an ad the holder no longer holds, after a rebind, switches
                        // the slot to the banner instead of showing that ad.
                        if (holder.nativeAd == null || holder.nativeAd != ad) {
                            holder.adContainer.setVisibility(View.GONE);
                            holder.adView.setVisibility(View.VISIBLE);
                            holder.adView.loadAd(new AdRequestParams.Builder().build());
                            return;
                        }
                        holder.adContainer.setVisibility(View.VISIBLE);
                        holder.adView.setVisibility(View.GONE);
                        populateNativeAd(holder.adContainer, holder.nativeAd,R.layout.native_ban1);
                    }

                    public void onAdClicked(Ad ad) {
                    }

                    // On a native error the Google banner takes the slot.
                    public void onError(Ad ad, AdError error) {
                        holder.adContainer.setVisibility(View.GONE);
                        holder.adView.setVisibility(View.VISIBLE);
                        holder.adView.loadAd(new AdRequestParams.Builder().build());
                    }

                    public void onMediaDownloaded(Ad ad) {
                    }

                    public void onLoggingImpression(Ad ad) {
                    }
                });
                holder.nativeAd.loadAd();
            } else {
                StickerViewHolder stickerViewHolder = (StickerViewHolder) viewHolder;
                // The base comes from the "sticker.server" system property, with a built-in
                // default, and downloadStickers builds the same path. Example: folder "a" and file
                // "b.webp" give base + "StickerMaker/stickers/Cartoon/a/b.webp".
                String url = System.getProperty("sticker.server", "http://stickers-host.example/") + "StickerMaker/stickers/Cartoon/" + items.get(position).getFolder() + "/" + items.get(position).getFileName();
                Glide.with(DownStickesDetailActivity.this).load(url).into(stickerViewHolder.imageView);
            }
        }

        public int getItemCount() {
            return items.size();
        }

        /**
         * Example: positions 0, 5 and 10 are type 1, and positions 1 to 4 are type 2.
         */
        public int getItemViewType(int position) {
            return position % 5 == 0 ? 1 : 2;
        }


    }

    /**
     * Downloads every sticker file of the category behind a modal dialog. onPreExecute builds the
     * dialog, and progress and the result reach onDownloadProgress and onDownloadFinished on the
     * UI thread.
     */
    class DownloadTask extends AsyncTask<String, Integer, Boolean> {

        protected Boolean doInBackground(String... params) {
            return downloadStickers(params);
        }

        protected void onPostExecute(Boolean success) {
            onDownloadFinished(success);
        }

        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the dialog only closes through the OK button shown when the run
            // ends.
            dialogBuilder = new AlertDialog.Builder(DownStickesDetailActivity.this);
            View dialogView = LayoutInflater.from(DownStickesDetailActivity.this).inflate(R.layout.dialog_down, null);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(false);
            // Stored in the activity field so onPause and onDestroy can destroy it.
            adView = dialogView.findViewById(R.id.adView);

            adContainer = dialogView.findViewById(R.id.native_banner_ad_container);
            nativeBannerAd = new NativeBannerAd(DownStickesDetailActivity.this, getResources().getString(R.string.fb_nb6));
            nativeBannerAd.setAdListener(new NativeAdListener() {
                public void onAdLoaded(Ad ad) {
                    // Same rule as in the adapter: a result for an ad other than the current one
                    // falls back to the Google banner.
                    if (nativeBannerAd == null || nativeBannerAd != ad) {
                        adContainer.setVisibility(View.GONE);
                        adView.setVisibility(View.VISIBLE);
                        adView.loadAd(new AdRequestParams.Builder().build());
                        return;
                    }
                    adContainer.setVisibility(View.VISIBLE);
                    adView.setVisibility(View.GONE);
                    populateNativeAd(adContainer, nativeBannerAd, R.layout.native_ban);
                }

                public void onAdClicked(Ad ad) {
                }

                public void onError(Ad ad, AdError error) {
                    adContainer.setVisibility(View.GONE);
                    adView.setVisibility(View.VISIBLE);
                    adView.loadAd(new AdRequestParams.Builder().build());
                }

                public void onMediaDownloaded(Ad ad) {
                }

                public void onLoggingImpression(Ad ad) {
                }
            });
            nativeBannerAd.loadAd();
            messageView = dialogView.findViewById(R.id.txtmsg);
            messageView.setText("Downloading...");
            okButton = dialogView.findViewById(R.id.btnok);
            okButton.setVisibility(View.GONE);
            progressBar = dialogView.findViewById(R.id.bar);
            // Stays indeterminate until the first progress value arrives.
            progressBar.setIndeterminate(true);
            dialog = dialogBuilder.create();
            dialog.show();
        }

        protected void onProgressUpdate(Integer... progress) {
            onDownloadProgress(progress);
        }

        /**
         * For each tbl_sticker row of the category it builds a URL from columns 3 and 2, creates
         * the directory if missing, and copies the response body into a file named after the last
         * URL segment. An IOException in any copy, or any failure outside the per-file block such
         * as the query, makes it return false. A MalformedURLException is only printed and does
         * not change the result.
         */
        protected Boolean downloadStickers(String... params) {
            Cursor cursor;
            // Cleared when a sticker file fails to download, so the task then reports the error.
            boolean complete = true;
            try {
                cursor = database.rawQuery("SELECT * FROM tbl_sticker WHERE s_cat = ?", new String[]{String.valueOf(category)});
                if (cursor.moveToFirst()) {
                    do {
                        String url = System.getProperty("sticker.server", "http://stickers-host.example/") + "StickerMaker/stickers/Cartoon/" + cursor.getString(3) + "/" + cursor.getString(2);
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                        try {
                            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                            httpURLConnection.setRequestMethod("GET");
                            httpURLConnection.setDoOutput(false);
                            httpURLConnection.connect();
                            // fileName is also read on the UI thread by onDownloadProgress to name
                            // the file in progress.
                            fileName = url.substring(url.lastIndexOf('/') + 1);
                            Log.i("Local filename:", "" + fileName);
                            File file = new File(directory, fileName);
                            // createNewFile leaves an existing file alone, and FileOutputStream
                            // then truncates it, so a new run overwrites earlier copies.
                            file.createNewFile();
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            InputStream inputStream = httpURLConnection.getInputStream();
                            int contentLength = httpURLConnection.getContentLength();
                            byte[] buffer = new byte[1024];
                            int downloadedSize = 0;
                            while (true) {
                                int read = inputStream.read(buffer);
                                // read returns -1 at end of stream, which ends the copy.
                                if (read <= 0) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                                downloadedSize += read;
                                // Percent of the current file, not of the whole category. Example:
                                // with a Content-Length of 4096, the first 1024 bytes publish 25.
                                publishProgress((downloadedSize * 100) / contentLength);
                                Log.i("Progress==>", "downloadedSize:" + downloadedSize + "totalSize:" + contentLength);
                            }
                            fileOutputStream.close();
                            inputStream.close();
                            httpURLConnection.disconnect();
                            // Set only when the bytes read equal the Content-Length header.
                            if (downloadedSize == contentLength) {
                                filePath = file.getPath();
                            }
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            filePath = null;
                            complete = false;
                            e.printStackTrace();
                        }
                        Log.i("filepath:", " " + filePath);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                return complete;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * On success it switches the buttons via updateButtons and sets is_added=1 in tbl_StckCat
         * for catId. Either way the dialog shows the result text, hides the bar and shows an OK
         * button that dismisses it.
         */
        protected void onDownloadFinished(Boolean success) {
            super.onPostExecute(success);
            if (success) {
                updateButtons();
                database.execSQL("UPDATE tbl_StckCat SET is_added=1 WHERE c_id=" + catId);
                message = "Download Successfully";
            } else {
                message = "Error: Try Again";
                // The button comes back so the download can be tried again.
                downloadButton.setEnabled(true);
                downloadButton.setClickable(true);
            }
            messageView.setText(message);
            progressBar.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
            okButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }

        /**
         * The first update switches the bar to a determinate 0 to 100 range.
         */
        protected void onDownloadProgress(Integer... progress) {
            super.onProgressUpdate(progress);
            progressBar.setIndeterminate(false);
            progressBar.setMax(100);
            progressBar.setProgress(progress[0]);
            // Text changes only for values strictly between 0 and 100, so 0 and 100 leave the
            // previous text in place.
            if (progress[0] < 100 && progress[0] > 0) {
                messageView.setText(progress[0] + " %\n\n Download image : " + fileName);
            }
        }
    }

    /**
     * Loads the category's sticker rows in the background and builds the adapter list with an "Ad"
     * placeholder before each run of four stickers.
     */
    class LoadStickersTask extends AsyncTask<Object, Void, Object> {

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Object doInBackground(Object... params) {
            int count=0;
            // The rows go into a list of the task's own; the adapter's list takes them on the UI thread.
            ArrayList<StickerItem> rows = new ArrayList<>();
            Cursor cursor = database.rawQuery("SELECT * FROM tbl_sticker WHERE s_cat = ?", new String[]{String.valueOf(category)});
            if (cursor.moveToFirst()) {
                do {
                    // every fifth grid slot is reserved for an ad
                    if (count % 5 == 0) {
                        rows.add(new StickerItem(0, "Ad", "Ad", "Ad"));
                        count++;
                    }
                    count++;
                    // Columns 0 to 3 are passed to StickerItem in order.
                    rows.add(new StickerItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
                } while (cursor.moveToNext());
            }
            cursor.close();
            return rows;
        }

        protected void onPostExecute(Object rows) {
            // Runs on the UI thread, so the adapter's list changes there; a new adapter is then
            // set over the same list.
            stickers.addAll((ArrayList<StickerItem>) rows);
            adapter = new StickerAdapter(stickers);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
