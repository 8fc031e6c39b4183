/*
 * Connects ShopFragment's view fields to views found under the given root and wires the route
 * button to routeBtnTapped. unbind undoes this by clearing those fields and the button's listener,
 * after which the views can no longer be reached through the fragment.
 */
package ch.quadevel.android.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

import com.google.android.gms.maps.MapView;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * Kept so unbind can remove the click listener it sets.
   */
  private View routeBtnView;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitleTV'", TextView.class);
    target.mAddressTV = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'mAddressTV'", TextView.class);
    target.mCityTV = Utils.findRequiredViewAsType(source, R.id.cityTV, "field 'mCityTV'", TextView.class);
    target.mShopInfoCont = Utils.findRequiredViewAsType(source, R.id.shopInfoCont, "field 'mShopInfoCont'", LinearLayout.class);
    target.mTopSpacer = Utils.findRequiredViewAsType(source, R.id.shopSpacerView, "field 'mTopSpacer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.routeBtn, "method 'routeBtnTapped'");
    routeBtnView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // starts routeBtnTapped only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.routeBtnTapped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mToolbar = null;
    target.mMapView = null;
    target.mScrollView = null;
    target.mTitleTV = null;
    target.mAddressTV = null;
    target.mCityTV = null;
    target.mShopInfoCont = null;
    target.mTopSpacer = null;

    // Removing the listener drops the button's reference to the fragment held by the click
    // handler.
    routeBtnView.setOnClickListener(null);
    routeBtnView = null;
  }
}
