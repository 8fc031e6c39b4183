/*
 * Shows a prize contest and sends the user's entry for it. The contest item is read from local
 * storage or, when it is missing or expired, fetched from the server, and its first two prizes are
 * shown with images. The user taps one prize, fills a form, and submitForm POSTs it, reporting the
 * result in a dialog. The winItem and selectedPriceCont fields carry state between these steps.
 * The four show methods switch the screen among loading, content, error and no-contest states.
 */
package ch.quadevel.android.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.load.DecodeFormat;

import app.core.common.config.ApiUrls;
import core.app.net.service.contest.ContestService;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import ch.quadevel.android.R;
import ch.quadevel.android.activities.WebActivity;
import ch.quadevel.android.models.win.WinItem;
import ch.quadevel.android.models.win.WinPriceItem;
import ch.quadevel.android.utils.HttpClientFactory;
import ch.quadevel.android.utils.ObjectStorage;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

import org.joda.time.DateTime;

/**
 * Fragment displaying the win screen.
 */
public class WinFragment extends BaseFragment {

    /**
     * These view fields are filled when onCreateView binds the layout, and they are null after
     * unbind. Every method that touches them assumes the view exists.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.loadIndicator)
    SunLoadingIndicator mLoadIndicator;

    @BindView(R.id.noContestTV)
    TextView mNoContestTV;

    @BindView(R.id.errorCont)
    ViewGroup mErrorCont;

    @BindView(R.id.leftPriceCont)
    ViewGroup mLeftPriceCont;

    @BindView(R.id.rightPriceCont)
    ViewGroup mRightPriceCont;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    @BindView(R.id.scrollCont)
    ViewGroup mScrollCont;

    @BindView(R.id.titleET)
    EditText mTitleET;

    @BindView(R.id.firstNameET)
    EditText mFirstNameET;

    @BindView(R.id.lastNameET)
    EditText mLastNameET;

    @BindView(R.id.emailET)
    EditText mEmailET;

    @BindView(R.id.newsletterCB)
    CheckBox mNewsletterCB;

    /**
     * Holds mLeftPriceCont, mRightPriceCont or null. submitForm compares it by identity to choose
     * which prize index to send.
     */
    private ViewGroup selectedPriceCont;
    /**
     * The contest shown on screen, either from storage or from the last successful fetch.
     * isContestActive and showContest read it without a null check.
     */
    private WinItem winItem;


    @Override
    public String getScreenName() {

        return "contest";
    }

    private boolean isContestActive() {

        // validUntil is treated as seconds since the epoch. Multiplying by 1000L does the
        // arithmetic in long and gives milliseconds, so 90 becomes 90000 ms.
        DateTime endGiveAwayDate = new DateTime(this.winItem.getValidUntil() * 1000L);
        DateTime now = DateTime.now();

        // The comparison is strict, so the contest already counts as inactive at the exact end
        // instant.
        return now.isBefore(endGiveAwayDate);
    }

    /**
     * Clears the prize selection and all inputs after a successful submit. Both prize containers
     * go back to plain white, which also removes any error border that validateForm set.
     */
    private void resetForm() {

        this.selectedPriceCont = null;

        this.mLeftPriceCont.setBackgroundColor(Color.WHITE);
        this.mRightPriceCont.setBackgroundColor(Color.WHITE);
        this.mTitleET.setText(null);
        this.mFirstNameET.setText(null);
        this.mLastNameET.setText(null);
        this.mEmailET.setText(null);
        this.mNewsletterCB.setChecked(false);

        // Focus moves to the scroll container so none of the just-cleared text fields keeps focus.
        this.mScrollCont.requestFocus();
    }

    /**
     * Uses the stored contest first and goes to the network only when nothing is stored or the
     * stored contest has ended.
     */
    private void loadContest() {

        showLoadingView();

        // read cached contest item from local storage
        this.winItem = (WinItem) ObjectStorage.read(getActivity(), "WinFragment.WinItem");

        // The short-circuit means isContestActive runs only when winItem is non-null.
        if (this.winItem == null || !isContestActive()) {

            fetchContest();
        } else {

            showContest();
        }
    }

