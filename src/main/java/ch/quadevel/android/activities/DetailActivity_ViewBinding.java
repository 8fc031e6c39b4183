/*
 * Connects DetailActivity's views to its fields when the binding is created, and disconnects them
 * in unbind, which may run only once.
 */
package ch.quadevel.android.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

/**
 * Binds DetailActivity's header pager, detail list and error banner, and wires the banner's close
 * button. A missing id or a wrong view type throws during construction.
 */
public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View errorCloseBtnView;

  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderCont = Utils.findRequiredViewAsType(source, R.id.headerCont, "field 'mHeaderCont'", RelativeLayout.class);
    target.mDetailRecycler = Utils.findRequiredViewAsType(source, R.id.detailRecycler, "field 'mDetailRecycler'", RecyclerView.class);
    target.mHeaderPager = Utils.findRequiredViewAsType(source, R.id.headerPager, "field 'mHeaderPager'", ViewPager.class);
    target.mErrorCont = Utils.findRequiredViewAsType(source, R.id.errorCont, "field 'mErrorCont'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.errorCloseBtn, "method 'errorCloseBtnTapped'");
    errorCloseBtnView = view;
    // The debouncing listener drops further taps until the main thread has moved on from the first
    // one, so a quick double tap calls errorCloseBtnTapped once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.errorCloseBtnTapped();
      }
    });
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    // target also serves as the bound flag: it is nulled on the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderCont = null;
    target.mDetailRecycler = null;
    target.mHeaderPager = null;
    target.mErrorCont = null;

    // Removing the listener drops its reference to the activity, so the view no longer keeps the
    // activity reachable.
    errorCloseBtnView.setOnClickListener(null);
    errorCloseBtnView = null;
  }
}
