/*
 * Holds the API version and the endpoint URLs the app reaches: main, coordinate, warning list with
 * register and unregister, TV, push register and unregister, storage, search and data. No
 * constructor or setter assigns these fields, so their values come only from deserialization,
 * where this object sits under the general key of MainConfig.
 */
package ch.quadevel.android.models.api;

import java.io.Serializable;

public class LandiAPI implements Serializable
{
    /**
     * Static, so it is shared by every caller and is not part of the serialized state.
     */
    public static final String API_ACCESS_TOKEN = "YOUR_API_ACCESS_TOKEN";

    private String apiVersion;
    private String mainUrl;
    private String coordinateUrl;
    private String warnListUrl;
    private String warnRegisterUrl;
    private String warnUnregisterUrl;
    private String wetterTvUrl;
    private String pushRegisterUrl;
    private String pushUnregisterUrl;
    private String storageUrl;
    private String searchUrl;
    private String dataUrl;


    public String getApiVersion()
    {
        return apiVersion;
    }

    public String getCoordinateUrl()
    {
        return coordinateUrl;
    }

    public String getDataUrl()
    {
        return dataUrl;
    }

    public String getMainUrl()
    {
        return mainUrl;
    }

    public String getPushRegisterUrl()
    {
        return pushRegisterUrl;
    }

    public String getPushUnregisterUrl()
    {
        return pushUnregisterUrl;
    }

    public String getSearchUrl()
    {
        return searchUrl;
    }

    public String getStorageUrl()
    {
        return storageUrl;
    }

    public String getWarnListUrl()
    {
        return warnListUrl;
    }

    public String getWarnRegisterUrl()
    {
        return warnRegisterUrl;
    }

    public String getWarnUnregisterUrl()
    {
        return warnUnregisterUrl;
    }

    public String getWetterTvUrl()
    {
        return wetterTvUrl;
    }
}
