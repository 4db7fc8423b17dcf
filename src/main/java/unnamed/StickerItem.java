package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One sticker: a row of tbl_sticker, or an entry of the server's sticker list.
 */
public class StickerItem {

    /**
     * The JSON keys are the same as the tbl_sticker column names. A server entry and a table row
     * therefore carry the same three values.
     */
    @SerializedName("s_id")
    private String id;

    @SerializedName("s_name")
    private String name;

    @SerializedName("s_cat")
    private String category;

    /**
     * Takes the tbl_sticker columns in order: st_id, s_id, s_name, s_cat; nothing reads st_id, so
     * it is not kept.
     */
    public StickerItem(int rowId, String id, String name, String category) {
        this.id = id;
        this.name = name;
        this.category = category;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The server stores each sticker under its name, so the name is also its file name.
     */
    public String getFileName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    /**
     * The category is also the folder that holds the sticker's file.
     */
    public String getFolder() {
        // Example: a sticker of category Cats has its file in the folder Cats, named by
        // getFileName.
        return category;
    }
}
