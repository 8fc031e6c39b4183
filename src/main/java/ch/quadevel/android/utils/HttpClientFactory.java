package ch.quadevel.android.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.common.config.ApiUrls;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * HTTP client, interceptor and JSON converter of the old screens' API calls. The JSON keys are
 * snake_case (maxTemperature reads "max_temperature").
 */
public class HttpClientFactory {

    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private static OkHttpClient client;

    /**
     * Adds the API access token to each request (needs ApiUrls.init first).
     */
    public static Interceptor getInterceptor() {
        return new AuthInterceptor(ApiUrls.getContext());
    }

    public static Interceptor createInterceptor() {
        return getInterceptor();
    }

    public static synchronized OkHttpClient createClient(Context context) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .cache(new Cache(context.getApplicationContext().getCacheDir(), CACHE_SIZE))
                    .addInterceptor(new AuthInterceptor(context.getApplicationContext()))
                    .build();
        }
        return client;
    }

    public static Gson createGson() {
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
    }

    public static Converter.Factory createFactory() {
        return GsonConverterFactory.create(createGson());
    }

    /**
     * A Retrofit for the old API services, on main_url (ApiUrls.getBaseUrl()) as it is now. Its
     * callbacks run on the main thread (Retrofit's Android default, named so it holds everywhere).
     */
    public static Retrofit createRetrofit() {
        final Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(ApiUrls.getBaseUrl())
                .client(createClient(ApiUrls.getContext()))
                .addConverterFactory(createFactory())
                .callbackExecutor(main::post)
                .build();
    }

    public static <T> T createService(Class<T> service) {
        return createRetrofit().create(service);
    }
}
