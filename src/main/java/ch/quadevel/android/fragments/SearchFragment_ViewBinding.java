/*
 * Connects SearchFragment to its layout by finding the RecyclerView with id recycler in the
 * inflated view and storing it in mRecycler. unbind clears that reference, and a second call
 * throws because the fragment reference has already been dropped.
 */
package ch.quadevel.android.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class SearchFragment_ViewBinding implements Unbinder
{
  private SearchFragment fragment;

  public SearchFragment_ViewBinding(SearchFragment fragment, View source)
  {
    this.fragment = fragment;

    // Throws if the view is missing or is not a RecyclerView.
    fragment.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind()
  {
    SearchFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mRecycler = null;
  }
}
