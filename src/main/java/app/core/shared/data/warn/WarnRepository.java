/*
 * Singleton that fetches warnings, warning types and subscriptions with OkHttp, parses them with
 * Gson and keeps the last successful results in fields. Every result is handed to the main thread
 * through postResult, so the fields are updated there. The first getInstance registers the
 * instance on the bus and starts loadWarnData, which always chains to loadSubscriptions. Subscribe
 * and level changes are POSTed as form or JSON bodies to the register URL (index 14), and
 * unsubscribe sends a DELETE to the unregister URL (index 15).
 */
package app.core.shared.data.warn;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.common.core.events.WarnTypesLoadedEvent;
import app.core.common.config.ApiUrls;
import app.core.shared.events.WarnDataUpdatedEvent;
import app.core.shared.events.WarnSubscribeErrorEvent;
import app.core.shared.events.WarnSubscribeLoadedEvent;
import app.core.shared.events.WarnSubscribeUpdateEvent;

import ch.quadevel.android.models.warn.SubscribedLevelModel;
import ch.quadevel.android.models.warn.SubscribedWarnModel;
import ch.quadevel.android.models.warn.WarnDataModel;
import ch.quadevel.android.models.warn.WarnTypeModel;
import ch.quadevel.android.utils.HttpClientFactory;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Produce;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import weather.app.core.events.BusProvider;

/**
 * Weather warnings: the warnings per region, the warning types and the user's warning
 * subscriptions (regions and levels per type) on the API. Results are announced on the bus; a
 * screen that registers later gets the last warnings and subscriptions results right away.
 * Subscriptions need the user id from the push registration ("userId").
 */
public class WarnRepository {

    /**
     * One instance per process, built from the application context so no activity is held.
     */
    private static WarnRepository instance;

    private final Context context;
    private List<WarnDataModel> warnData;
    private List<WarnTypeModel> warnTypes;
    /**
     * Starts empty rather than null, so the lookups below can iterate before the first load.
     */
    private List<SubscribedWarnModel> subscribedWarns = new ArrayList<>();
    private WarnDataUpdatedEvent lastWarnDataEvent;
    private WarnSubscribeLoadedEvent lastSubscribeEvent;

    private WarnRepository(Context context) {
        this.context = context;
    }

    public static synchronized WarnRepository getInstance(Context context) {
        if (instance == null) {
            instance = new WarnRepository(context.getApplicationContext());
            // Registering makes the producers answer for later subscribers; the first load then
            // starts asynchronously.
            BusProvider.getInstance().register(instance);
            instance.loadWarnData();
        }
        return instance;
    }

    @Produce
    public WarnDataUpdatedEvent produceWarnData() {
        return lastWarnDataEvent;
    }

    @Produce
    public WarnSubscribeLoadedEvent produceSubscriptions() {
        return lastSubscribeEvent;
    }

