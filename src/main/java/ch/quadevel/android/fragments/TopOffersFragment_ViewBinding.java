/*
 * Connects a TopOffersFragment to its layout. The constructor finds five views by id, assigns them
 * to the fragment's fields and attaches a click listener on the reload button that calls
 * reloadBtnTapped. unbind clears those fields, detaches the listener and drops its references. It
 * may run only once: the fragment reference is nulled first, so a second call throws
 * IllegalStateException.
 */
package ch.quadevel.android.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.quadevel.android.R;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;

public class TopOffersFragment_ViewBinding implements Unbinder {
  private TopOffersFragment fragment;

  /**
   * Kept so unbind can remove the click listener installed here.
   */
  private View reloadButton;

  public TopOffersFragment_ViewBinding(final TopOffersFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    fragment.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.loadIndicator, "field 'mLoadIndicator'", SunLoadingIndicator.class);
    fragment.mNoOffersTV = Utils.findRequiredViewAsType(source, R.id.noOffersTV, "field 'mNoOffersTV'", TextView.class);
    fragment.mErrorCont = Utils.findRequiredViewAsType(source, R.id.errorCont, "field 'mErrorCont'", ViewGroup.class);
    fragment.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reloadBtn, "method 'reloadBtnTapped'");
    reloadButton = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a burst of
    // taps starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.reloadBtnTapped();
      }
    });
  }

  @Override
  public void unbind() {
    TopOffersFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mDrawerLayout = null;
    fragment.mLoadIndicator = null;
    fragment.mNoOffersTV = null;
    fragment.mErrorCont = null;
    fragment.mListView = null;

    reloadButton.setOnClickListener(null);
    reloadButton = null;
  }
}
