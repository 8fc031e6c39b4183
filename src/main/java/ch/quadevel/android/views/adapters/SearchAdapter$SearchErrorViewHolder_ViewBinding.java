/*
 * Wires the error row's title view into a SearchErrorViewHolder and clears it again: the
 * constructor fills the field and unbind nulls it, so unbind can succeed only once per binding.
 */
package ch.quadevel.android.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class SearchAdapter$SearchErrorViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.SearchErrorViewHolder target;

  public SearchAdapter$SearchErrorViewHolder_ViewBinding(SearchAdapter.SearchErrorViewHolder target,
      View source) {
    this.target = target;

    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAdapter.SearchErrorViewHolder target = this.target;
    // A second unbind call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
  }
}
