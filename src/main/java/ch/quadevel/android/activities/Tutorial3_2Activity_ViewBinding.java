/*
 * Stores the tutorial screen view on Tutorial3_2Activity's field and nulls it on unbind.
 */
package ch.quadevel.android.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class Tutorial3_2Activity_ViewBinding implements Unbinder {
  private Tutorial3_2Activity target;

  public Tutorial3_2Activity_ViewBinding(Tutorial3_2Activity target, View source) {
    this.target = target;

    target.tutorialScreen = Utils.findRequiredView(source, R.id.tutorial_3_2_screen, "field 'tutorialScreen'");
  }

  @Override
  public void unbind() {
    Tutorial3_2Activity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tutorialScreen = null;
  }
}
