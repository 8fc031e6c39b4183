/*
 * Links FormFragment's five view fields to the views of its inflated layout by id, and clears them
 * again. The constructor looks up and casts each required view; unbind sets each of those fields
 * back to null.
 */
package ch.quadevel.android.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;

public class FormFragment_ViewBinding implements Unbinder {
  private FormFragment target;

  public FormFragment_ViewBinding(FormFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitleTV'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mFormCont = Utils.findRequiredViewAsType(source, R.id.formCont, "field 'mFormCont'", LinearLayout.class);
    target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.loadIndicator, "field 'mLoadIndicator'", SunLoadingIndicator.class);
  }

  @Override
  public void unbind() {
    FormFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitleTV = null;
    target.mScrollView = null;
    target.mFormCont = null;
    target.mLoadIndicator = null;
  }
}
