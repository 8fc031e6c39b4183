/*
 * Looks up the activity's list view and error text view in the source view and assigns them to the
 * activity's fields. Taps on list items are routed to the activity's locationItemSelected with the
 * tapped position. unbind clears both fields and removes the click listener. It can run only once:
 * a second call finds target already null and throws IllegalStateException.
 */
package ch.quadevel.android.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class WidgetConfigActivity_ViewBinding implements Unbinder {
  private WidgetConfigActivity target;

  private View listViewRef;

  public WidgetConfigActivity_ViewBinding(final WidgetConfigActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.listView, "field 'mListView' and method 'locationItemSelected'");
    target.mListView = Utils.castView(view, R.id.listView, "field 'mListView'", ListView.class);
    // The list view is kept here so that unbind can still detach the click listener after the
    // activity's own field has been set to null.
    listViewRef = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is passed on; the parent, the item view and the id are ignored.
        target.locationItemSelected(position);
      }
    });
    target.mErrorTV = Utils.findRequiredViewAsType(source, R.id.errorTV, "field 'mErrorTV'", TextView.class);
  }

  @Override
  public void unbind() {
    WidgetConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mErrorTV = null;

    ((AdapterView<?>) listViewRef).setOnItemClickListener(null);
    listViewRef = null;
  }
}