    private void fetchContest() {

        // A leading slash is stripped from the path, so "/a/b" becomes "a/b" before it is handed
        // to the service.
        String urlPath = ApiUrls.getPath(20);
        if (urlPath.startsWith("/")) {

            urlPath = urlPath.substring(1);
        }

        final ContestService service = ContestService.Factory.create();

        // the result of this first request is ignored
        service.getContest(urlPath).enqueue(new Callback<WinItem>() {

            @Override
            public void onFailure(Call<WinItem> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<WinItem> call, Response<WinItem> response) {
            }
        });

        (service.getContest(urlPath)).enqueue(new Callback<WinItem>() {

            // The second call is the one whose result drives the screen.
            @Override
            public void onResponse(Call<WinItem> call, Response<WinItem> response) {

                // The callback can arrive after the fragment has been detached. Returning early
                // avoids touching views or getActivity() when they are no longer usable.
                if (!isAdded()) {

                    return;
                }

                // Retrofit gives a null body for non-2xx responses and for empty bodies, and both
                // cases show the error view.
                if (response.body() == null) {

                    showErrorView();
                    return;
                }

                // The item is stored before the active check, so an expired contest is stored too.
                // The next loadContest sees it as inactive and fetches again.
                ObjectStorage.write(getActivity(), "WinFragment.WinItem", response.body());
                winItem = response.body();

                if (isContestActive()) {

                    showContest();
                } else {

                    showNoContestView();
                }
            }

            @Override
            public void onFailure(Call<WinItem> call, Throwable t) {

                // Same detached-fragment guard as in onResponse.
                if (!isAdded()) {

                    return;
                }

                t.printStackTrace();
                showErrorView();
            }
        });
    }

    /**
     * Fills the two prize panels. With fewer than two price items, or a null list, it shows the
     * error view instead.
     */
    private void showContest() {

        if (this.winItem.getPriceItemList() == null || this.winItem.getPriceItemList().size() < 2) {

            showErrorView();
            return;
        }

        // the first two price items are shown left and right
        final WinPriceItem leftItem = (WinPriceItem) this.winItem.getPriceItemList().get(0);
        // Any items beyond index 1 are not shown.
        final WinPriceItem rightItem = (WinPriceItem) this.winItem.getPriceItemList().get(1);

        // These views are looked up through getView() rather than bound fields, so this method
        // must run only after the view has been created.
        final ImageView leftPriceIV = (ImageView) this.getView().findViewById(R.id.leftPriceIV);
        final ImageView rightPriceIV = (ImageView) this.getView().findViewById(R.id.rightPriceIV);
        final TextView leftPriceTV = (TextView) this.getView().findViewById(R.id.leftPriceTV);
        final TextView rightPriceTV = (TextView) this.getView().findViewById(R.id.rightPriceTV);

        leftPriceTV.setText(leftItem.getTitle());
        rightPriceTV.setText(rightItem.getTitle());

        // The image URL is the base URL plus the item's relative image path. The request fits the
        // image inside the view, decodes as ARGB_8888 and fades it in.
        RequestBuilder leftRequest = Glide.with(getActivity()).asDrawable();
        leftRequest.load(ApiUrls.getBaseUrl() + leftItem.getImageURL());
        RequestBuilder leftOptions = (RequestBuilder) ((RequestBuilder) leftRequest.fitCenter()).format(DecodeFormat.PREFER_ARGB_8888);
        leftOptions.transition(GenericTransitionOptions.with(R.anim.fade_in));
        leftOptions.into(leftPriceIV);

        // Same loading chain as the left image, for the second prize.
        RequestBuilder rightRequest = Glide.with(getActivity()).asDrawable();
        rightRequest.load(ApiUrls.getBaseUrl() + rightItem.getImageURL());
        RequestBuilder rightOptions = (RequestBuilder) ((RequestBuilder) rightRequest.fitCenter()).format(DecodeFormat.PREFER_ARGB_8888);
        rightOptions.transition(GenericTransitionOptions.with(R.anim.fade_in));
        rightOptions.into(rightPriceIV);

        // Switches from the loading indicator to the filled content.
        showContentView();
    }

