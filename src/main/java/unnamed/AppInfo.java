/*
 * Data holder that Gson fills from the server's app-list JSON, mapping each app_* key to a private
 * field through @SerializedName; it has getters only, so its values come from deserialization.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AppInfo {

    @SerializedName("app_id")
    private int id;

    @SerializedName("app_name")
    private String name;

    @SerializedName("app_pkg")
    private String packageName;

    @SerializedName("app_icon")
    private String iconPath;

    @SerializedName("app_inter")
    private String interstitial;

    @SerializedName("app_rate")
    private String rate;

    @SerializedName("app_down")
    private String downloads;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the raw app_icon value, which AppListAdapter appends to an image host prefix rather
     * than using as a full URL.
     */
    public String getIcon() {
        return iconPath;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public String getRate() {
        return rate;
    }

    public String getDownloads() {
        return downloads;
    }
}
