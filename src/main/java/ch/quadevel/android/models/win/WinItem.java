/*
 * Read-only Gson model holding a date, a validity time and a list of price items read from the
 * JSON key prices.
 */
package ch.quadevel.android.models.win;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WinItem implements Serializable {
    private long date;
    @SerializedName("prices")
    private List<WinPriceItem> priceItemList;
    private long validUntil;

    public long getDate() {
        return date;
    }

    public List<WinPriceItem> getPriceItemList() {
        return priceItemList;
    }

    public long getValidUntil() {
        return validUntil;
    }
}
