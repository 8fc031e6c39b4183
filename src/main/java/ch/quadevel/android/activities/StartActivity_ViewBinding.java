/*
 * Fills StartActivity's footer, error container and loading indicator fields from the view tree,
 * and routes clicks on the reload button to reloadBtnTapped. unbind nulls those fields, detaches
 * the listener and may be called only once.
 */
package ch.quadevel.android.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.quadevel.android.R;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View reloadBtnView;

  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    target.mFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'mFooter'", LinearLayout.class);
    target.mErrorCont = Utils.findRequiredViewAsType(source, R.id.errorCont, "field 'mErrorCont'", ViewGroup.class);
    target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.loadIndicator, "field 'mLoadIndicator'", SunLoadingIndicator.class);
    // The button is looked up only to attach its listener, so the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.reloadBtn, "method 'reloadBtnTapped'");
    reloadBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadBtnTapped();
      }
    });
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFooter = null;
    target.mErrorCont = null;
    target.mLoadIndicator = null;

    // reloadBtnView is kept only so the listener, which holds target, can be removed here.
    reloadBtnView.setOnClickListener(null);
    reloadBtnView = null;
  }
}
