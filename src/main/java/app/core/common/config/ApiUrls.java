/*
 * Holds the last MainConfig in a static field guarded by the class lock. init restores it from
 * ObjectStorage, and fetchConfig replaces it from the network and saves it back. Every URL getter
 * reads it through getApi or findElement. init must run first, because fetchConfig, getVersion and
 * the BASE_URL fallbacks all use the stored application context. Each getPath index maps either to
 * a LandiAPI field or to a menu element looked up by category and type.
 */
package app.core.common.config;

import android.content.Context;
import android.content.pm.PackageInfo;

import ch.quadevel.android.R;
import ch.quadevel.android.models.api.LandiAPI;
import ch.quadevel.android.models.api.LandiMenuConfig;
import ch.quadevel.android.models.api.MainConfig;
import ch.quadevel.android.models.menu.MenuUrlData;
import ch.quadevel.android.utils.HttpClientFactory;
import ch.quadevel.android.utils.LandiAppContext;
import ch.quadevel.android.utils.ObjectStorage;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The old screens' service URLs, by index, from the app configuration (MainConfig) that the API
 * serves at BASE_URL + "{language}/android/{version}". The last loaded configuration is kept in
 * ObjectStorage, so the URLs are known at the next start before the configuration is fetched again.
 * getPath gives the configured value (mostly a path below main_url), getUrl the absolute URL.
 */
public class ApiUrls {

    /**
     * The stored configuration is looked up under this key; changing it leaves the previously
     * saved configuration unread.
     */
    private static final String STORAGE_KEY = "ApiUrls.MainConfig";

    private static Context context;
    /**
     * Null until init finds a stored configuration or fetchConfig succeeds; read through the
     * synchronized getters.
     */
    private static MainConfig mainConfig;

    public static synchronized void init(Context ctx) {
        // Only the application context is kept, so the static field holds no activity; ctx must
        // not be null.
        context = ctx.getApplicationContext();
        // A configuration already in memory, for example from an earlier fetch, is not replaced by
        // the stored copy when init runs again.
        if (mainConfig == null) {
            Object stored = ObjectStorage.load(context, STORAGE_KEY);
            // A missing entry or an object of another type fails instanceof and leaves mainConfig
            // null.
            if (stored instanceof MainConfig) {
                mainConfig = (MainConfig) stored;
            }
        }
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized MainConfig getMainConfig() {
        return mainConfig;
    }

    public static synchronized boolean isLoaded() {
        // A configuration without a LandiAPI part counts as not loaded, matching what fetchConfig
        // rejects.
        return mainConfig != null && mainConfig.getLandiAPI() != null;
    }

    /**
     * Fetches the configuration from the API (blocking: call it off the main thread) and keeps it.
     */
    public static MainConfig fetchConfig() throws IOException {
        // Falls back to "de" when no language is set; with "fr" and version "5.2" the path becomes
        // BASE_URL + "fr/android/5.2".
        String language = LandiAppContext.getLanguage() != null ? LandiAppContext.getLanguage() : "de";
        String url = context.getString(R.string.BASE_URL) + language + "/android/" + getVersion();
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response on every path, including the IOExceptions thrown
        // inside.
        try (Response response = HttpClientFactory.createClient(context).newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("Unexpected code " + response);
            }
            MainConfig config = HttpClientFactory.createGson().fromJson(response.body().charStream(), MainConfig.class);
            // Gson yields null for an empty body; rejecting a configuration without LandiAPI keeps
            // an unusable one from replacing the current one.
            if (config == null || config.getLandiAPI() == null) {
                throw new IOException("No configuration in the response");
            }
            // Only the assignment takes the class lock, so readers are not blocked while the
            // network call and the save run.
            synchronized (ApiUrls.class) {
                mainConfig = config;
            }
            ObjectStorage.save(context, STORAGE_KEY, config);
            return config;
        }
    }

