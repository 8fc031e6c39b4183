/*
 * Copies views from an inflated layout into a HomeFragment's fields and hooks five containers to
 * its tap methods, and unbind undoes both. The constructor looks up each id in source, and a
 * missing id makes the ButterKnife Utils lookup throw with the quoted field or method text. The
 * five click targets are also kept in this object's fields, because unbind must detach their
 * listeners after clearing the fragment's fields. The target field doubles as the bound state: the
 * constructor sets it and the first unbind nulls it.
 */
package ch.quadevel.android.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.quadevel.android.R;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;
import ch.quadevel.android.views.widgets.WeatherForecastView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is null once unbind has run, so a second unbind
   * throws.
   */
  private HomeFragment target;

  /**
   * These five fields each hold a click target, so unbind can remove the listener that calls back
   * into the fragment.
   */
  private View radarContView;

  private View overviewContView;

  private View tvContView;

  private View farmerContView;

  private View textPrognosisContView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Typed lookups cast the found view to the given class, so a layout view of another type fails
    // here rather than later inside the fragment.
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", ViewGroup.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // This is an untyped lookup: mHeaderSpacer, like farmersView below, is bound as a plain View.
    target.mHeaderSpacer = Utils.findRequiredView(source, R.id.headerSpacer, "field 'mHeaderSpacer'");
    target.mHeaderCont = Utils.findRequiredViewAsType(source, R.id.headerCont, "field 'mHeaderCont'", RelativeLayout.class);
    target.mHeaderPager = Utils.findRequiredViewAsType(source, R.id.headerPager, "field 'mHeaderPager'", ViewPager.class);
    target.mForecastView = Utils.findRequiredViewAsType(source, R.id.forecastView, "field 'mForecastView'", WeatherForecastView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mDateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'mDateTV'", TextView.class);
    target.mRadarHeaderTV = Utils.findRequiredViewAsType(source, R.id.radarHeaderTV, "field 'mRadarHeaderTV'", TextView.class);
    target.mNoDataHeaderCont = Utils.findRequiredViewAsType(source, R.id.noDataHeader, "field 'mNoDataHeaderCont'", ViewGroup.class);
    target.mWeatherHeaderCont = Utils.findRequiredViewAsType(source, R.id.weatherDataHeader, "field 'mWeatherHeaderCont'", ViewGroup.class);
    target.mRadarLoadIndicator = Utils.findRequiredViewAsType(source, R.id.radarLoadIndicator, "field 'mRadarLoadIndicator'", SunLoadingIndicator.class);
    target.mRadarErrorIV = Utils.findRequiredViewAsType(source, R.id.radarErrorIV, "field 'mRadarErrorIV'", ImageView.class);
    target.mRadarMapIV = Utils.findRequiredViewAsType(source, R.id.radarMapIV, "field 'mRadarMapIV'", ImageView.class);
    target.mRadarOverlayIV = Utils.findRequiredViewAsType(source, R.id.radarOverlayIV, "field 'mRadarOverlayIV'", ImageView.class);
    // mOverviewCont is read from the tooltipicont id, while the overviewContTapped handler is
    // attached to the separate overviewCont id further down.
    target.mOverviewCont = Utils.findRequiredViewAsType(source, R.id.tooltipicont, "field 'mOverviewCont'", ViewGroup.class);
    target.mTempLoadIndicator = Utils.findRequiredViewAsType(source, R.id.tempLoadIndicator, "field 'mTempLoadIndicator'", SunLoadingIndicator.class);
    target.mTempErrorIV = Utils.findRequiredViewAsType(source, R.id.tempErrorIV, "field 'mTempErrorIV'", ImageView.class);
    target.mTempOverlayCont = Utils.findRequiredViewAsType(source, R.id.tempOverlayCont, "field 'mTempOverlayCont'", ViewGroup.class);
    target.mTempMapIV = Utils.findRequiredViewAsType(source, R.id.tempMapIV, "field 'mTempMapIV'", ImageView.class);
    target.mProgLoadIndicator = Utils.findRequiredViewAsType(source, R.id.progLoadIndicator, "field 'mProgLoadIndicator'", SunLoadingIndicator.class);
    target.mProgTextTV = Utils.findRequiredViewAsType(source, R.id.progTextTV, "field 'mProgTextTV'", TextView.class);
    target.mSearchRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerSearch, "field 'mSearchRecycler'", RecyclerView.class);
    target.farmersView = Utils.findRequiredView(source, R.id.farmerRoot, "field 'farmersView'");
    target.farmerImage = Utils.findRequiredViewAsType(source, R.id.farmer_image, "field 'farmerImage'", ImageView.class);
    // One local is reused for all five click targets, and each is copied into its field before the
    // next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.radarCont, "method 'radarContTapped'");
    radarContView = view;
    // The debouncing listener ignores taps that arrive before clicking is re-enabled on the main
    // thread after the previous tap, so rapid repeat taps do not all reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the constructor's final parameter, so this callback keeps reaching the same
        // fragment even after this.target is cleared; unbind removes the listener to end that.
        target.radarContTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.overviewCont, "method 'overviewContTapped'");
    overviewContView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overviewContTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCont, "method 'tvContTapped'");
    tvContView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvContTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.farmerCont, "method 'farmerContTapped'");
    farmerContView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.farmerContTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.progCont, "method 'textPrognosisContTapped'");
    textPrognosisContView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textPrognosisContTapped();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and clearing this.target before any other work makes a repeated unbind
    // fail at the null check instead of running the clearing again.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the layout's views; after this the fragment must not use
    // these fields until it is bound again.
    target.mMainContent = null;
    target.mToolbar = null;
    target.mHeaderSpacer = null;
    target.mHeaderCont = null;
    target.mHeaderPager = null;
    target.mForecastView = null;
    target.mScrollView = null;
    target.mDateTV = null;
    target.mRadarHeaderTV = null;
    target.mNoDataHeaderCont = null;
    target.mWeatherHeaderCont = null;
    target.mRadarLoadIndicator = null;
    target.mRadarErrorIV = null;
    target.mRadarMapIV = null;
    target.mRadarOverlayIV = null;
    target.mOverviewCont = null;
    target.mTempLoadIndicator = null;
    target.mTempErrorIV = null;
    target.mTempOverlayCont = null;
    target.mTempMapIV = null;
    target.mProgLoadIndicator = null;
    target.mProgTextTV = null;
    target.mSearchRecycler = null;
    target.farmersView = null;
    target.farmerImage = null;

    // Listeners are detached before the view fields are cleared, because each listener holds the
    // fragment; each field is then nulled so this binding holds no view either.
    radarContView.setOnClickListener(null);
    radarContView = null;
    overviewContView.setOnClickListener(null);
    overviewContView = null;
    tvContView.setOnClickListener(null);
    tvContView = null;
    farmerContView.setOnClickListener(null);
    farmerContView = null;
    textPrognosisContView.setOnClickListener(null);
    textPrognosisContView = null;
  }
}
