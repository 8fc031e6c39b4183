/*
 * Binds the fragment's recycler field to the R.id.recycler view when constructed, failing if that
 * view is absent or of another type, and clears it on unbind.
 */
package ch.quadevel.android.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class WintersportFragment_ViewBinding implements Unbinder {
  private WintersportFragment target;

  public WintersportFragment_ViewBinding(WintersportFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WintersportFragment target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