    /**
     * A versionName of "3.1.0 debug" gives "3.1.0"; a missing package info or versionName gives
     * "0".
     */
    private static String getVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                // Debug builds carry a suffix after the version number.
                return info.versionName.split(" ")[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * main_url with a trailing slash (a Retrofit base URL); before the configuration is loaded,
     * BASE_URL.
     */
    public static String getBaseUrl() {
        LandiAPI api = getApi();
        // For example, a main_url ending in "api" becomes "api/", so Retrofit resolves relative
        // paths below it rather than beside it.
        String url = api != null && api.getMainUrl() != null ? api.getMainUrl() : context.getString(R.string.BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getPollenBaseUrl() {
        // The storage URL always ends with "/"; only a relative storage_url such as "/storage"
        // loses its leading slash here, giving "storage/".
        return stripSlash(getStorageUrl());
    }

    public static String getRadarBaseUrl() {
        return getStorageUrl();
    }

    private static String getStorageUrl() {
        LandiAPI api = getApi();
        // Without storage_url, the base URL is used, which already ends with "/".
        String url = api != null && api.getStorageUrl() != null ? api.getStorageUrl() : getBaseUrl();
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The configured value for an index (see getPath's list); null when the configuration does not
     * have it.
     */
    public static String getPath(int index) {
        LandiAPI api = getApi();
        if (api == null) {
            return null;
        }
        // The indices are fixed numbers that callers pass directly (WarnRepository uses 10, 12,
        // 13, 14 and 15), so renumbering changes what those callers request.
        switch (index) {
            case 0: return api.getMainUrl();
            case 1: return api.getSearchUrl();
            case 2: return api.getStorageUrl();
            case 3: return api.getPushRegisterUrl();
            case 4: return api.getPushUnregisterUrl();
            case 5: return api.getWetterTvUrl();
            // Menu-based indices give null when the element or its url data is absent from the
            // configuration.
            case 6: return dataUrl("weather", "overview", true);
            case 7: return dataUrl("weather", "overview", false);
            case 8: return api.getDataUrl();
            case 9: return api.getCoordinateUrl();
            case 10: return api.getWarnListUrl();
            case 11: return dataUrl("weather", "precip", false);
            case 12: return dataUrl("weather", "warnings", false);
            case 13: return typesUrl("weather", "warnings");
            case 14: return api.getWarnRegisterUrl();
            case 15: return api.getWarnUnregisterUrl();
            case 16: return elementUrl("service", "share_app", false);
            case 17: return elementUrl("weather", "pollen", false);
            case 18: return elementUrl("shop", "locations", false);
            case 19: return elementUrl("shop", "top_offers", false);
            case 20: return elementUrl("shop", "contest", false);
            case 21: return elementUrl("shop", "contest", true);
            case 22: return elementUrl("service", "newsletter", true);
            case 23: return elementUrl("service", "contact", true);
            // A null category makes findElement search every category for the type.
            case 24: return elementUrl(null, "test_feedback", false);
            case 25: return elementUrl(null, "test_bug_report", false);
            case 26: return elementUrl("app", "privacy", false);
            case 27: return elementUrl("app", "impressum", false);
            default: return null;
        }
    }

    /**
     * The absolute URL for an index: the configured value, below main_url unless it is absolute
     * already (or a mailto: address).
     */
    public static String getUrl(int index) {
        String path = getPath(index);
        // A value containing "://" or starting with "mailto:" is returned unchanged; anything else
        // is treated as a path below main_url.
        if (path == null || path.contains("://") || path.startsWith("mailto:")) {
            return path;
        }
        // getBaseUrl always ends with "/", and stripSlash removes the leading one, so "/warn/list"
        // becomes base + "warn/list" with a single slash.
        return getBaseUrl() + stripSlash(path);
    }

    private static String stripSlash(String path) {
        // Removes at most one leading slash.
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private static LandiAPI getApi() {
        // Goes through the synchronized getter, so it sees the configuration most recently
        // assigned by fetchConfig.
        MainConfig config = getMainConfig();
        return config != null ? config.getLandiAPI() : null;
    }

    private static LandiMenuConfig findElement(String category, String type) {
        MainConfig config = getMainConfig();
        if (config == null || config.getMenuConfig() == null) {
            return null;
        }
        for (LandiMenuConfig categoryConfig : config.getMenuConfig()) {
            // A null category matches every category; the first element of the type, in
            // configuration order, wins.
            if (category != null && !category.equals(categoryConfig.getCategory())) {
                continue;
            }
            if (categoryConfig.getElements() == null) {
                continue;
            }
            for (LandiMenuConfig element : categoryConfig.getElements()) {
                // type must be non-null; every caller in this class passes a literal.
                if (type.equals(element.getType())) {
                    return element;
                }
            }
        }
        return null;
    }

    private static String elementUrl(String category, String type, boolean submit) {
        LandiMenuConfig element = findElement(category, type);
        if (element == null) {
            return null;
        }
        // submit picks the element's submit URL over its plain URL; for example, index 20 gives
        // the contest URL and index 21 gives the contest submit URL.
        return submit ? element.getSubmitUrl() : element.getUrl();
    }

    private static String dataUrl(String category, String type, boolean textUrl) {
        LandiMenuConfig element = findElement(category, type);
        if (element == null || element.getUrlData() == null) {
            return null;
        }
        MenuUrlData data = element.getUrlData();
        // Only "overview" elements distinguish a text URL from an overview URL; any other type
        // returns the plain URL and ignores textUrl (index 11, precip, gives data.getUrl()).
        if (type.equals("overview")) {
            return textUrl ? data.getTextUrl() : data.getOverviewUrl();
        }
        return data.getUrl();
    }

    private static String typesUrl(String category, String type) {
        LandiMenuConfig element = findElement(category, type);
        // Null when the element or its url data is missing.
        return element != null && element.getUrlData() != null ? element.getUrlData().getTypesUrl() : null;
    }
}
