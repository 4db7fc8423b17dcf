/*
 * Lists sticker categories from a local SQLite table in a two-column grid, with a native banner ad
 * in every fifth cell, and opens a detail screen for a tapped category. A background task reads
 * the table, interleaves ad placeholders and hands the rows to the adapter on the UI thread. The
 * adapter uses position % 5 to choose between an ad cell and a category cell, which matches where
 * the placeholders were put. Category taps and the back key share the AdClick counter in
 * SplashActivity's preferences. On its fifth count an interstitial is tried before the pending
 * action runs, Facebook first and then Google; action 1 opens a category's detail at its position,
 * and action 2 leaves through openNext.
 */
package obrodor.devs.CartoonSticker;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import unnamed.AdEventListener;
import unnamed.AdRequestParams;
import unnamed.AdMobInterstitial;
import unnamed.StickerCategory;

public class DownStickesActivity extends AppCompatActivity {
	RecyclerView recyclerView;
	SQLiteDatabase database;
	CategoryAdapter adapter;
	private InterstitialAd interstitialAd;
	private AdMobInterstitial googleInterstitial;
	/**
	 * The adapter holds this same list, and the load task adds rows to it on the UI thread;
	 * indexes 0, 5, 10 and so on are ad placeholders.
	 */
	ArrayList<StickerCategory> categories = new ArrayList<>();
	String query = "";

	/**
	 * Read from the starting intent's isNext extra; decides where openNext goes and is passed on
	 * to the detail screen.
	 */
	boolean isNext = false;

