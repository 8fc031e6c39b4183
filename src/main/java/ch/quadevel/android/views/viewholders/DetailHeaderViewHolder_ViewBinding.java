/*
 * Connects DetailHeaderViewHolder's five view fields to views in a row layout and releases them
 * again. The constructor looks up each id in the given source view and stores the result on the
 * target. unbind clears the same fields so the holder no longer references the row's views.
 */
package ch.quadevel.android.views.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class DetailHeaderViewHolder_ViewBinding implements Unbinder {
  private DetailHeaderViewHolder target;

  public DetailHeaderViewHolder_ViewBinding(DetailHeaderViewHolder target, View source) {
    this.target = target;

    // Required lookups throw an exception naming the field when the id is absent; the typed
    // variants also cast to TextView or ImageView.
    target.mSeparator = Utils.findRequiredView(source, R.id.separator, "field 'mSeparator'");
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitleTV'", TextView.class);
    target.mInfoTV = Utils.findRequiredViewAsType(source, R.id.infoTV, "field 'mInfoTV'", TextView.class);
    target.mIconIV = Utils.findRequiredViewAsType(source, R.id.iconIV, "field 'mIconIV'", ImageView.class);
    target.mArrowIV = Utils.findRequiredViewAsType(source, R.id.arrowIV, "field 'mArrowIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailHeaderViewHolder target = this.target;
    // The target is cleared first, so a second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeparator = null;
    target.mTitleTV = null;
    target.mInfoTV = null;
    target.mIconIV = null;
    target.mArrowIV = null;
  }
}
