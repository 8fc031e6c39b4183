/*
 * Looks up the title, info and icon views of a DetailBtnViewHolder by id and assigns them to its
 * fields, throwing if any is absent or has another type. unbind later nulls the same fields and
 * works only once.
 */
package ch.quadevel.android.views.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class DetailBtnViewHolder_ViewBinding implements Unbinder {
  private DetailBtnViewHolder target;

  public DetailBtnViewHolder_ViewBinding(DetailBtnViewHolder target, View source) {
    this.target = target;

    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitleTV'", TextView.class);
    target.mInfoTV = Utils.findRequiredViewAsType(source, R.id.infoTV, "field 'mInfoTV'", TextView.class);
    target.mIconIV = Utils.findRequiredViewAsType(source, R.id.iconIV, "field 'mIconIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailBtnViewHolder target = this.target;
    // A second call throws because the first already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mInfoTV = null;
    target.mIconIV = null;
  }
}
