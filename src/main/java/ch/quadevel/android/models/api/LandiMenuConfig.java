/*
 * Describes one navigation menu entry read from JSON, with its own url, type, title, category and
 * submit url, and nests child entries in elements to form a tree of any depth.
 */
package ch.quadevel.android.models.api;

import com.google.gson.annotations.SerializedName;

import ch.quadevel.android.models.menu.MenuUrlData;

import java.io.Serializable;
import java.util.List;

public class LandiMenuConfig implements Serializable
{
    private String url;
    private String type;
    private String title;
    private String category;
    private String submitUrl;
    /**
     * The JSON key data is mapped onto urlData by Gson.
     */
    @SerializedName("data") private MenuUrlData urlData;
    private List<LandiMenuConfig> elements;

    public String getCategory()
    {
        return category;
    }

    public List<LandiMenuConfig> getElements()
    {
        return elements;
    }

    public String getSubmitUrl()
    {
        return submitUrl;
    }

    public String getTitle()
    {
        return title;
    }

    public String getType()
    {
        return type;
    }

    public String getUrl()
    {
        return url;
    }

    public MenuUrlData getUrlData()
    {
        return urlData;
    }
}
