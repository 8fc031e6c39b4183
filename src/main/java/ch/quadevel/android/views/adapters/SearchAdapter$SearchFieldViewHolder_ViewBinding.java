/*
 * Connects a SearchFieldViewHolder to its search text box, its two icons and its clear button, and
 * routes clicks on the clear button to clearBtnTapped. The constructor looks up each view in the
 * row and throws if one is missing or has the wrong type. unbind reverses all of this once,
 * including removing the click listener.
 */
package ch.quadevel.android.views.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class SearchAdapter$SearchFieldViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.SearchFieldViewHolder target;

  /**
   * Kept so that unbind can detach the click listener after the holder's own field has been
   * nulled.
   */
  private View clearBtnView;

  public SearchAdapter$SearchFieldViewHolder_ViewBinding(
      final SearchAdapter.SearchFieldViewHolder target, View source) {
    this.target = target;

    target.mSearchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'mSearchET'", EditText.class);
    target.mSearchIV = Utils.findRequiredViewAsType(source, R.id.searchIV, "field 'mSearchIV'", ImageView.class);
    target.mSunIV = Utils.findRequiredViewAsType(source, R.id.sunIV, "field 'mSunIV'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.clearBtn, "field 'mClearBtn' and method 'clearBtnTapped'");
    target.mClearBtn = Utils.castView(view, R.id.clearBtn, "field 'mClearBtn'", ImageButton.class);
    clearBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearBtnTapped();
      }
    });
  }

  @Override
  public void unbind() {
    SearchAdapter.SearchFieldViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchET = null;
    target.mSearchIV = null;
    target.mSunIV = null;
    target.mClearBtn = null;

    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
  }
}
