/*
 * Assigns the forecast widget found by id in the row to a DetailForecastViewHolder, throwing if it
 * is missing or not a WeatherForecastView. unbind clears it once.
 */
package ch.quadevel.android.views.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;
import ch.quadevel.android.views.widgets.WeatherForecastView;

public class DetailForecastViewHolder_ViewBinding implements Unbinder {
  private DetailForecastViewHolder target;

  public DetailForecastViewHolder_ViewBinding(DetailForecastViewHolder target, View source) {
    this.target = target;

    target.mForecastView = Utils.findRequiredViewAsType(source, R.id.forecastView, "field 'mForecastView'", WeatherForecastView.class);
  }

  @Override
  public void unbind() {
    DetailForecastViewHolder target = this.target;
    // Unbinding again throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForecastView = null;
  }
}
