/*
 * Looks up the two cell containers and the four key and value text views of a DetailGridViewHolder
 * by id and stores them in its fields. Each lookup throws if the id is absent from the row or the
 * view has another type. unbind nulls all six fields once and refuses a second call.
 */
package ch.quadevel.android.views.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class DetailGridViewHolder_ViewBinding implements Unbinder {
  private DetailGridViewHolder target;

  public DetailGridViewHolder_ViewBinding(DetailGridViewHolder target, View source) {
    this.target = target;

    target.mLeftCell = Utils.findRequiredViewAsType(source, R.id.leftCell, "field 'mLeftCell'", ViewGroup.class);
    target.mRightCell = Utils.findRequiredViewAsType(source, R.id.rightCell, "field 'mRightCell'", ViewGroup.class);
    target.mLeftKeyTV = Utils.findRequiredViewAsType(source, R.id.leftKeyTV, "field 'mLeftKeyTV'", TextView.class);
    target.mRightKeyTV = Utils.findRequiredViewAsType(source, R.id.rightKeyTV, "field 'mRightKeyTV'", TextView.class);
    target.mLeftValueTV = Utils.findRequiredViewAsType(source, R.id.leftValueTV, "field 'mLeftValueTV'", TextView.class);
    target.mRightValueTV = Utils.findRequiredViewAsType(source, R.id.rightValueTV, "field 'mRightValueTV'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailGridViewHolder target = this.target;
    // Nulling target first makes any further unbind fail with this exception instead of touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftCell = null;
    target.mRightCell = null;
    target.mLeftKeyTV = null;
    target.mRightKeyTV = null;
    target.mLeftValueTV = null;
    target.mRightValueTV = null;
  }
}
