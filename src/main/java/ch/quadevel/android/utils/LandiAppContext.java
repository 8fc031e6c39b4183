/*
 * Application subclass that runs the app's start-up and offers static helpers for language, tablet
 * flag, orientation, network state and a JSON hand-off callback. onCreate first obtains
 * LeakCanary's object watcher and then calls setUp. setUp fills the static tablet and language
 * fields, creates notification channels, configures the shared ImageLoader, initialises ApiUrls
 * and AppConfig, updates the security provider, registers a network callback that posts
 * ConnectionEvents on the bus, and starts LocationHelper.
 */
package ch.quadevel.android.utils;

import androidx.core.util.Consumer;
import androidx.multidex.MultiDexApplication;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import ch.quadevel.android.R;

import app.common.core.events.ConnectionEvent;
import app.core.common.config.ApiUrls;
import app.core.common.config.AppConfig;

import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.Locale;

import core.data.common.helpers.LocationHelper;

import org.joda.time.DateTimeZone;
import org.json.JSONObject;

import weather.app.core.events.BusProvider;

public class LandiAppContext extends MultiDexApplication {

    /**
     * These statics are filled in setUp (the program's Application calls it in its onCreate) and
     * hold defaults (false, null) if read earlier.
     */
    private static boolean tablet;

    /**
     * Holds "fr", "it" or "de" once setUp has run.
     */
    private static String language;

    private leakcanary.ObjectWatcher leakRefWatcher;

    private FirebaseAnalytics tracker;

    /**
     * Single shared consumer: setJsonCallback replaces it, and deliverJson forwards to whichever
     * consumer was set last.
     */
    private static Consumer<JSONObject> jsonCallback;

    public static String getLanguage() {
        return language;
    }

    public static leakcanary.ObjectWatcher getRefWatcher(Context context) {
        // Works from any Context because it goes through the application context; the cast
        // requires this class to be the app's Application.
        LandiAppContext application = (LandiAppContext) context.getApplicationContext();
        return application.leakRefWatcher;
    }

    public static boolean isLandscape(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting also counts as available, so true can come before the
        // connection is usable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static boolean isTablet() {
        return tablet;
    }

    public static void deliverJson(JSONObject json) {
        jsonCallback.accept(json);
    }

    public static void setJsonCallback(Consumer<JSONObject> callback) {
        jsonCallback = callback;
    }

    /* use a singleton responsible for creating and managing a Tracker instance. */
    synchronized public FirebaseAnalytics getTracker() {
        // Created lazily on the first call; synchronized so that concurrent first calls share one
        // instance.
        if (tracker == null) {
            tracker = FirebaseAnalytics.getInstance(this);
        }
        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Obtained from LeakCanary's AppWatcher and read later through getRefWatcher.
        leakRefWatcher = leakcanary.AppWatcher.INSTANCE.getObjectWatcher();
        setUp(this);
    }

    /**
     * The old version's start-up: statics, notification channels, image loader, service URLs and
     * app configuration, connection and location events.
     */
    public static void setUp(Application context) {
        // Read from a boolean resource, so the value follows the resource qualifiers that match
        // the device.
        tablet = context.getResources().getBoolean(R.bool.isTablet);

        // Channels exist only from Android O (API 26); creating a channel with an existing id on a
        // later start does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notifications refer to these channels by the ids WARNING and OTHER; warnings get
            // high importance and the rest default importance.
            NotificationChannel channel = new NotificationChannel("WARNING", context.getString(R.string.menu_warnings), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            NotificationChannel channelOther = new NotificationChannel("OTHER", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channelOther);
        }

        String lang = Locale.getDefault().getLanguage();
        // Only French and Italian are kept; a device set to "en", for example, gets "de".
        if (lang.equals("fr") || lang.equals("it")) {
            language = lang;
        } else {
            language = "de";
        }

        // Calling getProvider here loads Joda-Time's zone provider during start-up rather than on
        // first use.
        DateTimeZone.getProvider();

        //Image Loader
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(context);
        // LIFO loads the most recently requested image first.
        configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
        // Images are cached in memory and on disk by default, with the disk cache capped at 50 MB
        // (50 * 1024 * 1024 bytes) and 250 files.
        configBuilder.defaultDisplayImageOptions(options)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(250);
        ImageLoader.getInstance().init(configBuilder.build());

        ApiUrls.init(context);
        AppConfig.init(context);

        try {
            // Updates the security provider through Google Play services; any failure is only
            // recorded in Crashlytics and start-up continues.
            ProviderInstaller.installIfNeeded(context.getApplicationContext());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // The old screens reload when the connection comes back (ConnectionEvent).
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default-network callback needs API 24 (N), so older versions post no ConnectionEvent
        // from here.
        if (connectivityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    BusProvider.getInstance().post(new ConnectionEvent(true));
                }

                @Override
                public void onLost(Network network) {
                    BusProvider.getInstance().post(new ConnectionEvent(false));
                }
            });
        }
        // Location tracking starts last, after the URLs and configuration above are initialised.
        LocationHelper.getInstance().start(context);
    }

}
