package unnamed;

/**
 * Field names are fixed by the server's JSON keys; renaming a key breaks mapping.
 */
public class AppInfo {

    @JsonKey(name = "app_id")
    private int id;

    @JsonKey(name = "app_name")
    private String name;

    @JsonKey(name = "app_pkg")
    private String packageName;

    /**
     * Holds a relative path that AppListAdapter appends to the image host.
     */
    @JsonKey(name = "app_icon")
    private String iconPath;

    @JsonKey(name = "app_inter")
    private String interstitial;

    @JsonKey(name = "app_rate")
    private String rate;

    @JsonKey(name = "app_down")
    private String downloads;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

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
