/*
 * Looks up the easy, normal and agrar mode buttons in the given view tree and stores them on the
 * activity's fields, then nulls those fields again on unbind.
 */
package ch.quadevel.android.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

public class PreConfigModeActivity_ViewBinding implements Unbinder {
  private PreConfigModeActivity target;

  public PreConfigModeActivity_ViewBinding(PreConfigModeActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error.
    target.buttonEasyMode = Utils.findRequiredView(source, R.id.pre_config_mode_easy, "field 'buttonEasyMode'");
    target.buttonNormalMode = Utils.findRequiredView(source, R.id.pre_config_mode_normal, "field 'buttonNormalMode'");
    target.buttonAgrarMode = Utils.findRequiredView(source, R.id.pre_config_mode_agrar, "field 'buttonAgrarMode'");
  }

  @Override
  public void unbind() {
    PreConfigModeActivity target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonEasyMode = null;
    target.buttonNormalMode = null;
    target.buttonAgrarMode = null;
  }
}
