/*
 * Shows a full-screen exit screen built from app listings that SplashActivity cached as JSON in
 * the shared preferences. The "StartData" list fills a grid through AppListAdapter, and the
 * "StartBanner" list becomes slides in an auto-scrolling slider. The back key toggles a
 * confirmation panel instead of leaving. Tapping a slide or the rate button opens a store page,
 * with the market scheme tried first.
 */
package obrodor.devs.CartoonSticker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smarteist.autoimageslider.SliderLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfo;
import unnamed.AppListAdapter;
import unnamed.SliderItemView;

public class ExitActivity extends AppCompatActivity {

    GridView adGridView;
    /**
     * Starts empty so the grid adapter gets a list even when no data is cached.
     */
    List<AppInfo> startDataList = new ArrayList<>();
    CardView exitLayout;
    TextView startButton;
    SliderLayout imageSlider;
    List<AppInfo> bannerList = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Back never finishes this screen. Each press flips the exit panel between visible and
        // gone, so a second press hides it again.
        exitLayout.setVisibility(exitLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.start_activity);

        // SplashActivity normally sets these statics. When this screen runs first in the process
        // they are null, so they are opened here under the same preferences name.
        if (SplashActivity.prefs == null) {
            SplashActivity.prefs = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
            SplashActivity.prefsEditor = SplashActivity.prefs.edit();
        }

        Gson gson = new Gson();

        // The empty default means the key was never written, so the list keeps its empty initial
        // value.
        if (!SplashActivity.prefs.getString("StartData", "").equalsIgnoreCase("")) {
            // The anonymous TypeToken subclass carries the generic type, so Gson builds AppInfo
            // elements.
            startDataList = gson.fromJson(SplashActivity.prefs.getString("StartData", ""), new TypeToken<ArrayList<AppInfo>>() {
            }.getType());
        }

        if (!SplashActivity.prefs.getString("StartBanner", "").equalsIgnoreCase("")) {
            bannerList = gson.fromJson(SplashActivity.prefs.getString("StartBanner", ""), new TypeToken<ArrayList<AppInfo>>() {
            }.getType());
        } else {
            // With no cached banners the top card that holds the slider is hidden, and bannerList
            // stays empty, so no slides are added.
            CardView adTopView = findViewById(R.id.top1);
            adTopView.setVisibility(View.GONE);
        }

        exitLayout = findViewById(R.id.exit_lay);
        exitLayout.setVisibility(View.GONE);

        imageSlider = findViewById(R.id.imageSlider);
        imageSlider.setIndicatorAnimation(SliderLayout.Animations.FILL);
        imageSlider.setScrollTimeInSec(5);
        loadSliderImages();

        adGridView = findViewById(R.id.ad_data_lay);
        // The adapter gets the list read above. Data fetched later appears only when this screen
        // is created again.
        adGridView.setAdapter(new AppListAdapter(this, startDataList));

        startButton = findViewById(R.id.btn_start);
        startButton.setText("Rate Us");
        Animation zoom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom);
        startButton.setAnimation(zoom);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateClick(view);
            }
        });
    }

    private void loadSliderImages() {
        for (int i = 0; i < bannerList.size(); i++) {
            // The index is copied to a final local so each click listener keeps its own banner
            // position.
            final int index = i;
            SliderItemView sliderView = new SliderItemView(this);

            sliderView.setImageUrl("https://image.winudf.com/v2/" + bannerList.get(i).getIcon());
            sliderView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            sliderView.setDescription(bannerList.get(i).getName());
            sliderView.setOnSliderClickListener(new SliderItemView.OnSliderClickListener() {
                @Override
                public void onSliderClick(SliderItemView slider) {
                    try {
                        // A store app handles the market scheme. If none is installed,
                        // ActivityNotFoundException sends the user to the web page instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + bannerList.get(index).getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + bannerList.get(index).getPackageName())));
                    }
                }
            });

            imageSlider.addSliderView(sliderView);
        }
    }

    public void exitClick(View view) {
        // Finishes this activity and every activity below it in the same task.
        finishAffinity();
    }

    public void homeClick(View view) {
        // With CLEAR_TOP, if NextActivity is already in the task, the activities above it are
        // finished instead of stacking another copy.
        startActivity(new Intent(this, NextActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public void rateClick(View view) {
        // Like the slider clicks, it falls back to the store's web page when no store app handles
        // market links.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
