/*
 * Binds PollenFragment's annotated fields and its reload button to views found in the inflated
 * layout, after the superclass binding has done its own part. Each lookup is required and checked
 * against the expected type. unbind undoes the work in reverse: it nulls this binding's fields,
 * detaches the click listener, then delegates to the superclass, and it may run only once.
 */
package ch.quadevel.android.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class PollenFragment_ViewBinding extends SwissMapFragment_ViewBinding {
  private PollenFragment target;

  /**
   * Kept so that unbind can detach the click listener it sets.
   */
  private View viewReloadBtn;

  public PollenFragment_ViewBinding(final PollenFragment target, View source) {
    // The superclass binds first here, while unbind calls the superclass last.
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mInfoListView = Utils.findRequiredViewAsType(source, R.id.infoListView, "field 'mInfoListView'", ListView.class);
    target.mDayCont = Utils.findRequiredViewAsType(source, R.id.dayCont, "field 'mDayCont'", LinearLayout.class);
    target.mDescTV = Utils.findRequiredViewAsType(source, R.id.descTV, "field 'mDescTV'", TextView.class);
    target.mErrorCont = Utils.findRequiredViewAsType(source, R.id.errorCont, "field 'mErrorCont'", ViewGroup.class);
    target.mOverlayErrorIV = Utils.findRequiredViewAsType(source, R.id.overlayErrorIV, "field 'mOverlayErrorIV'", ImageView.class);
    viewReloadBtn = Utils.findRequiredView(source, R.id.reloadBtn, "method 'reloadBtnTapped'");
    // ButterKnife's debouncing listener filters out rapid repeated taps before forwarding to
    // reloadBtnTapped.
    viewReloadBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadBtnTapped();
      }
    });
  }

  @Override
  public void unbind() {
    PollenFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.mInfoListView = null;
    target.mDayCont = null;
    target.mDescTV = null;
    target.mErrorCont = null;
    target.mOverlayErrorIV = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    viewReloadBtn.setOnClickListener(null);
    viewReloadBtn = null;

    super.unbind();
  }
}
