/*
 * Read-only Gson model for one price item: its title and an image URL read from the JSON key
 * image_url.
 */
package ch.quadevel.android.models.win;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WinPriceItem implements Serializable {
    @SerializedName("image_url")
    private String imageURL;
    private String title;

    public String getImageURL() {
        return imageURL;
    }

    public String getTitle() {
        return title;
    }
}
