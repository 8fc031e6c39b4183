/*
 * Wires DetailListViewHolder's key, value, icon and arrow fields to views found by id in a row,
 * and unbind sets them back to null. Each lookup throws if its id is missing or the view has the
 * wrong type.
 */
package ch.quadevel.android.views.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class DetailListViewHolder_ViewBinding implements Unbinder {
  private DetailListViewHolder target;

  public DetailListViewHolder_ViewBinding(DetailListViewHolder target, View source) {
    this.target = target;

    target.mKeyTV = Utils.findRequiredViewAsType(source, R.id.keyTV, "field 'mKeyTV'", TextView.class);
    target.mValueTV = Utils.findRequiredViewAsType(source, R.id.valueTV, "field 'mValueTV'", TextView.class);
    target.mIconIV = Utils.findRequiredViewAsType(source, R.id.iconIV, "field 'mIconIV'", ImageView.class);
    target.mArrowIV = Utils.findRequiredViewAsType(source, R.id.arrowIV, "field 'mArrowIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailListViewHolder target = this.target;
    // Allows one unbind per binding; the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKeyTV = null;
    target.mValueTV = null;
    target.mIconIV = null;
    target.mArrowIV = null;
  }
}
