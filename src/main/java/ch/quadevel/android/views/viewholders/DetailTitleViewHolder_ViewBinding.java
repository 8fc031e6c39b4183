/*
 * Connects DetailTitleViewHolder's title field to the titleTV view and releases it in unbind. The
 * lookup throws when the view is missing or has the wrong type, and unbind throws when it is
 * called again.
 */
package ch.quadevel.android.views.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class DetailTitleViewHolder_ViewBinding implements Unbinder {
  private DetailTitleViewHolder target;

  public DetailTitleViewHolder_ViewBinding(DetailTitleViewHolder target, View source) {
    this.target = target;

    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
  }
}
