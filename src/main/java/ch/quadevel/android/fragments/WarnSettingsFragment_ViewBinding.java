/*
 * Connects WarnSettingsFragment to its inflated layout: the constructor looks up the load
 * indicator, list view and info text by id, stores them in the fragment's fields, and makes the
 * list's tap and long-press listeners call the fragment's handlers with the row position only.
 * unbind undoes this, clearing the fields and listeners; a second call throws
 * IllegalStateException.
 */
package ch.quadevel.android.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;
import ch.quadevel.android.views.widgets.SunLoadingIndicator;

public class WarnSettingsFragment_ViewBinding implements Unbinder {
  private WarnSettingsFragment target;

  /**
   * Kept so unbind can remove the listeners after the fragment's field has been cleared.
   */
  private View listViewSource;

  public WarnSettingsFragment_ViewBinding(final WarnSettingsFragment target, View source) {
    this.target = target;

    View view;
    target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.loadIndicator, "field 'mLoadIndicator'", SunLoadingIndicator.class);
    // The description names every member bound to this id, for the error raised when the layout
    // lacks it.
    view = Utils.findRequiredView(source, R.id.listView, "field 'mSettingsListView', method 'settingsItemTapped', and method 'settingsItemLongTapped'");
    target.mSettingsListView = Utils.castView(view, R.id.listView, "field 'mSettingsListView'", ListView.class);
    listViewSource = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.settingsItemTapped(position);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Passes on the fragment's result, so its true marks the long press as handled.
        return target.settingsItemLongTapped(position);
      }
    });
    target.mSettingsInfoTV = Utils.findRequiredViewAsType(source, R.id.infoTV, "field 'mSettingsInfoTV'", TextView.class);
  }

  @Override
  public void unbind() {
    WarnSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadIndicator = null;
    target.mSettingsListView = null;
    target.mSettingsInfoTV = null;

    ((AdapterView<?>) listViewSource).setOnItemClickListener(null);
    ((AdapterView<?>) listViewSource).setOnItemLongClickListener(null);
    listViewSource = null;
  }
}
