/*
 * Assigns DetailLocalInfoViewHolder's forecast view from the forecastView id and clears it in
 * unbind. The lookup throws if the id is missing or the view is not a WeatherLocalForecastView,
 * and a second unbind throws because the target is already null.
 */
package ch.quadevel.android.views.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;
import ch.quadevel.android.views.widgets.WeatherLocalForecastView;

public class DetailLocalInfoViewHolder_ViewBinding implements Unbinder {
  private DetailLocalInfoViewHolder target;

  public DetailLocalInfoViewHolder_ViewBinding(DetailLocalInfoViewHolder target, View source) {
    this.target = target;

    target.mForecastView = Utils.findRequiredViewAsType(source, R.id.forecastView, "field 'mForecastView'", WeatherLocalForecastView.class);
  }

  @Override
  public void unbind() {
    DetailLocalInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForecastView = null;
  }
}
