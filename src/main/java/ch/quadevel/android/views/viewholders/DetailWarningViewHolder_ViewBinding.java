/*
 * Fills DetailWarningViewHolder's icon, title, level and date fields from views found by id in the
 * row, and nulls all four in unbind. Every lookup is required and typed, so a missing id or a view
 * of the wrong class throws while binding rather than later, when the row is displayed.
 */
package ch.quadevel.android.views.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class DetailWarningViewHolder_ViewBinding implements Unbinder {
  private DetailWarningViewHolder target;

  public DetailWarningViewHolder_ViewBinding(DetailWarningViewHolder target, View source) {
    this.target = target;

    target.mWarningIV = Utils.findRequiredViewAsType(source, R.id.warningIV, "field 'mWarningIV'", ImageView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitleTV'", TextView.class);
    target.mLevelTV = Utils.findRequiredViewAsType(source, R.id.levelTV, "field 'mLevelTV'", TextView.class);
    target.mDateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'mDateTV'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailWarningViewHolder target = this.target;
    // Guards against a second unbind: the target is nulled before the fields, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWarningIV = null;
    target.mTitleTV = null;
    target.mLevelTV = null;
    target.mDateTV = null;
  }
}
