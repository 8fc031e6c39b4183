/*
 * Wires the views of one forecast graph cell into a WeatherLocalForecastView.ForecastViewHolder
 * for ButterKnife. The constructor looks up each required view in the cell by resource id, checks
 * its type and stores it in the matching holder field. unbind later clears those fields so the
 * holder no longer references the cell's views. The ids here must stay in step with the @BindView
 * and @BindViews annotations on the holder.
 */
package ch.quadevel.android.views.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class WeatherLocalForecastView$ForecastViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private WeatherLocalForecastView.ForecastViewHolder target;

  /**
   * source is the inflated cell view that contains every id below, so the cell must already be
   * inflated when this runs.
   */
  public WeatherLocalForecastView$ForecastViewHolder_ViewBinding(
      WeatherLocalForecastView.ForecastViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or the view has a different type;
    // the quoted field name only labels that error.
    target.tempGraphCont = Utils.findRequiredViewAsType(source, R.id.tempGraphCont, "field 'tempGraphCont'", RelativeLayout.class);
    target.tempGraph = Utils.findRequiredViewAsType(source, R.id.tempGraph, "field 'tempGraph'", LineGraphView.class);
    target.rainGraph = Utils.findRequiredViewAsType(source, R.id.rainGraph, "field 'rainGraph'", FilledGraphView.class);
    target.windGraph = Utils.findRequiredViewAsType(source, R.id.windGraph, "field 'windGraph'", FilledGraphView.class);
    target.humidityGraph = Utils.findRequiredViewAsType(source, R.id.humidityGraph, "field 'humidityGraph'", FilledGraphView.class);
    target.timeTopTV = Utils.findRequiredViewAsType(source, R.id.timeTopTV, "field 'timeTopTV'", TextView.class);
    target.timeBotCont = Utils.findRequiredViewAsType(source, R.id.timeBotCont, "field 'timeBotCont'", ViewGroup.class);
    target.timeBotTV = Utils.findRequiredViewAsType(source, R.id.timeBotTV, "field 'timeBotTV'", TextView.class);
    target.rainTopTV = Utils.findRequiredViewAsType(source, R.id.rainTopTV, "field 'rainTopTV'", TextView.class);
    target.rainBotTV = Utils.findRequiredViewAsType(source, R.id.rainBotTV, "field 'rainBotTV'", TextView.class);
    target.windTopTV = Utils.findRequiredViewAsType(source, R.id.windTopTV, "field 'windTopTV'", TextView.class);
    target.windBotTV = Utils.findRequiredViewAsType(source, R.id.windBotTV, "field 'windBotTV'", TextView.class);
    target.humidityTV = Utils.findRequiredViewAsType(source, R.id.humidityTV, "field 'humidityTV'", TextView.class);
    target.tempIconIV = Utils.findRequiredViewAsType(source, R.id.tempIconIV, "field 'tempIconIV'", ImageView.class);
    target.windIconIV = Utils.findRequiredViewAsType(source, R.id.windIconIV, "field 'windIconIV'", ImageView.class);
    target.triangleTop = Utils.findRequiredViewAsType(source, R.id.triangleTopIV, "field 'triangleTop'", ImageView.class);
    target.triangleBot = Utils.findRequiredViewAsType(source, R.id.triangleBotIV, "field 'triangleBot'", ImageView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    // The five selector views are collected in the same order as the ids in the holder's
    // @BindViews; updateSelection shows or hides them together.
    target.selectorViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.tempGrahSelector, "field 'selectorViews'"), 
        Utils.findRequiredView(source, R.id.rainGrahSelector, "field 'selectorViews'"), 
        Utils.findRequiredView(source, R.id.windGrahSelector, "field 'selectorViews'"), 
        Utils.findRequiredView(source, R.id.humidityGrahSelector, "field 'selectorViews'"), 
        Utils.findRequiredView(source, R.id.timeBotSelector, "field 'selectorViews'"));
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clearing below can still
    // reach it.
    WeatherLocalForecastView.ForecastViewHolder target = this.target;
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tempGraphCont = null;
    target.tempGraph = null;
    target.rainGraph = null;
    target.windGraph = null;
    target.humidityGraph = null;
    target.timeTopTV = null;
    target.timeBotCont = null;
    target.timeBotTV = null;
    target.rainTopTV = null;
    target.rainBotTV = null;
    target.windTopTV = null;
    target.windBotTV = null;
    target.humidityTV = null;
    target.tempIconIV = null;
    target.windIconIV = null;
    target.triangleTop = null;
    target.triangleBot = null;
    target.separator = null;
    target.selectorViews = null;
  }
}
