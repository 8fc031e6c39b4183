package app.core.common.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;


import weather.core.common.settings.MenuConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the app configuration (service URLs and menu) in the background at start, so that
 * ApiUrls and MenuConfig have the current one.
 */
public class AppConfig {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void init(Context context) {
        final Context appContext = context.getApplicationContext();
        ApiUrls.init(appContext);
        load(appContext, null);
    }

    /**
     * Fetches the configuration; the callback (may be null) runs on the main thread with the
     * outcome.
     */
    public static void load(final Context context, final Callback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                boolean success;
                try {
                    ApiUrls.fetchConfig();
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                }
                final boolean loaded = success;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded) {
                            MenuConfig.getInstance(context).setReady();
                        }
                        if (callback != null) {
                            callback.onConfigLoaded(loaded);
                        }
                    }
                });
            }
        });
    }

    public interface Callback {
        void onConfigLoaded(boolean success);
    }
}
