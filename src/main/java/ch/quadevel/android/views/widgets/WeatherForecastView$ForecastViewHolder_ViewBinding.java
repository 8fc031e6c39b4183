/*
 * Assigns the forecast cell holder's fields from views found by id in the cell, and fails at bind
 * time if any view is missing or has another type.
 */
package ch.quadevel.android.views.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class WeatherForecastView$ForecastViewHolder_ViewBinding implements
    Unbinder {
  private WeatherForecastView.ForecastViewHolder target;

  public WeatherForecastView$ForecastViewHolder_ViewBinding(WeatherForecastView.ForecastViewHolder target,
      View source) {
    this.target = target;

    target.graphContentLayout = Utils.findRequiredViewAsType(source, R.id.graphContentLayout, "field 'graphContentLayout'", RelativeLayout.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    target.weatherIconIV = Utils.findRequiredViewAsType(source, R.id.weatherIconIV, "field 'weatherIconIV'", ImageView.class);
    target.tempGraph = Utils.findRequiredViewAsType(source, R.id.tempGraph, "field 'tempGraph'", LineGraphView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    WeatherForecastView.ForecastViewHolder target = this.target;
    // Clearing the target first makes a second call throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the cell's views.
    target.graphContentLayout = null;
    target.dateTV = null;
    target.weatherIconIV = null;
    target.tempGraph = null;
    target.separator = null;
  }
}
