/*
 * Binds a list of AppInfo records to list rows and sends taps to each app's store page. getView
 * fills a row with the app's name, download count and rating, loads the icon with Glide, starts a
 * zoom animation and attaches a click listener that calls openAppPage with that row's position.
 * openAppPage first tries a market: link and falls back to the web store page when no activity
 * handles that link.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import obrodor.devs.CartoonSticker.R;

public class AppListAdapter extends BaseAdapter {

    Activity activity;
    List<AppInfo> apps;

    LayoutInflater inflater;


    public AppListAdapter(Activity activity, List<AppInfo> apps) {

        this.activity = activity;
        this.apps = apps;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * If the web fallback also finds no handler, its ActivityNotFoundException is not caught here
     * and reaches the caller.
     */
    public void openAppPage(int position) {

        try {

            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + apps.get(position).getPackageName())));
        } catch (ActivityNotFoundException anfe) {

            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + apps.get(position).getPackageName())));

        }
    }

    @Override
    public int getCount() {

        return apps.size();
    }

    @Override
    public Object getItem(int position) {

        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The server's app_id serves as the row id, so two entries with the same app_id get the
        // same item id.
        return apps.get(position).getId();
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {

        // The recycled view passed in is ignored, so every call inflates a new row.
        view = inflater.inflate(R.layout.ad_item, null);

        ImageView icon = view.findViewById(R.id.app_icon);
        RelativeLayout download = view.findViewById(R.id.app_download);
        TextView name = view.findViewById(R.id.app_name);
        TextView install = view.findViewById(R.id.app_install);
        TextView rate = view.findViewById(R.id.app_rate);

        name.setText(apps.get(position).getName());
        install.setText(apps.get(position).getDownloads());
        rate.setText(apps.get(position).getRate());
        Glide.with(activity).asDrawable().load("https://lh3.googleusercontent.com/" + apps.get(position).getIcon()).into(icon);
        icon.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom));

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                openAppPage(position);
            }
        });

        return view;
    }
}
