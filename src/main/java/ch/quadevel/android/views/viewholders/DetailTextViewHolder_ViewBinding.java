/*
 * Looks up the textTV view in the row and stores it as DetailTextViewHolder's text field, throwing
 * if it is absent or not a TextView. unbind nulls that field and may run only once.
 */
package ch.quadevel.android.views.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class DetailTextViewHolder_ViewBinding implements Unbinder {
  private DetailTextViewHolder target;

  public DetailTextViewHolder_ViewBinding(DetailTextViewHolder target, View source) {
    this.target = target;

    target.mTextTV = Utils.findRequiredViewAsType(source, R.id.textTV, "field 'mTextTV'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTV = null;
  }
}
