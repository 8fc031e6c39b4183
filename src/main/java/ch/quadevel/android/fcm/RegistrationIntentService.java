package ch.quadevel.android.fcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import app.core.common.config.ApiUrls;

import c.c.a.b.h.i_2;

import ch.quadevel.android.utils.HttpClientFactory;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import g.a0;
import g.c0;
import g.q;
import g.x;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Fetches the Firebase instance ID token, posts it to the server and stores the returned user id.
 * A registrationComplete intent is issued whether or not this succeeds.
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        FirebaseInstanceId.getInstance().getInstanceId().b(this::handleTokenResult);
    }

    private void handleTokenResult(i_2 task) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // A failed token fetch clears userId and sets sentTokenToServer to false. The same
        // registrationComplete intent as the upload path is then issued, and no upload is started.
        if (!task.n()) {
            Log.d("RegIntentService", "Failed to complete token refresh");

            sharedPreferences.edit().putString("userId", null).apply();
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();

            Intent registrationComplete = new Intent("registrationComplete");
            a.l.a.a_2.b(this).d(registrationComplete);
            return;
        }

        String refreshedToken = ((InstanceIdResult) task.j()).getToken();

        Log.i("RegIntentService", "FCM Registration Token received");
        // Send the token to the app server
        new TokenUploadTask(sharedPreferences, refreshedToken).execute();
    }

    /**
     * Runs the token upload in doInBackground, off the main thread. Every path ends by issuing
     * registrationComplete.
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
                x.b_2 builder = new x.b_2();
                builder.a(HttpClientFactory.getInterceptor());

                x client = builder.b();

                q.a_2 formBody = new q.a_2();
                formBody.a("token", token);

                q body = formBody.c();

                a0.a_2 requestBuilder = new a0.a_2();
                requestBuilder.k(ApiUrls.getUrl(3));
                requestBuilder.h(body);

                a0 request = requestBuilder.b();
                c0 response = client.a(request).e();
                // A failed response check throws, so it takes the same reset path in the catch as
                // network and JSON errors.
                if (!response.P()) {
                    throw new IOException("Unexpected code " + response);
                }

                // The body must be a JSON object with a string "user_id". If the key is missing,
                // getString throws and the catch resets the stored state.
                JSONObject responseJson = new JSONObject(response.a().P());
                preferences.edit().putString("userId", responseJson.getString("user_id")).apply();
                preferences.edit().putBoolean("sentTokenToServer", true).apply();
                // migratedToFCM is only ever set to true here; the failure path leaves it
                // unchanged.
                preferences.edit().putBoolean("migratedToFCM", true).apply();
            }
            catch (Exception e) {
                Log.d("RegIntentService", "Failed to complete token refresh", e);

                preferences.edit().putString("userId", null).apply();
                preferences.edit().putBoolean("sentTokenToServer", false).apply();
            }

            // Issued after both success and failure, so receivers must read sentTokenToServer to
            // learn the outcome.
            Intent registrationComplete = new Intent("registrationComplete");
            a.l.a.a_2.b(RegistrationIntentService.this).d(registrationComplete);

            return null;
        }
    }
}
