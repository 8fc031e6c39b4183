/*
 * Shows a web page whose URL and optional title come from the intent extras "WebActivity.URL" and
 * "WebActivity.Title". It switches among three states: the loading indicator, the page, or an
 * error panel with reload. loadPage shows loading and starts the load. The WebViewClient then
 * reveals the page when loading finishes, or shows the error panel when an error arrives. The
 * toolbar's up button closes the screen.
 */
package ch.quadevel.android.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.quadevel.android.R;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;

public class WebActivity extends BaseActivity {

    @BindView(R.id.loadIndicator) SunLoadingIndicator mLoadIndicator;
    @BindView(R.id.errorCont) ViewGroup mErrorCont;
    @BindView(R.id.webView) WebView mWebView;

    private String url;

    private void loadPage() {
        showLoading();
        mWebView.loadUrl(url);
        // The transparent background lets the layout behind show through the page's empty areas.
        mWebView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Each of these three helpers makes exactly one of the three views visible, so the states
     * never overlap.
     */
    private void showWebContent() {
        mWebView.setVisibility(View.VISIBLE);
        mLoadIndicator.setVisibility(View.GONE);
        mErrorCont.setVisibility(View.GONE);
    }

    private void showError() {
        mWebView.setVisibility(View.GONE);
        mLoadIndicator.setVisibility(View.GONE);
        mErrorCont.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        mWebView.setVisibility(View.GONE);
        mLoadIndicator.setVisibility(View.VISIBLE);
        mErrorCont.setVisibility(View.GONE);
    }

    private WebViewClient webViewClient = new WebViewClient() {

        // Reset at each page start and set on error, so a finish callback after a failed load
        // cannot replace the error panel with the page.
        private boolean loadFailed;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadFailed = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (loadFailed == false) {
                showWebContent();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadFailed = true;
            showError();
            // Stops any further loading of the failed page, which leaves the error panel showing
            // until reload.
            view.stopLoading();
        }
    };

    @Override
    public String getScreenName() {
        return "web";
    }

    // Activity Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar shows a back arrow, and onOptionsItemSelected handles its home id.
        setNavigationIcon(R.drawable.ic_arrow_back, -1);

        if (getIntent().hasExtra("WebActivity.Title")) {
            String title = getIntent().getStringExtra("WebActivity.Title");
            ((TextView) findViewById(R.id.titleTV)).setText(title);
        }

        // The client must be set before loadPage so its callbacks drive the three states from the
        // first load on.
        mWebView.setWebViewClient(webViewClient);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        url = getIntent().getStringExtra("WebActivity.URL");
        loadPage();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            // Returning false leaves other menu items to default handling.
            return false;
        }
    }

    // UI Events

    @OnClick(R.id.reloadBtn) public void reloadBtnTapped() {
        loadPage();
    }
}
