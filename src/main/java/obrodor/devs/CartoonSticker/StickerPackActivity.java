/*
 * Shows the stickers of one folder in a grid. onCreate builds a StickerFolder from the path in the
 * intent and titles the action bar with its name. It gives the grid an adapter that takes its
 * count and file paths from that folder. Every cell is filled through one ThumbLoader sized from a
 * dimension resource, and onDestroy stops that loader.
 */
package obrodor.devs.CartoonSticker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.io.File;

import unnamed.SelectorView;
import unnamed.StickerFolder;
import unnamed.ThumbLoader;

/**
 * Pack screen: the stickers of the folder passed in EXTRA_PACK_PATH, in a grid of square cells.
 */
public class StickerPackActivity extends AppCompatActivity {

    public static final String EXTRA_PACK_PATH = "pack_path";

    private ThumbLoader thumbLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack);

        // The starting intent must carry EXTRA_PACK_PATH. Without it getStringExtra returns null,
        // and the File constructor throws NullPointerException.
        final StickerFolder pack = new StickerFolder(new File(getIntent().getStringExtra(EXTRA_PACK_PATH)));
        getSupportActionBar().setTitle(pack.getName());
        // Every thumbnail gets the same size: the pack-list sticker dimension converted to pixels
        // for this device.
        thumbLoader = new ThumbLoader(getResources().getDimensionPixelSize(R.dimen.sticker_item_in_pack_list));

        GridView grid = findViewById(R.id.sticker_grid);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return pack.getFileCount();
            }

            @Override
            public Object getItem(int position) {
                return pack.getFilePath(position);
            }

            @Override
            public long getItemId(int position) {
                // The position is used as the id, so an id names the same sticker only while the
                // folder's file list stays unchanged.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is cast straight to SelectorView, because this adapter only ever
                // creates SelectorViews. load is called on every bind, so a reused cell is
                // refilled with the sticker at its new position.
                SelectorView cell = convertView == null ? new SelectorView(StickerPackActivity.this) : (SelectorView) convertView;
                thumbLoader.load(pack.getFilePath(position), cell);
                return cell;
            }
        });
    }

    @Override
    public void onDestroy() {
        // The loader is stopped before the activity's own teardown, since this screen created it
        // and is its only user.
        thumbLoader.stop();
        super.onDestroy();
    }
}
