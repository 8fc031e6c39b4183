package ch.quadevel.android.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.quadevel.android.R;

/**
 * Connects SettingsFragment to its layout by finding the tooltip switch and the app-settings
 * button in the inflated view. unbind clears both references and drops the target, so a second
 * unbind throws.
 */
public class SettingsFragment_ViewBinding implements Unbinder
{
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source)
  {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type.
    target.switchToolTip = Utils.findRequiredViewAsType(source, R.id.switchTooltips, "field 'switchToolTip'", Switch.class);
    target.buttonAppSettings = Utils.findRequiredViewAsType(source, R.id.buttonAppSettings, "field 'buttonAppSettings'", Button.class);
  }

  @Override
  public void unbind()
  {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears both view references so the fragment no longer holds the views after unbinding.
    target.switchToolTip = null;
    target.buttonAppSettings = null;
  }
}
