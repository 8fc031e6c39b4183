/*
 * Holds the flow that every form shares. A subclass supplies the elements, texts and submit-URL
 * index, and a view is attached. submit then builds a form-encoded POST from the entered pairs and
 * sends it asynchronously through a client from HttpClientFactory. The outcome reaches the view
 * through onSuccess or onError on OkHttp's callback thread, so the view has to move to the main
 * thread itself.
 */
package app.shared.core.controllers.form;

import android.content.Context;

import app.core.common.config.ApiUrls;

import ch.quadevel.android.models.form.FormData;
import ch.quadevel.android.models.form.FormElement;
import ch.quadevel.android.utils.HttpClientFactory;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A form's elements and its submission: the entered fields (plus platform "android") are posted
 * as a form to the form's submit URL, and the view is told the outcome.
 */
public abstract class FormPresenter {

    private final Context context;
    private FormView view;

    protected FormPresenter(Context context) {
        // Only the application context is kept, so a presenter that outlives its screen does not
        // hold the activity. The strings that subclasses read come from this context.
        this.context = context.getApplicationContext();
    }

    public void attachView(FormView view) {
        // While no view is attached, outcomes are dropped, so attach before calling submit.
        this.view = view;
    }

    public abstract String getTitle();

    public abstract List<FormElement> getElements();

    public abstract String getScreenName(Context context);

    /**
     * The ApiUrls index of the submit URL.
     */
    protected abstract int getSubmitUrlIndex();

    protected abstract String getSuccessMessage();

    protected abstract String getErrorMessage();

    protected Context getContext() {
        return context;
    }

    public void submit(Context context, List<FormData> formData) {
        String url = ApiUrls.getUrl(getSubmitUrlIndex());
        // A missing URL fails at once with the error message, and no request is made.
        if (url == null) {
            notifyError();
            return;
        }
        FormBody.Builder body = new FormBody.Builder();
        for (FormData data : formData) {
            // Pairs without a key are skipped, and a null value is sent as an empty string; for
            // example, key email with value null posts email=.
            if (data.getKey() != null) {
                body.add(data.getKey(), data.getValue() != null ? data.getValue() : "");
            }
        }
        // This pair is appended after the fields, so it is always last. A field keyed platform
        // would be sent twice.
        body.add("platform", "android");
        Request request = new Request.Builder().url(url).post(body.build()).build();
        HttpClientFactory.createClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                notifyError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean success = response.isSuccessful();
                // Only the status is used and the body is never read, so the response is closed
                // right away to free the connection before the view is called.
                response.close();
                if (success) {
                    if (view != null) {
                        view.onSuccess(getSuccessMessage());
                    }
                } else {
                    notifyError();
                }
            }
        });
    }

    private void notifyError() {
        if (view != null) {
            view.onError(getErrorMessage());
        }
    }

    protected static FormElement input(String key, String title, int inputType, boolean required) {
        return new FormElement(FormElement.FormType.Input).setKey(key).setTitle(title)
                .setInputType(inputType).setRequired(required).setSingleLine(true);
    }
}
