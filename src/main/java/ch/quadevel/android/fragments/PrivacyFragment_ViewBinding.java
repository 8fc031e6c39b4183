/*
 * Binds PrivacyFragment's WebView field from the inflated layout and nulls it again on unbind; a
 * second unbind throws.
 */
package ch.quadevel.android.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class PrivacyFragment_ViewBinding implements Unbinder {
  private PrivacyFragment target;

  public PrivacyFragment_ViewBinding(PrivacyFragment target, View source) {
    this.target = target;

    // A required lookup, so a layout lacking a WebView with this id fails here rather than later.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PrivacyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
