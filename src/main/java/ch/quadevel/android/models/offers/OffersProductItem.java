/*
 * One product entry inside an offer, filled by Gson and Serializable so it can travel inside an
 * OffersItem.
 */
package ch.quadevel.android.models.offers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OffersProductItem implements Serializable {

    /**
     * The JSON key "text" feeds desc and "image_url" feeds imgURL; link and title bind by their
     * field names.
     */
    @SerializedName("text")
    private String desc;
    private String link;
    private String title;

    @SerializedName("image_url")
    private String imgURL;

    public String getDesc() {
        return desc;
    }

    public String getImgURL() {
        return imgURL;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
