/*
 * Sets MenuAdapter$MenuTitleViewHolder.mTitleTV to the titleTV view under the source, and throws
 * when that id is missing or is not a TextView. unbind clears the field and is valid once;
 * repeating it throws IllegalStateException.
 */
package ch.quadevel.android.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class MenuAdapter$MenuTitleViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter$MenuTitleViewHolder target;

  public MenuAdapter$MenuTitleViewHolder_ViewBinding(MenuAdapter$MenuTitleViewHolder target,
      View source) {
    this.target = target;

    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuAdapter$MenuTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
  }
}
