/*
 * Sets MenuAdapter$MenuEntryViewHolder's fields to the separator, icon and title views found under
 * the source view, and clears them again in unbind. The separator is looked up without a type cast
 * because its field is a plain View. A missing id makes the lookup throw. unbind works once, and a
 * second call throws IllegalStateException.
 */
package ch.quadevel.android.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class MenuAdapter$MenuEntryViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter$MenuEntryViewHolder target;

  public MenuAdapter$MenuEntryViewHolder_ViewBinding(MenuAdapter$MenuEntryViewHolder target,
      View source) {
    this.target = target;

    target.mSeparator = Utils.findRequiredView(source, R.id.separator, "field 'mSeparator'");
    target.mIconIV = Utils.findRequiredViewAsType(source, R.id.iconIV, "field 'mIconIV'", ImageView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuAdapter$MenuEntryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeparator = null;
    target.mIconIV = null;
    target.mTitleTV = null;
  }
}
