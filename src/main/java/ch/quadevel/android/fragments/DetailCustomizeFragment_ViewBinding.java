/*
 * Binds the fragment's RecyclerView from the source view as a required view. unbind clears the
 * field and throws IllegalStateException if called a second time.
 */
package ch.quadevel.android.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class DetailCustomizeFragment_ViewBinding implements Unbinder {
  private DetailCustomizeFragment target;

  public DetailCustomizeFragment_ViewBinding(DetailCustomizeFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailCustomizeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so the null check above catches any repeated call.
    this.target = null;

    target.mRecycler = null;
  }
}
