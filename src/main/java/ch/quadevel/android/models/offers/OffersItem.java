/*
 * Gson-readable offer block holding a title, a validity value and its product entries. The JSON
 * key "items" fills the product list, while title and validUntil bind by their field names.
 */
package ch.quadevel.android.models.offers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OffersItem implements Serializable {

    private String title;
    private long validUntil;

    /**
     * Stays null when the JSON has no "items" key.
     */
    @SerializedName("items")
    private List<OffersProductItem> offersProductList;

    public List<OffersProductItem> getOffersProductList() {
        return offersProductList;
    }

    public String getTitle() {
        return title;
    }

    public long getValidUntil() {
        return validUntil;
    }
}