	/**
	 * Same rendering as in DownSticker, but into the given row's container with the native_ban2
	 * layout; it is called from each ad row's load callback.
	 */
	private void showNativeAd(RelativeLayout container, NativeBannerAd nativeAd) {
		nativeAd.unregisterView();

		// Add the ad choices view
		LinearLayout adLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_ban2, container, false);
		// A rebound row drops the ad it showed before.
		container.removeAllViews();
		container.addView(adLayout);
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
	 * Google fallback: shows that interstitial when loaded and defers the action to its close,
	 * else runs action 1 (detail for position) or 2 (openNext) at once.
	 */
	private void handleAdResult(final int action, final int position) {
		if (googleInterstitial.isLoaded()) {
			googleInterstitial.show();
			googleInterstitial.setAdListener(new AdEventListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					SplashActivity.prefsEditor.putInt("AdClick", 0).apply();

					googleInterstitial.loadAd(new AdRequestParams.Builder().build());

					if (action == 1) {
						openDetail(position);
					} else if (action == 2) {
						openNext();
					}
				}
			});
		} else if (action == 1) {
			openDetail(position);
		} else if (action == 2) {
			openNext();
		}

	}

	/**
	 * position indexes categories, which includes the ad placeholders; only category cells, at
	 * positions that are not multiples of 5, call this with a real position.
	 */
	private void openDetail(int position) {
		Intent intent = new Intent(DownStickesActivity.this, DownStickesDetailActivity.class);
		intent.putExtra("Category", categories.get(position).getName());
		intent.putExtra("Added", categories.get(position).getAdded());
		intent.putExtra("C_id", categories.get(position).getId());
		intent.putExtra("isnext", isNext);
		startActivity(intent);
	}

	/**
	 * Facebook interstitial first; when it is not loaded or reports an error, the same action and
	 * position go to handleAdResult.
	 */
	public void showInterstitialAd(final int action, final int position) {
		if (interstitialAd.isAdLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new InterstitialAdListener() {
				@Override
				public void onAdLoaded(Ad ad) {
				}

				@Override
				public void onError(Ad ad, AdError adError) {
					handleAdResult(action, position);
				}

				@Override
				public void onInterstitialDismissed(Ad ad) {
					loadInterstitialAd();
					SplashActivity.prefsEditor.putInt("AdClick", 0).apply();
					if (action == 1)
						openDetail(position);
					else if (action == 2)
						openNext();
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
		} else
			handleAdResult(action, position);
	}

	public void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(this, getString(R.string.fb_int7));
		interstitialAd.loadAd();
	}

	public void loadGoogleInterstitial() {
		googleInterstitial = new AdMobInterstitial(this);
		googleInterstitial.setAdUnitId(getString(R.string.google_int7));
		AdRequestParams adRequest = new AdRequestParams.Builder().build();
		googleInterstitial.loadAd(adRequest);
	}

	/**
	 * With CLEAR_TOP, if the target activity is already in the task, the activities above it are
	 * cleared instead of a second copy being stacked.
	 */
	public void openNext() {
		if (isNext)
			startActivity(new Intent(this, NextActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		else
			startActivity(new Intent(this, StickerPacksActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isnew", false));


	}


	/**
	 * Back never calls super; it leaves through openNext, directly or after the interstitial, so
	 * where it goes depends on isNext.
	 */
	@Override
	public void onBackPressed() {
		// the fifth counted click tries to show an interstitial first
		int clickCount = SplashActivity.prefs.getInt("AdClick", 0);
		if (clickCount < 5)
			clickCount++;
		SplashActivity.prefsEditor.putInt("AdClick", clickCount).apply();
		if (clickCount == 5) {
			showInterstitialAd(2, 0);
		} else {
			openNext();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_down_stickes);
		findViewById(R.id.add).setVisibility(View.GONE);
		// Opens the local db_sticker database, which the load task reads from tbl_StckCat.
		database = openOrCreateDatabase("db_sticker", MODE_PRIVATE, null);


		// The task starts before recyclerView and adapter are set; this works because
		// onPostExecute is delivered on the main thread, and that can only happen after onCreate
		// has returned.
		new LoadCategoriesTask().execute("");


		loadGoogleInterstitial();
		loadInterstitialAd();

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		getSupportActionBar().setDisplayShowHomeEnabled(true);

		getSupportActionBar().setTitle("Download Stickers");
		isNext = getIntent().getBooleanExtra("isNext", false);
		adapter = new CategoryAdapter(categories);
		recyclerView = findViewById(R.id.list);

		// Two columns; with no span lookup set, ad and category cells each take one column.
		GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);


	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	class LoadCategoriesTask extends AsyncTask {

		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Object doInBackground(Object... urls) {

			// The rows go into a list of the task's own; the adapter's list takes them on the UI thread.
			ArrayList<StickerCategory> rows = new ArrayList<>();
			// Columns 0, 1 and 2 of each row go, in that order, into the StickerCategory
			// constructor.
			Cursor cursor = database.rawQuery("SELECT * FROM tbl_StckCat ", null);
			if (cursor.moveToFirst()) {
				// j tracks the size of rows. j=0 adds an Ad at index 0 (j=1), then a category at 1
				// (j=2), then categories at 2 to 4 (j=5), then an Ad at 5 (j=6). So the
				// placeholders land where getItemViewType expects ads, and an empty table yields
				// an empty list with no placeholder.
				int j = 0;
				do {
					// an ad placeholder goes in front of every fifth slot
					if (j % 5 == 0) {
						j++;
						rows.add(new StickerCategory(0, "Ad", 0));
					}
					j++;
					StickerCategory category = new StickerCategory(cursor.getInt(0), cursor.getString(1), cursor.getInt(2));
					rows.add(category);
				} while (cursor.moveToNext());
			}
			cursor.close();

			return rows;
		}

		@Override
		protected void onPostExecute(Object rows) {


			// The rows join the list and the adapter is rebuilt, both on the UI thread.
			categories.addAll((ArrayList<StickerCategory>) rows);
			// A new adapter over the same list is attached, so the grid picks up the added rows.
			adapter = new CategoryAdapter(categories);
			recyclerView.setAdapter(adapter);

			adapter.notifyDataSetChanged();


		}
	}

	@Override
	public void onDestroy() {
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		super.onDestroy();
	}


	/**
	 * Binds the shared categories list; view type 1 is an ad cell and 2 a category cell, chosen by
	 * position alone and not by the item's content.
	 */
	class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		ArrayList<StickerCategory> items;

		public CategoryAdapter(ArrayList<StickerCategory> items) {
			this.items = items;
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		@Override
		public int getItemViewType(int position) {

			// every fifth row is an ad slot
			if (position % 5 == 0)
				return 1;
			else
				return 2;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


			if (viewType == 1) {

				return new AdViewHolder(getLayoutInflater().inflate(R.layout.ad_list_item, parent, false));

			} else {

				return new CategoryViewHolder(getLayoutInflater().inflate(R.layout.sticker_list_item, parent, false));
			}
		}

		@Override
		public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

			if (position % 5 != 0) {
				final CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
				categoryHolder.title.setText(items.get(position).getName());
				// The icon address is a server base from the sticker.server system property, or a
				// fixed default when it is unset, followed by a Cartoon folder path and the
				// category name with .png.
				String url = System.getProperty("sticker.server", "http://stickers-cdn.example/") + "StickerMaker/stickers/Cartoon/"+
						items.get(position).getName() + ".png";
				Glide.with(DownStickesActivity.this).load(url).into(categoryHolder.icon);
				// The listener captures this bind's position and uses the same counter rule as the
				// back key, with action 1 so the detail opens after any interstitial.
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						int clickCount = SplashActivity.prefs.getInt("AdClick", 0);
						if (clickCount < 5)
							clickCount++;
						SplashActivity.prefsEditor.putInt("AdClick", clickCount).apply();
						if (clickCount == 5) {
							showInterstitialAd(1, position);
						} else {
							openDetail(position);
						}


					}
				});

			} else {

				final AdViewHolder adHolder = (AdViewHolder) holder;
				// Every bind of an ad cell requests a new native ad, replacing the one the holder
				// had, so a recycled row reloads its ad.
				adHolder.nativeAd = new NativeBannerAd(DownStickesActivity.this, getResources().getString(R.string.fb_nb8));

				// Set a listener to get notified on changes or when the native ad is loaded.
				adHolder.nativeAd.setAdListener(new NativeAdListener() {

					@Override
					public void onAdLoaded(Ad ad) {
						// A callback for an ad the holder has since replaced no longer matches
						// adHolder.nativeAd, so the row shows the Google banner; the newest
						// request can still render the native ad when it loads.
						if (adHolder.nativeAd == null || adHolder.nativeAd != ad) {
							adHolder.adContainer.setVisibility(View.GONE);
							adHolder.adView.setVisibility(View.VISIBLE);
							adHolder.adView.loadAd(new AdRequestParams.Builder().build());
							return;
						}
						// Inflate Native Ad into Container
						adHolder.adContainer.setVisibility(View.VISIBLE);
						adHolder.adView.setVisibility(View.GONE);
						showNativeAd(adHolder.adContainer, adHolder.nativeAd);
					}

					@Override
					public void onError(Ad ad, AdError adError) {
						adHolder.adContainer.setVisibility(View.GONE);
						adHolder.adView.setVisibility(View.VISIBLE);
						adHolder.adView.loadAd(new AdRequestParams.Builder().build());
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
				adHolder.nativeAd.loadAd();
			}

		}

		public class CategoryViewHolder extends RecyclerView.ViewHolder {
			TextView title;
			ImageView icon;

			public CategoryViewHolder(View itemView) {
				super(itemView);
				title = itemView.findViewById(R.id.title);
				icon = itemView.findViewById(R.id.icon);
			}
		}

		/**
		 * Holds the row's Google AdView and native container, plus the native ad last requested
		 * for this row.
		 */
		class AdViewHolder extends RecyclerView.ViewHolder {
			private NativeBannerAd nativeAd;
			private AdView adView;
			private RelativeLayout adContainer;

			public AdViewHolder(View convertView) {

				super(convertView);
				adView = convertView.findViewById(R.id.adView);
				adContainer = convertView.findViewById(R.id.native_banner_ad_container);
			}
		}
	}


}
