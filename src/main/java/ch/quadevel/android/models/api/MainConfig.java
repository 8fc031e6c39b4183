/*
 * Top-level configuration read by Gson, where the JSON key general fills landiAPI and navigation
 * fills the list of top-level menu entries.
 */
package ch.quadevel.android.models.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MainConfig implements Serializable
{
    @SerializedName("general")
    private LandiAPI landiAPI;

    @SerializedName("navigation")
    private List<LandiMenuConfig> menuConfig;

    public LandiAPI getLandiAPI()
    {
        return landiAPI;
    }

    public List<LandiMenuConfig> getMenuConfig()
    {
        return menuConfig;
    }
}
