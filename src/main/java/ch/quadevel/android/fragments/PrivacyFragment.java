/*
 * Shows the privacy page in a WebView, loaded from a URL held in a string resource, and sets up
 * the toolbar once the view hierarchy exists.
 */
package ch.quadevel.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.quadevel.android.R;

public class PrivacyFragment extends BaseFragment {

    @BindView(R.id.webview)
    WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy, container, false);

        ButterKnife.bind(this, view);

        // This encoding applies only when the page itself declares none.
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        webView.loadUrl(getContext().getString(R.string.privacy_url));

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Looked up through getView() rather than bound, so it is not part of this fragment's bindings.
        Toolbar toolbar = (Toolbar) getView().findViewById(R.id.toolbar);
        // This works because onActivityCreated runs after onCreateView has returned the view that
        // getView gives back.
        toolbarHelper.setupToolbar(toolbar);
    }

}