    /**
     * The four show methods each make exactly one of the scroll view, error container, no-contest
     * text and load indicator visible, and hide the other three.
     */
    private void showContentView() {

        this.mScrollView.setVisibility(View.VISIBLE);
        this.mErrorCont.setVisibility(View.GONE);
        this.mNoContestTV.setVisibility(View.GONE);
        this.mLoadIndicator.setVisibility(View.GONE);
    }

    private void showErrorView() {

        this.mLoadIndicator.setVisibility(View.GONE);
        this.mErrorCont.setVisibility(View.VISIBLE);
        this.mNoContestTV.setVisibility(View.GONE);
        this.mScrollView.setVisibility(View.GONE);
    }

    private void showLoadingView() {

        this.mScrollView.setVisibility(View.GONE);
        this.mErrorCont.setVisibility(View.GONE);
        this.mNoContestTV.setVisibility(View.GONE);
        this.mLoadIndicator.setVisibility(View.VISIBLE);
    }

    private void showNoContestView() {

        this.mLoadIndicator.setVisibility(View.GONE);
        this.mErrorCont.setVisibility(View.GONE);
        this.mNoContestTV.setVisibility(View.VISIBLE);
        this.mScrollView.setVisibility(View.GONE);
    }

    /**
     * Clears old errors first, then checks every field without stopping at the first failure, so
     * all problems show at once. For example, an empty title and the address "ab" set two errors
     * and return false.
     */
    private boolean validateForm() {

        this.mTitleET.setError(null);
        this.mFirstNameET.setError(null);
        this.mLastNameET.setError(null);
        this.mEmailET.setError(null);

        boolean isValid = true;

        // With no prize chosen, both containers get the error border. Tapping a prize later
        // replaces that background.
        if (this.selectedPriceCont == null) {

            this.mLeftPriceCont.setBackgroundResource(R.drawable.bg_border_error);
            this.mRightPriceCont.setBackgroundResource(R.drawable.bg_border_error);

            isValid = false;
        }

        if (TextUtils.isEmpty(mTitleET.getText().toString())) {

            mTitleET.setError(getString(R.string.form_error_required));
            isValid = false;
        }

        if (TextUtils.isEmpty(mFirstNameET.getText().toString())) {

            mFirstNameET.setError(getString(R.string.form_error_required));
            isValid = false;
        }

        if (TextUtils.isEmpty(mLastNameET.getText().toString())) {

            mLastNameET.setError(getString(R.string.form_error_required));
            isValid = false;
        }

        // The format check runs only when the email is non-empty, so an empty field shows just the
        // required message.
        if (TextUtils.isEmpty(mEmailET.getText().toString())) {

            mEmailET.setError(getString(R.string.form_error_required));
            isValid = false;
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(mEmailET.getText().toString()).matches()) {

            mEmailET.setError(getString(R.string.form_error_email_invalid));
            isValid = false;
        }


        return isValid;
    }

