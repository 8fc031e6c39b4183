/*
 * Fills WebActivity's loading indicator, error container and web view fields from the view tree,
 * and routes reload clicks to reloadBtnTapped. unbind nulls the fields and detaches the listener,
 * and it throws if called again.
 */
package ch.quadevel.android.activities;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.quadevel.android.R;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View reloadBtnView;

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.loadIndicator, "field 'mLoadIndicator'", SunLoadingIndicator.class);
    target.mErrorCont = Utils.findRequiredViewAsType(source, R.id.errorCont, "field 'mErrorCont'", ViewGroup.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    // The reload button has no field of its own and is looked up only for its listener.
    view = Utils.findRequiredView(source, R.id.reloadBtn, "method 'reloadBtnTapped'");
    reloadBtnView = view;
    // Rapid repeat clicks are ignored, so a double tap does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadBtnTapped();
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadIndicator = null;
    target.mErrorCont = null;
    target.mWebView = null;

    // Removing the listener drops its reference to target.
    reloadBtnView.setOnClickListener(null);
    reloadBtnView = null;
  }
}
