/*
 * Binds DateItemView's three view fields by id from the inflated source, and a missing view fails
 * at bind time. unbind clears the fields; calling it a second time throws, because the target is
 * already null.
 */
package ch.quadevel.android.views.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class DateItemView_ViewBinding implements Unbinder {
  private DateItemView target;

  public DateItemView_ViewBinding(DateItemView target, View source) {
    this.target = target;

    target.mSeparator = Utils.findRequiredView(source, R.id.separator, "field 'mSeparator'");
    target.mDayTV = Utils.findRequiredViewAsType(source, R.id.dayTV, "field 'mDayTV'", TextView.class);
    target.mDateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'mDateTV'", TextView.class);
  }

  @Override
  public void unbind() {
    DateItemView target = this.target;
    // Nulling the target first makes any later unbind hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeparator = null;
    target.mDayTV = null;
    target.mDateTV = null;
  }
}
