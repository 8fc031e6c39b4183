package ch.quadevel.android.utils;

import androidx.core.util.Consumer;
import androidx.multidex.MultiDexApplication;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import ch.quadevel.android.R;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.Locale;

import net.danlew.android.joda.JodaTimeAndroid;

import org.json.JSONObject;

public class LandiAppContext extends MultiDexApplication {

    /**
     * These statics are filled in onCreate and hold defaults (false, null) if read earlier.
     */
    private static boolean tablet;

    private static String language;

    private leakcanary.ObjectWatcher leakRefWatcher;

    private Tracker tracker;

    private static Consumer<JSONObject> jsonCallback;

    public static String getLanguage2() {
        return language;
    }

    public static leakcanary.ObjectWatcher getRefWatcher(Context context) {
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
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static boolean isTablet() {
        return tablet;
    }

    public static void deliverJson(JSONObject json) {
        // setJsonCallback must run first, because jsonCallback stays null until it does.
        jsonCallback.accept(json);
    }

    public static void setJsonCallback(Consumer<JSONObject> callback) {
        jsonCallback = callback;
    }

    /* use a singleton responsible for creating and managing a Tracker instance. */
    synchronized public Tracker getTracker() {
        // Created lazily once. The method is synchronized so that concurrent first calls share one
        // tracker.
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker(R.xml.global_tracker);
        }
        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tablet = getResources().getBoolean(R.bool.isTablet);

        // Notification channels exist only from API 26. Creating a channel that already exists
        // changes nothing, so this is safe on every start. Notifications must use the ids
        // "WARNING" and "OTHER".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("WARNING", getString(R.string.menu_warnings), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            NotificationChannel channelOther = new NotificationChannel("OTHER", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channelOther);
        }

        String lang = Locale.getDefault().getLanguage();
        // Only French and Italian are kept. Every other device language falls back to "de".
        if (lang.equals("fr") || lang.equals("it")) {
            language = lang;
        } else {
            language = "de";
        }
        leakRefWatcher = leakcanary.AppWatcher.INSTANCE.getObjectWatcher();

        // Initialised before any Joda time zone lookup, such as the DateTime.now calls in the
        // weather models.
        JodaTimeAndroid.init(this);

        //Image Loader
        DisplayImageOptions options = new DisplayImageOptions.Builder().u(true).v(true).build();
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(this);
        // LIFO processing loads the most recently requested images first.
        configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
        configBuilder.defaultDisplayImageOptions(options)
                .w(50 * 1024 * 1024)
                .v(250);
        // ImageLoader must be initialised before any image is displayed.
        ImageLoader.getInstance().init(configBuilder.build());

        // ApiUrls has to be ready before any model requests a service URL.
        app.core.common.config.ApiUrls.init(this);
        app.core.common.config.AppConfig.init(this);

        // A failure here is recorded to Crashlytics and does not stop app startup.
        try {
            c.c.a.b.e.a_2.a(getApplicationContext());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
