/*
 * Retrofit endpoint declarations resolved against the ApiClient base URL; the three GET calls
 * return app lists parsed into AppInfo, and the two POST calls send a caller-built body and return
 * stickers or categories.
 */
package unnamed;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface StickerService {



    @GET("ExitData/getServerData.php")
    Call<List<AppInfo>> getServerData();

    @POST("StickerMaker/getAllStickers.php")
    Call<List<StickerItem>> getAllStickers(@Body RequestBody body);

    @GET("ExitData/getServerBanner.php")
    Call<List<AppInfo>> getServerBanner();

    @POST("StickerMaker/getcategory.php")
    Call<List<StickerCategory>> getCategories(@Body RequestBody body);

    @GET("ExitData/getServerAds.php")
    Call<List<AppInfo>> getServerAds();
}
