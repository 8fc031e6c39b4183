/*
 * Puts the SwissMapView with id swissMapView under the source view into the fragment's
 * mSwissMapView, and unbind clears it again. The fragment reference is nulled first, so a second
 * unbind throws IllegalStateException.
 */
package ch.quadevel.android.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;
import ch.quadevel.android.views.widgets.SwissMapView;

public class SwissMapFragment_ViewBinding implements Unbinder {
  private SwissMapFragment fragment;

  public SwissMapFragment_ViewBinding(SwissMapFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mSwissMapView = Utils.findRequiredViewAsType(source, R.id.swissMapView, "field 'mSwissMapView'", SwissMapView.class);
  }

  @Override
  public void unbind() {
    SwissMapFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mSwissMapView = null;
  }
}
