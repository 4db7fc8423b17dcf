package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One sticker category: a row of tbl_StckCat, or an entry of the server's category list.
 */
public class StickerCategory {

    private int id;

    @SerializedName("c_name")
    private String name;

    /**
     * 1 once the category's stickers have been downloaded.
     */
    private int added;

    public StickerCategory(int id, String name, int added) {
        this.id = id;
        this.name = name;
        this.added = added;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAdded() {
        return added;
    }
}
