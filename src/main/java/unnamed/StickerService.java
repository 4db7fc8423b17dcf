package unnamed;

import java.util.List;

/**
 * Paths are relative to the base URL set in ApiClient.
 */
public interface StickerService {



    @GetRequest("ExitData/getServerData.php")
    ApiCall<List<AppInfo>> getServerData();

    @PostRequest("StickerMaker/getAllStickers.php")
    ApiCall<List<Sticker>> getAllStickers(@Body RequestPayload body);

    @GetRequest("ExitData/getServerBanner.php")
    ApiCall<List<AppInfo>> getServerBanner();

    @PostRequest("StickerMaker/getcategory.php")
    ApiCall<List<StickerCategory>> getCategories(@Body RequestPayload body);

    @GetRequest("ExitData/getServerAds.php")
    ApiCall<List<AppInfo>> getServerAds();
}
