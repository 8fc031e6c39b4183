/*
 * Binds the forecast container and its holder layout from the inflated view into a
 * WeatherLocalForecastView, and clears them on unbind. ButterKnife.bind(this) in initView runs
 * this constructor, so both ids must exist in the view's layout or binding fails; unbind may be
 * called only once.
 */
package ch.quadevel.android.views.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class WeatherLocalForecastView_ViewBinding implements Unbinder {
  private WeatherLocalForecastView target;

  public WeatherLocalForecastView_ViewBinding(WeatherLocalForecastView target, View source) {
    this.target = target;

    target.mForecastCont = Utils.findRequiredViewAsType(source, R.id.forecastCont, "field 'mForecastCont'", LinearLayout.class);
    target.mForecastContHolder = Utils.findRequiredViewAsType(source, R.id.forecastContHolder, "field 'mForecastContHolder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WeatherLocalForecastView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForecastCont = null;
    target.mForecastContHolder = null;
  }
}
