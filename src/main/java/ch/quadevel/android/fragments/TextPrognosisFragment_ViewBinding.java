/*
 * Puts the RecyclerView with id recycler under the source view into the fragment's mRecycler, and
 * unbind clears it. The fragment reference is nulled before the field, so a repeated unbind throws
 * IllegalStateException instead of running twice.
 */
package ch.quadevel.android.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class TextPrognosisFragment_ViewBinding implements Unbinder {
  private TextPrognosisFragment fragment;

  public TextPrognosisFragment_ViewBinding(TextPrognosisFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TextPrognosisFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mRecycler = null;
  }
}
