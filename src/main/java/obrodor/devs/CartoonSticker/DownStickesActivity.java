package obrodor.devs.CartoonSticker;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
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

import com.facebook.ads.AdIconView;
import com.facebook.ads.c;
import com.facebook.ads.d;
import com.facebook.ads.i;
import com.facebook.ads.r;
import com.facebook.ads.s;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.GoogleAdListener;
import unnamed.GoogleAdRequest;
import unnamed.GoogleInterstitial;
import unnamed.ImageLoader;
import unnamed.StickerCategory;

public class DownStickesActivity extends BaseActivity {
	RecyclerView recyclerView;
	SQLiteDatabase database;
	StickerAdapter adapter;
	private i interstitialAd;
	private GoogleInterstitial googleInterstitial;
	ArrayList<StickerCategory> categories = new ArrayList<>();
	String query = "";

	/**
	 * Chooses the screen that back navigation returns to; the value comes from the "isNext" intent
	 * extra.
	 */
	boolean isNext = false;

	private void showNativeAd(RelativeLayout container, s nativeAd) {
		nativeAd.u();

		// Add the ad choices view
		LinearLayout adChoicesContainer = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_ban2, container, false);
		container.addView(adChoicesContainer);
		RelativeLayout adChoicesContainer1 = (RelativeLayout) adChoicesContainer.findViewById(R.id.ad_choices_container);
		c adOptionsView = new c(this, nativeAd, true);
		adChoicesContainer1.addView(adOptionsView, 0);

		// Create native UI using the ad metadata.
		TextView nativeAdTitle = (TextView) adChoicesContainer.findViewById(R.id.native_ad_title);
		TextView nativeAdSocialContext = (TextView) adChoicesContainer.findViewById(R.id.native_ad_social_context);
		TextView sponsoredLabel = (TextView) adChoicesContainer.findViewById(R.id.native_ad_sponsored_label);
		AdIconView nativeAdIcon = (AdIconView) adChoicesContainer.findViewById(R.id.native_icon_view);
		Button nativeAdCallToAction = (Button) adChoicesContainer.findViewById(R.id.native_ad_call_to_action);

		// Set the Text.
		nativeAdCallToAction.setText(nativeAd.n());
		nativeAdCallToAction.setVisibility(nativeAd.k() ? View.VISIBLE : View.INVISIBLE);
		nativeAdTitle.setText(nativeAd.m());
		nativeAdSocialContext.setText(nativeAd.o());
		sponsoredLabel.setText(nativeAd.p());

