/*
 * Assigns the forecast view's container, cell row and scroll view by id, and fails at bind time if
 * any of them is missing or has another type. unbind nulls these fields and throws if it is called
 * twice.
 */
package ch.quadevel.android.views.widgets;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class WeatherForecastView_ViewBinding implements Unbinder {
  private WeatherForecastView target;

  public WeatherForecastView_ViewBinding(WeatherForecastView target, View source) {
    this.target = target;

    target.forecastLayout = Utils.findRequiredViewAsType(source, R.id.forecastLayout, "field 'forecastLayout'", RelativeLayout.class);
    target.mForecastCont = Utils.findRequiredViewAsType(source, R.id.forecastCont, "field 'mForecastCont'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.forecastScrollView, "field 'mScrollView'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    WeatherForecastView target = this.target;
    // Clearing the target first makes any later call fail rather than touch the view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forecastLayout = null;
    target.mForecastCont = null;
    target.mScrollView = null;
  }
}
