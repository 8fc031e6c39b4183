/*
 * Fills the icon and title fields of MoreAdapter.MoreEntryViewHolder from the cell's views and
 * clears them in unbind. A missing or wrongly typed view makes the lookup throw with the field's
 * name in the message. The target reference is dropped before the fields are nulled, so a second
 * unbind throws.
 */
package ch.quadevel.android.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class MoreAdapter$MoreEntryViewHolder_ViewBinding implements Unbinder {
  private MoreAdapter.MoreEntryViewHolder target;

  public MoreAdapter$MoreEntryViewHolder_ViewBinding(MoreAdapter.MoreEntryViewHolder target,
      View source) {
    this.target = target;

    target.mIconIV = Utils.findRequiredViewAsType(source, R.id.iconIV, "field 'mIconIV'", ImageView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreAdapter.MoreEntryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIV = null;
    target.mTitleTV = null;
  }
}