    private String getUserId() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Null until push registration has stored a user id, which turns off subscriptions and the
        // subscription load.
        return preferences.getString("userId", null);
    }

    /**
     * Subscriptions are possible once the device is registered for push messages.
     */
    public boolean isAvailable() {
        return getUserId() != null;
    }

    public boolean isAlarmAvailable() {
        return isAvailable();
    }

    // Warnings per region

    public List<WarnDataModel> getWarnData() {
        return warnData;
    }

    /**
     * Loads the warnings per region, then the subscriptions.
     */
    public void loadWarnData() {
        get(ApiUrls.getUrl(12), new TypeToken<List<WarnDataModel>>() {}.getType(), new Result<List<WarnDataModel>>() {
            @Override
            public void done(List<WarnDataModel> result) {
                if (result != null) {
                    // A failed load keeps the previous list, and only a successful load refreshes
                    // the stored update time.
                    warnData = result;
                    // The warn map's footer shows this as the time of the last update.
                    PreferenceManager.getDefaultSharedPreferences(context).edit()
                            .putLong("warnDataUpdateTime", System.currentTimeMillis()).apply();
                }
                // Posted and kept on both outcomes so that listeners and late subscribers learn
                // that the load finished.
                lastWarnDataEvent = new WarnDataUpdatedEvent(result != null);
                BusProvider.getInstance().post(lastWarnDataEvent);
                // Subscriptions are loaded after every warnings load, whether or not it succeeded.
                loadSubscriptions();
            }
        });
    }

    /**
     * The region's name from the warnings; the id when it is not known.
     */
    public String getRegionName(String regionId) {
        if (warnData != null) {
            for (WarnDataModel model : warnData) {
                // A null regionId never matches, so the method then returns null.
                if (regionId != null && regionId.equals(model.getRegionId())) {
                    return model.getName();
                }
            }
        }
        return regionId;
    }

    // Warning types

    public List<WarnTypeModel> getWarnTypes() {
        return warnTypes;
    }

    public void loadWarnTypes() {
        get(ApiUrls.getUrl(13), new TypeToken<List<WarnTypeModel>>() {}.getType(), new Result<List<WarnTypeModel>>() {
            @Override
            public void done(List<WarnTypeModel> result) {
                if (result != null) {
                    warnTypes = result;
                }
                // This event is not kept, so a screen that registers later gets no replay of the
                // types result.
                BusProvider.getInstance().post(new WarnTypesLoadedEvent(result != null));
            }
        });
    }

    // Subscriptions

    public List<SubscribedWarnModel> getSubscribedWarns() {
        return subscribedWarns;
    }

    /**
     * Returns the same list object as getSubscribedWarns.
     */
    public List<SubscribedWarnModel> getSubscriptions() {
        return subscribedWarns;
    }

    public SubscribedWarnModel getSubscribedWarn(int id) {
        for (SubscribedWarnModel model : subscribedWarns) {
            // Returns the first subscription with the id, or null when none has it.
            if (model.getId() == id) {
                return model;
            }
        }
        return null;
    }

    public boolean isSubscribed(String regionId) {
        for (SubscribedWarnModel model : subscribedWarns) {
            // A null regionId matches nothing, because equals(null) is false.
            if (model.getRegionId() != null && model.getRegionId().equals(regionId)) {
                return true;
            }
        }
        return false;
    }

    public void loadSubscriptions() {
        String userId = getUserId();
        String url = ApiUrls.getUrl(10);
        // Without a user id or a configured list URL, failure is posted at once on the caller's
        // thread and the old list stays.
        if (userId == null || url == null) {
            lastSubscribeEvent = new WarnSubscribeLoadedEvent(false);
            BusProvider.getInstance().post(lastSubscribeEvent);
            return;
        }
        get(url + "/" + userId, new TypeToken<List<SubscribedWarnModel>>() {}.getType(), new Result<List<SubscribedWarnModel>>() {
            // Requests the list URL plus "/" plus the user id; a failed request keeps the previous
            // list.
            @Override
            public void done(List<SubscribedWarnModel> result) {
                if (result != null) {
                    subscribedWarns = result;
                }
                lastSubscribeEvent = new WarnSubscribeLoadedEvent(result != null);
                BusProvider.getInstance().post(lastSubscribeEvent);
            }
        });
    }

    public void subscribe(final String regionId) {
        FormBody body = new FormBody.Builder()
                .add("user_id", String.valueOf(getUserId()))
                .add("regio_id", regionId)
                .build();
        send(ApiUrls.getUrl(14), body, new Result<Boolean>() {
            @Override
            public void done(Boolean success) {
                if (success) {
                    BusProvider.getInstance().post(new WarnSubscribeUpdateEvent(regionId, true));
                    // After a successful subscribe, the list is reloaded from the server rather
                    // than updated locally.
                    loadSubscriptions();
                } else {
                    BusProvider.getInstance().post(new WarnSubscribeErrorEvent(WarnSubscribeErrorEvent.TYPE_SUBSCRIBE, regionId));
                }
            }
        });
    }

    public void unsubscribe(final String regionId) {
        // Builds unregister URL + "/" + userId + "/" + regionId; without a configured URL it is
        // null, and send reports failure.
        String url = ApiUrls.getUrl(15) != null ? ApiUrls.getUrl(15) + "/" + getUserId() + "/" + regionId : null;
        send(url, null, new Result<Boolean>() {
            @Override
            public void done(Boolean success) {
                if (success) {
                    // Iterates backwards so that removing an entry does not shift the next one
                    // past the index; every entry for the region is removed locally, with no
                    // reload.
                    for (int i = subscribedWarns.size() - 1; i >= 0; i--) {
                        if (regionId.equals(subscribedWarns.get(i).getRegionId())) {
                            subscribedWarns.remove(i);
                        }
                    }
                    BusProvider.getInstance().post(new WarnSubscribeUpdateEvent(regionId, false));
                } else {
                    BusProvider.getInstance().post(new WarnSubscribeErrorEvent(WarnSubscribeErrorEvent.TYPE_UNSUBSCRIBE, regionId));
                }
            }
        });
    }

    public void unsubscribeRegion(String regionId) {
        unsubscribe(regionId);
    }

    /**
     * The level for all types of new subscriptions.
     */
    public void saveGeneralLevel(int level) {
        FormBody body = new FormBody.Builder()
                .add("user_id", String.valueOf(getUserId()))
                .add("main_level", String.valueOf(level))
                .build();
        // Uses the same register URL as subscribe but sends main_level instead of regio_id; the
        // outcome is not reported.
        send(ApiUrls.getUrl(14), body, null);
    }

    /**
     * The levels per type of a subscribed region.
     */
    public void saveSubscribedWarn(SubscribedWarnModel subscribedWarn) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", getUserId());
        json.addProperty("regio_id", subscribedWarn.getRegionId());
        JsonArray levels = new JsonArray();
        for (SubscribedLevelModel level : subscribedWarn.getSubscribedLevels()) {
            JsonObject levelJson = new JsonObject();
            levelJson.addProperty("type_id", level.getTypeId());
            levelJson.addProperty("level", level.getLevel());
            levels.add(levelJson);
        }
        json.add("levels", levels);
        // The body looks like {"user_id":…,"regio_id":…,"levels":[{"type_id":…,"level":…}]}, with
        // one object per subscribed level; the outcome is not reported.
        RequestBody body = RequestBody.create(json.toString(), MediaType.get("application/json; charset=utf-8"));
        send(ApiUrls.getUrl(14), body, null);
    }

    // HTTP

    private interface Result<T> {
        void done(T result);
    }

    /**
     * GET url and parse the JSON as type; the result is null on any failure. Runs result on the
     * main thread (through the bus's thread handling the events land there too).
     */
    private <T> void get(String url, final Type type, final Result<T> result) {
        // A missing URL is reported as a null result, still delivered through the main thread.
        if (url == null) {
            postResult(result, null);
            return;
        }
        HttpClientFactory.createClient(context).newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                postResult(result, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T parsed = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // A non-2xx status, a missing body or a Gson failure all leave parsed
                        // null.
                        parsed = HttpClientFactory.createGson().fromJson(response.body().charStream(), type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing in finally releases the connection whether or not parsing threw.
                    response.close();
                }
                postResult(result, parsed);
            }
        });
    }

    /**
     * POST body to url, or DELETE url when body is null.
     */
    private void send(String url, RequestBody body, final Result<Boolean> result) {
        Request built;
        try {
            // A null or malformed URL makes the builder throw; catching it turns that into a
            // failure result instead of a crash.
            Request.Builder request = new Request.Builder().url(url);
            built = (body != null ? request.post(body) : request.delete()).build();
        } catch (Exception e) {
            e.printStackTrace();
            if (result != null) {
                postResult(result, false);
            }
            return;
        }
        HttpClientFactory.createClient(context).newCall(built).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                if (result != null) {
                    postResult(result, false);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Success means only a 2xx status; the body is not read.
                boolean success = response.isSuccessful();
                response.close();
                if (result != null) {
                    postResult(result, success);
                }
            }
        });
    }

    private <T> void postResult(final Result<T> result, final T value) {
        // Even when the caller is already on the main thread, done runs later from the main
        // looper's queue, not inline.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                result.done(value);
            }
        });
    }
}
