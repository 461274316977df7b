/*
 * Holds one catalogue entry as parsed by Gson: title, description, image path and file name. The
 * index is assigned after parsing by ModLoader from the item's list position, overwriting any
 * parsed value. Image and file are paths inside the app's assets.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModItem {

    // позиция мода в списке, используется как id
    public int index;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("image")
    @Expose
    private String image;


    @SerializedName("file")
    @Expose
    private String file;


    public String getDescription() {
        return description;
    }

    public String getFile() {
        return file;
    }

    public int getIndex() {
        return index;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public void setIndex(int i) {
        index = i;
    }


}