		// Create a list of clickable views
		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);

		// Register the Title and CTA button to listen for clicks.
		nativeAd.a(adChoicesContainer, nativeAdIcon, clickableViews);

	}

	/**
	 * Google fallback for the Facebook interstitial. Action 1 opens the detail for a position and
	 * action 2 goes back. The counter resets only when the ad is closed.
	 */
	private void handleAdResult(final int action, final int position) {
		if (googleInterstitial.a()) {
			googleInterstitial.b();
			googleInterstitial.a(new GoogleAdListener() {
				@Override
				public void c() {
					super.c();
					SplashActivity.prefsEditor.putInt("AdClick", 0).apply();

					googleInterstitial.a(new GoogleAdRequest.Builder().a());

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

	private void openDetail(int position) {
		Intent intent = new Intent(DownStickesActivity.this, DownStickesDetailActivity.class);
		// The position must point at a real category, never at an ad placeholder row.
		intent.putExtra("Category", categories.get(position).getName());
		intent.putExtra("Added", categories.get(position).getAdded());
		intent.putExtra("C_id", categories.get(position).getId());
		// Passed on so the detail screen can return to the same parent.
		intent.putExtra("isnext", isNext);
		startActivity(intent);
	}

	/**
	 * The position is used only with action 1; back passes 0, which is ignored.
	 */
	public void showInterstitialAd(final int action, final int position) {
		if (interstitialAd.c()) {
			interstitialAd.d();
			interstitialAd.a(new com.facebook.ads.a() {
				@Override
				public void a(com.facebook.ads.b ad) {
				}

				@Override
				public void a(com.facebook.ads.b ad, d adError) {
					handleAdResult(action, position);
				}

				@Override
				public void d(com.facebook.ads.b ad) {
					loadInterstitialAd();
					SplashActivity.prefsEditor.putInt("AdClick", 0).apply();
					if (action == 1)
						openDetail(position);
					else if (action == 2)
						openNext();
				}


				@Override
				public void b(com.facebook.ads.b ad) {

				}

				@Override
				public void c(com.facebook.ads.b ad) {

				}

				@Override
				public void e(com.facebook.ads.b ad) {

				}
			});
		} else
			handleAdResult(action, position);
	}

	public void loadInterstitialAd() {
		interstitialAd = new i(this, getString(R.string.fb_int7));
		interstitialAd.a();
	}

	public void loadGoogleInterstitial() {
		googleInterstitial = new GoogleInterstitial(this);
		googleInterstitial.a(getString(R.string.google_int7));
		GoogleAdRequest adRequest = new GoogleAdRequest.Builder().a();
		googleInterstitial.a(adRequest);
	}

	public void openNext() {
		// CLEAR_TOP brings back an existing instance of the target screen instead of stacking a
		// new copy above this one.
		if (isNext)
			startActivity(new Intent(this, NextActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		else
			startActivity(new Intent(this, StickerPacksActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isnew", false));


	}


	@Override
	public void onBackPressed() {
		// the fifth counted click tries to show an interstitial first
		int loops = SplashActivity.prefs.getInt("AdClick", 0);
		if (loops < 5)
			loops++;
		SplashActivity.prefsEditor.putInt("AdClick", loops).apply();
		if (loops == 5) {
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
		database = openOrCreateDatabase("db_sticker", MODE_PRIVATE, null);


		// The load runs off the UI thread; the empty adapter set below is replaced once the rows
		// arrive.
		new LoadCategoriesTask().execute("");


		loadGoogleInterstitial();
		loadInterstitialAd();

		g().a(true);

		g().d(true);

		// The title is set in code, so it overrides whatever title the layout provides.
		g().a("Download Stickers");
		isNext = getIntent().getBooleanExtra("isNext", false);
		adapter = new StickerAdapter(categories);
		recyclerView = (RecyclerView) findViewById(R.id.list);

		GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
		recyclerView.setLayoutManager(mLayoutManager);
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

			Cursor mCursor = database.rawQuery("SELECT * FROM tbl_StckCat ", null);
			if (mCursor.moveToFirst()) {
				int j = 0;
				// j counts list slots including placeholders, which places an ad at slots 0, 5, 10
				// and so on. For example: Ad, c1, c2, c3, c4, Ad, c5.
				do {
					// an ad placeholder goes in front of every fifth slot
					if (j % 5 == 0) {
						j++;
						// The id 0 and the name "Ad" mark a placeholder. The adapter picks view
						// types by position, not by these values.
						categories.add(new StickerCategory(0, "Ad", 0));
					}
					j++;
					StickerCategory category = new StickerCategory(mCursor.getInt(0), mCursor.getString(1), mCursor.getInt(2));
					categories.add(category);
				} while (mCursor.moveToNext());
			}
			// An empty table adds no rows at all, not even an ad slot.
			mCursor.close();

			return true;
		}

		@Override
		protected void onPostExecute(Object success) {


			// The adapter is rebuilt on the UI thread after the background fill.
			adapter = new StickerAdapter(categories);
			recyclerView.setAdapter(adapter);

			adapter.notifyDataSetChanged();


		}
	}

	@Override
	public void onDestroy() {
		if (interstitialAd != null) {
			interstitialAd.b();
		}
		super.onDestroy();
	}


	class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		ArrayList<StickerCategory> items;

		public StickerAdapter(ArrayList<StickerCategory> items) {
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

				return new StickerViewHolder(getLayoutInflater().inflate(R.layout.sticker_list_item, parent, false));
			}
		}

		@Override
		public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

			// Same position rule as getItemViewType, so the cast below matches the holder that was
			// created.
			if (position % 5 != 0) {
				final StickerViewHolder holder1 = (StickerViewHolder) holder;
				holder1.title.setText(items.get(position).getName());
				// Sticker image URL built from the category name, for example
				// ".../Cartoon/Cats.png" for the name "Cats".
				String url = "http://stickers-cdn.example/StickerMaker/stickers/Cartoon/"+
						items.get(position).getName() + ".png";
				ImageLoader.a(DownStickesActivity.this).a(url).a(holder1.icon);
				// position is captured when the row is bound; the list is only replaced as a
				// whole, so the index stays valid.
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						int loops = SplashActivity.prefs.getInt("AdClick", 0);
						if (loops < 5)
							loops++;
						SplashActivity.prefsEditor.putInt("AdClick", loops).apply();
						if (loops == 5) {
							showInterstitialAd(1, position);
						} else {
							openDetail(position);
						}


					}
				});

			} else {

				final AdViewHolder adHolder = (AdViewHolder) holder;
				// A new native ad is created and requested on every bind, including when a
				// recycled holder is rebound.
				adHolder.nativeAd = new s(DownStickesActivity.this, getResources().getString(R.string.fb_nb8));

				// Set a listener to get notified on changes or when the native ad is loaded.
				adHolder.nativeAd.a(new r() {

					@Override
					public void a(com.facebook.ads.b ad) {
						// A callback for an ad other than this holder's current one shows the
						// Google banner instead.
						if (adHolder.nativeAd == null || adHolder.nativeAd != ad) {
							adHolder.adContainer.setVisibility(View.GONE);
							adHolder.adView.setVisibility(View.VISIBLE);
							adHolder.adView.a(new GoogleAdRequest.Builder().a());
							return;
						}
						// Inflate Native Ad into Container
						adHolder.adContainer.setVisibility(View.VISIBLE);
						adHolder.adView.setVisibility(View.GONE);
						showNativeAd(adHolder.adContainer, adHolder.nativeAd);
					}

					@Override
					public void a(com.facebook.ads.b ad, d adError) {
						adHolder.adContainer.setVisibility(View.GONE);
						adHolder.adView.setVisibility(View.VISIBLE);
						adHolder.adView.a(new GoogleAdRequest.Builder().a());
					}

					@Override
					public void b(com.facebook.ads.b ad) {
					}

					@Override
					public void c(com.facebook.ads.b ad) {
					}

					@Override
					public void e(com.facebook.ads.b ad) {
					}
				});

				// Initiate a request to load an ad.
				adHolder.nativeAd.i();
			}

		}

		public class StickerViewHolder extends RecyclerView.ViewHolder {
			TextView title;
			ImageView icon;

			public StickerViewHolder(View itemView) {
				super(itemView);
				title = (TextView) itemView.findViewById(R.id.title);
				icon = (ImageView) itemView.findViewById(R.id.icon);
			}
		}

		class AdViewHolder extends RecyclerView.ViewHolder {
			private s nativeAd;
			private AdView adView;
			private RelativeLayout adContainer;

			public AdViewHolder(View convertView) {

				super(convertView);
				adView = (AdView) convertView.findViewById(R.id.adView);
				adContainer = (RelativeLayout) convertView.findViewById(R.id.native_banner_ad_container);
			}
		}
	}


}
