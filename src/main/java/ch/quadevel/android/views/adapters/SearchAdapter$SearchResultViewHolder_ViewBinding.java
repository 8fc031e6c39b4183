/*
 * Fills the title, subtitle and add-button fields of a SearchResultViewHolder from its row view,
 * and unbind clears them again. Each lookup throws if the id is absent or the view has another
 * type, so the row layout must hold all three.
 */
package ch.quadevel.android.views.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class SearchAdapter$SearchResultViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.SearchResultViewHolder target;

  public SearchAdapter$SearchResultViewHolder_ViewBinding(SearchAdapter.SearchResultViewHolder target,
      View source) {
    this.target = target;

    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitleTV'", TextView.class);
    target.mSubTitleTV = Utils.findRequiredViewAsType(source, R.id.subtitleTV, "field 'mSubTitleTV'", TextView.class);
    target.mAddBtn = Utils.findRequiredViewAsType(source, R.id.addBtn, "field 'mAddBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SearchAdapter.SearchResultViewHolder target = this.target;
    // Unbinding twice throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mSubTitleTV = null;
    target.mAddBtn = null;
  }
}
