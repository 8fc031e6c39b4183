/*
 * Fetches the Firebase instance ID token and posts it as form field "token" to the URL from
 * ApiUrls.getUrl(3). It stores the returned user_id and status flags in the default shared
 * preferences. onHandleIntent only starts the token request, and handleTokenResult runs when that
 * request completes. On success, TokenUploadTask does the blocking network call off the main
 * thread. Every path, success or failure, ends with a local "registrationComplete" broadcast so
 * listeners can read the updated preferences.
 */
package ch.quadevel.android.fcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import app.core.common.config.ApiUrls;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.Task;

import ch.quadevel.android.utils.HttpClientFactory;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import org.json.JSONObject;

public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The token request is asynchronous, so the real work happens in handleTokenResult after
        // this method has returned.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(this::handleTokenResult);
    }

    private void handleTokenResult(Task<InstanceIdResult> task) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        if (!task.isSuccessful()) {
            Log.d("RegIntentService", "Failed to complete token refresh");

            // The failure path clears userId and sets sentTokenToServer to false, the same reset
            // as the upload's catch block, so listeners see an unregistered state; migratedToFCM
            // is left as it was.
            sharedPreferences.edit().putString("userId", null).apply();
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();

            Intent registrationComplete = new Intent("registrationComplete");
            LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
            return;
        }

        // getResult is read only after isSuccessful returned true, because of the early return
        // above.
        String refreshedToken = task.getResult().getToken();

        Log.i("RegIntentService", "FCM Registration Token received");
        // Send the token to the app server
        new TokenUploadTask(sharedPreferences, refreshedToken).execute();
    }

    /**
     * Runs the upload in doInBackground. Each path, including any exception, ends by sending the
     * same completion broadcast.
     */
    class TokenUploadTask extends AsyncTask<Void, Void, Void> {
        TokenUploadTask(SharedPreferences sharedPreferences, String token) {
            this.preferences = sharedPreferences;
            this.token = token;
        }

        private SharedPreferences preferences;
        private String token;

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // A new client is built for each upload, with the interceptor from
                // HttpClientFactory added to it.
                builder.addInterceptor(HttpClientFactory.getInterceptor());

                OkHttpClient client = builder.build();

                FormBody.Builder formBody = new FormBody.Builder();
                formBody.add("token", token);

                FormBody body = formBody.build();

                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(ApiUrls.getUrl(3));
                requestBuilder.post(body);

                Request request = requestBuilder.build();
                Response response = client.newCall(request).execute();
                // A non-2xx status closes the response and throws, which jumps to the catch below
                // and resets the stored state.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }

                // If the body is not JSON or lacks "user_id", a JSONException is thrown, which the
                // catch below also handles.
                JSONObject responseJson = new JSONObject(response.body().string());
                // These three values are written only after a successful response that was parsed
                // fully; migratedToFCM is set only here.
                preferences.edit().putString("userId", responseJson.getString("user_id")).apply();
                preferences.edit().putBoolean("sentTokenToServer", true).apply();
                preferences.edit().putBoolean("migratedToFCM", true).apply();
            }
            catch (Exception e) {
                Log.d("RegIntentService", "Failed to complete token refresh", e);

                // Any exception from the request, the status check or the parsing clears userId
                // and marks the token as not sent.
                preferences.edit().putString("userId", null).apply();
                preferences.edit().putBoolean("sentTokenToServer", false).apply();
            }

            // This is reached after both the success and the failure path, so listeners are always
            // told that registration has finished.
            Intent registrationComplete = new Intent("registrationComplete");
            LocalBroadcastManager.getInstance(RegistrationIntentService.this).sendBroadcast(registrationComplete);

            return null;
        }
    }
}