    /**
     * Called only after validateForm succeeds, so selectedPriceCont is set here. Shows the loader
     * and POSTs the entry on a new OkHttpClient that carries the shared interceptor.
     */
    private void submitForm() {

        showLoadingView();

        OkHttpClient client = (new OkHttpClient.Builder()).addInterceptor(HttpClientFactory.createInterceptor()).build();

        // The prize index is "0" for the left container and "1" otherwise. The newsletter flag is
        // sent as "1" or "0", and the title text goes under the key "gender".
        FormBody formBody = (new FormBody.Builder())
                .add("price", this.selectedPriceCont == this.mLeftPriceCont ? "0" : "1")
                .add("subscribe_newsletter", this.mNewsletterCB.isChecked() ? "1" : "0")
                .add("gender", this.mTitleET.getText().toString())
                .add("firstname", this.mFirstNameET.getText().toString())
                .add("lastname", this.mLastNameET.getText().toString())
                .add("email", this.mEmailET.getText().toString())
                .add("platform", "android")
                .build();

        // The path is appended to the base URL as returned, without the slash stripping used in
        // fetchContest.
        Request request = (new Request.Builder())
                .url(ApiUrls.getBaseUrl() + ApiUrls.getPath(21))
                .post(formBody)
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {

                // The status is read before the response is closed, and closing releases the body.
                // A non-2xx status goes to the failure path, so 500 becomes "Unexpected HTTP
                // status 500".
                final boolean success = response.isSuccessful();
                response.close();

                if (!success) {

                    onFailure(call, new IOException("Unexpected HTTP status " + response.code()));
                    return;
                }

                // The network callback may not run on the main thread, so all view and dialog work
                // is posted with runOnUiThreadWhileAdded.
                runOnUiThreadWhileAdded(new Runnable() {

                    public void run() {

                        // The form is reset only on success. On failure the entered values stay,
                        // so retry can send them again.
                        resetForm();

                        showContentView();

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle(getString(R.string.win_title));
                        builder.setMessage(getString(R.string.win_submit_success));
                        builder.setPositiveButton(getString(R.string.btn_ok), null);
                        builder.show();
                    }
                });
            }

            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {

                // Also runs off the main thread, so the UI work is posted the same way.
                runOnUiThreadWhileAdded(new Runnable() {

                    public void run() {

                        showContentView();

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle(getString(R.string.win_title));
                        builder.setMessage(getString(R.string.form_submit_failed));
                        builder.setPositiveButton(getString(R.string.btn_ok), null);
                        // Retry goes through sendBtnTapped, which validates the kept form again
                        // before resubmitting.
                        builder.setNegativeButton(getString(R.string.btn_retry), new android.content.DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                sendBtnTapped();
                            }
                        });
                        builder.show();
                    }
                });
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_win, container, false);
        // Binding must happen before onActivityCreated uses the fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // activity comes from BaseFragment. The bound toolbar becomes the action bar.
        activity.setSupportActionBar(this.mToolbar);

        // Each hint gets a trailing "*" to mark the field as required, matching the checks in
        // validateForm.
        this.mTitleET.setHint(getString(R.string.form_hint_title) + "*");
        this.mFirstNameET.setHint(getString(R.string.form_hint_firstname) + "*");
        this.mLastNameET.setHint(getString(R.string.form_hint_lastname) + "*");
        this.mEmailET.setHint(getString(R.string.form_hint_email) + "*");

        // Loading starts only after the hints and toolbar are set.
        this.loadContest();
    }

    @OnClick(R.id.infoBtn)
    public void infoBtnTapped() {

        // The extra keys must match the ones WebActivity reads to show the title and URL.
        Intent webIntent = new Intent(getActivity(), WebActivity.class);
        webIntent.putExtra("WebActivity.Title", this.getString(R.string.win_title));
        webIntent.putExtra("WebActivity.URL", this.getString(R.string.win_agb_url));

        this.startActivity(webIntent);
    }

    @OnClick(R.id.reloadBtn)
    public void reloadBtnTapped() {

        // Reload consults stored data first again, so an active stored contest is shown without a
        // fetch.
        this.loadContest();
    }

    @OnClick(R.id.leftPriceCont)
    public void leftPriceTapped() {

        // Selecting a prize highlights it and resets the other to white, which also overwrites any
        // error border from validateForm.
        this.mLeftPriceCont.setBackgroundResource(R.drawable.shape_white_green_border);
        this.mRightPriceCont.setBackgroundColor(Color.WHITE);

        this.selectedPriceCont = this.mLeftPriceCont;
    }

    @OnClick(R.id.rightPriceCont)
    public void rightPriceTapped() {

        this.mLeftPriceCont.setBackgroundColor(Color.WHITE);
        this.mRightPriceCont.setBackgroundResource(R.drawable.shape_white_green_border);

        this.selectedPriceCont = this.mRightPriceCont;
    }

    @OnClick(R.id.sendBtn)
    public void sendBtnTapped() {

        // Nothing is sent unless every check in validateForm passes. The error markers stay
        // visible otherwise.
        if (this.validateForm()) {

            this.submitForm();
        }
    }
}
