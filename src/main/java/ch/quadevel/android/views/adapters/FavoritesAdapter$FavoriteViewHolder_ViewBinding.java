/*
 * Connects a FavoritesAdapter.FavoriteViewHolder to the views of its cell layout and later breaks
 * those links. The constructor looks up each of the twelve view ids under the given source view.
 * It casts each view to its field's type and stores it in the holder. findRequiredViewAsType
 * throws when an id is missing or has the wrong type, and its message names the field. unbind is
 * meant to run once after construction: it drops the holder reference first and then nulls every
 * field.
 */
package ch.quadevel.android.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;

public class FavoritesAdapter$FavoriteViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null in unbind, which is how a repeated unbind
   * is detected.
   */
  private FavoritesAdapter.FavoriteViewHolder target;

  public FavoritesAdapter$FavoriteViewHolder_ViewBinding(FavoritesAdapter.FavoriteViewHolder target,
      View source) {
    this.target = target;

    target.mContentCont = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentCont'", RelativeLayout.class);
    target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.loadIndicator, "field 'mLoadIndicator'", SunLoadingIndicator.class);
    target.mTempMinTV = Utils.findRequiredViewAsType(source, R.id.tempMinTV, "field 'mTempMinTV'", TextView.class);
    target.mTempMaxTV = Utils.findRequiredViewAsType(source, R.id.tempMaxTV, "field 'mTempMaxTV'", TextView.class);
    target.mCondTV = Utils.findRequiredViewAsType(source, R.id.condTV, "field 'mCondTV'", TextView.class);
    target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.locationTV, "field 'mLocationTV'", TextView.class);
    target.mCurLocationIV = Utils.findRequiredViewAsType(source, R.id.curLocationIV, "field 'mCurLocationIV'", ImageView.class);
    target.mWarningIcon = Utils.findRequiredViewAsType(source, R.id.warningIV, "field 'mWarningIcon'", ImageView.class);
    target.mWeatherIcon = Utils.findRequiredViewAsType(source, R.id.weatherIcon, "field 'mWeatherIcon'", ImageView.class);
    target.mGradientImg = Utils.findRequiredViewAsType(source, R.id.gradientImg, "field 'mGradientImg'", ImageView.class);
    target.mRemoveBtn = Utils.findRequiredViewAsType(source, R.id.removeBtn, "field 'mRemoveBtn'", ImageView.class);
    target.mReorderIcon = Utils.findRequiredViewAsType(source, R.id.reoderIV, "field 'mReorderIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    FavoritesAdapter.FavoriteViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than nulling fields of a holder
    // it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above rejects every later call.
    this.target = null;

    target.mContentCont = null;
    target.mLoadIndicator = null;
    target.mTempMinTV = null;
    target.mTempMaxTV = null;
    target.mCondTV = null;
    target.mLocationTV = null;
    target.mCurLocationIV = null;
    target.mWarningIcon = null;
    target.mWeatherIcon = null;
    target.mGradientImg = null;
    target.mRemoveBtn = null;
    target.mReorderIcon = null;
  }
}
