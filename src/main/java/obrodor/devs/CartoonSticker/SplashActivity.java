/*
 * Runs the launch screen, which sets up shared state for the other screens and moves on after
 * three seconds. It opens the static preferences, their editor and the sticker SQLite database,
 * creating the sticker and category tables if absent. It fires five requests through
 * StickerService. The app listings land in the preferences as Gson JSON under "StartData",
 * "StartBanner" and "StartInte", and the stickers and categories for "Cartoon" are inserted into
 * the database. The requests are enqueued and complete on their own, so replies may arrive after
 * NextActivity has opened, and readers see only what has arrived by then.
 */
package obrodor.devs.CartoonSticker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiClient;
import unnamed.AppInfo;
import unnamed.Fabric;
import unnamed.StickerCategory;
import unnamed.StickerItem;
import unnamed.StickerService;
import unnamed.wz;
import unnamed.xc;

public class SplashActivity extends AppCompatActivity {

    StickerService apiService;
    /**
     * Static so other activities can read it. Those screens reopen it under the same name when it
     * is still null.
     */
    public static SharedPreferences prefs;
    /**
     * Static handle kept open for the process. Both sticker fetch tasks write to it from their
     * response callbacks.
     */
    public static SQLiteDatabase stickerDb;
    public static SharedPreferences.Editor prefsEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.aplsh_activity);

        prefs = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        stickerDb = openOrCreateDatabase("db_sticker", Context.MODE_PRIVATE, null);
        // s_id is UNIQUE, so INSERT OR IGNORE keeps the first row for a known sticker. IF NOT
        // EXISTS lets every launch reuse the existing tables.
        stickerDb.execSQL("CREATE TABLE IF NOT EXISTS tbl_sticker" +
                "(st_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "s_id VARCHAR(100) UNIQUE," +
                "s_name VARCHAR(100)," +
                "s_cat VARCHAR(50));");

        // c_name is UNIQUE, so a category stored on an earlier launch keeps its row and its
        // is_added value.
        stickerDb.execSQL("CREATE TABLE IF NOT EXISTS tbl_StckCat" +
                "(c_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "c_name VARCHAR(100) UNIQUE," +
                "is_added INTEGER);");

        Fabric.with(this, new xc(), new wz());

        // The service must exist before the tasks start, because each one calls it in
        // doInBackground.
        apiService = ApiClient.getRetrofit().create(StickerService.class);
        // Each task only enqueues its call and returns. The response handling runs in the Retrofit
        // callback, not in the AsyncTask.
        new StartDataFetchTask().execute("");
        new StartBannerFetchTask().execute("");
        new StartInterFetchTask().execute("");
        new StickerFetchTask().execute("");
        new StickerCategoryFetchTask().execute("");

        // After a fixed 3000 ms delay NextActivity opens and the splash finishes, whether or not
        // the requests have completed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, NextActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        }, 3000);
    }

    /**
     * Requests the stickers of the "Cartoon" category and stores each one in tbl_sticker.
     */
    class StickerFetchTask extends AsyncTask {
        JSONObject requestJson = new JSONObject();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            try {
                // The key is non-null and the value is a string, so put does not throw here. The
                // catch only covers the checked exception.
                requestJson.put("cat", "Cartoon");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Sends the body {"cat":"Cartoon"} with a UTF-8 JSON media type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson.toString());

            apiService.getAllStickers(requestBody).enqueue(new Callback<List<StickerItem>>() {
                @Override
                public void onResponse(Call<List<StickerItem>> call, Response<List<StickerItem>> response) {
                    // A null body, which Retrofit gives for an error status, skips storing.
                    List<StickerItem> stickers = response.body();
                    if (stickers != null) {
                        for (int i = 0; i < stickers.size(); i++) {
                            // Values are passed as bound arguments. A sticker whose s_id is
                            // already stored is skipped, not updated.
                            stickerDb.execSQL("INSERT or IGNORE into tbl_sticker (s_id,s_name,s_cat) values(?,?,?);",
                                    new Object[]{stickers.get(i).getId(), stickers.get(i).getName(), stickers.get(i).getCategory()});
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<StickerItem>> call, Throwable t) {
                    // Failures are only logged, and the table keeps rows from earlier launches.
                    Log.e("err111===>", t.toString());
                }
            });

            return true;
        }

        @Override
        protected void onPostExecute(Object o) {

        }
    }

    /**
     * Sends the same body as StickerFetchTask to the categories call and stores each returned name
     * in tbl_StckCat.
     */
    class StickerCategoryFetchTask extends AsyncTask {
        JSONObject requestJson = new JSONObject();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            try {
                requestJson.put("cat", "Cartoon");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson.toString());

            apiService.getCategories(requestBody).enqueue(new Callback<List<StickerCategory>>() {
                @Override
                public void onResponse(Call<List<StickerCategory>> call, Response<List<StickerCategory>> response) {
                    List<StickerCategory> categories = response.body();
                    if (categories != null) {
                        for (int i = 0; i < categories.size(); i++) {
                            // New categories start with is_added 0. An existing name is ignored,
                            // so its current is_added value stays.
                            stickerDb.execSQL("INSERT or IGNORE into tbl_StckCat (c_name,is_added) values(?,0);",
                                    new Object[]{categories.get(i).getName()});
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<StickerCategory>> call, Throwable t) {
                    Log.e("err111===>", t.toString());
                }
            });

            return true;
        }

        @Override
        protected void onPostExecute(Object o) {

        }
    }

    /**
     * Fetches the app listings that ExitActivity shows in its grid and stores them under
     * "StartData".
     */
    class StartDataFetchTask extends AsyncTask {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {

            apiService.getServerData().enqueue(new Callback<List<AppInfo>>() {
                @Override
                public void onResponse(Call<List<AppInfo>> call, Response<List<AppInfo>> response) {
                    List<AppInfo> info = response.body();
                    if (info != null) {
                        // Stored as a Gson JSON array, which ExitActivity reads back with a
                        // TypeToken for ArrayList<AppInfo>. A failed request or null body leaves
                        // the previous value in place.
                        prefsEditor.putString("StartData", new Gson().toJson(info));
                        prefsEditor.apply();
                    }
                }

                @Override
                public void onFailure(Call<List<AppInfo>> call, Throwable t) {
                    Log.e("err===>", t.toString());
                }
            });
            return true;
        }

        @Override
        protected void onPostExecute(Object o) {

        }
    }

    /**
     * Follows the same pattern for the ads list, which is stored under "StartInte".
     */
    class StartInterFetchTask extends AsyncTask {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            apiService.getServerAds().enqueue(new Callback<List<AppInfo>>() {
                @Override
                public void onResponse(Call<List<AppInfo>> call, Response<List<AppInfo>> response) {
                    List<AppInfo> info = response.body();
                    if (info != null) {
                        prefsEditor.putString("StartInte", new Gson().toJson(info));
                        prefsEditor.apply();
                    }
                }

                @Override
                public void onFailure(Call<List<AppInfo>> call, Throwable t) {
                    Log.e("err111===>", t.toString());
                }
            });

            return true;
        }

        @Override
        protected void onPostExecute(Object o) {

        }
    }

    /**
     * Fetches the banner listings for ExitActivity's slider and stores them under "StartBanner".
     * While that key is empty, ExitActivity hides the slider card.
     */
    class StartBannerFetchTask extends AsyncTask {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            apiService.getServerBanner().enqueue(new Callback<List<AppInfo>>() {
                @Override
                public void onResponse(Call<List<AppInfo>> call, Response<List<AppInfo>> response) {
                    List<AppInfo> info = response.body();
                    if (info != null) {
                        prefsEditor.putString("StartBanner", new Gson().toJson(info));
                        prefsEditor.apply();
                    }
                }

                @Override
                public void onFailure(Call<List<AppInfo>> call, Throwable t) {
                    Log.e("err11===>", t.toString());
                }
            });

            return true;
        }

        @Override
        protected void onPostExecute(Object o) {

        }
    }
}
