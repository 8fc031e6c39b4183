/*
 * Lets one Function2 class call five composables that each take a value, an enabled flag, a
 * callback, flags, the Composer and change bits. The three constructors fill the same fields in
 * different parameter orders, and invoke casts value and callback to what the stored variant's
 * function expects; a wrong pairing throws ClassCastException.
 */
package ch.quadevel.android.ui.screens.newsletter;

import androidx.compose.runtime.Composer;

import ch.quadevel.android.models.DailyWeatherData;
import ch.quadevel.android.ui.screens.radar.RadarScreenKt;
import ch.quadevel.android.ui.screens.radar.RadarViewModel;
import ch.quadevel.android.ui.screens.settings.SettingsScreenKt;
import ch.quadevel.android.ui.shared.WeatherHeaderKt;
import ch.quadevel.android.utils.Resource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Wrapper for Composable functions that need additional parameters. */
public final class NewsletterComposableLambda implements Function2 {

  public final int variant;
  public final Object value;

  public final Object callback;
  public final boolean enabled;

  public final int flags;

  /**
   * Used for variants 0 and 3, whose functions take a Function1 callback; the boolean comes first,
   * which sets this overload apart from the next.
   */
  public NewsletterComposableLambda(
      boolean enabled,
      final Object value,
      final Function1 callback, int flags,
      final int variant) {
    this.variant = variant;
    this.enabled = enabled;
    this.value = value;
    this.callback = callback;
    this.flags = flags;
  }

  /**
   * Used for variant 2 and the default branch, whose functions take a Function0 callback.
   */
  public NewsletterComposableLambda(
      final Object value,
      boolean enabled,
      final Function0 callback,
      int flags,
      final int variant) {
    this.variant = variant;
    this.value = value;
    this.enabled = enabled;
    this.callback = callback;
    this.flags = flags;
  }

  /**
   * Fixes variant 1, the radar timeline call, so callers pass no variant.
   */
  public NewsletterComposableLambda(
      final Resource value,
      RadarViewModel callback,
      boolean enabled, int flags) {
    this.variant = 1;
    this.value = value;
    this.callback = callback;
    this.enabled = enabled;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object c, Object u) {
    int variant = this.variant;
    Composer composer = (Composer) c;
    // A null u throws NullPointerException on unboxing.
    int changed = (Integer) u;
    boolean enabled = this.enabled;
    switch(variant) {
      case 0:
        return NewsletterScreenKt.newsLetterSwitchAt(
            enabled,
            (String) this.value,
            (Function1) callback,
            flags,
            composer,
            changed);
      case 1:
        return RadarScreenKt.invokeRadarTimeline(
            (Resource) this.value,
            (RadarViewModel) callback,
            enabled,
            flags,
            composer,
            changed);
      case 2:
        return SettingsScreenKt.modeRadioButtonUpdater(
            (String) this.value,
            enabled,
            (Function0) callback,
            flags,
            composer,
            changed);
      // Here value holds a Function0 while callback holds a Function1.
      case 3:
        return SettingsScreenKt.modeDialogUpdater(
            enabled,
            (Function0) this.value,
            (Function1) callback,
            flags,
            composer,
            changed);
      // Reached for 4 and any other variant not listed above.
      default:
        return WeatherHeaderKt.showOverviewSliderItem(
            (DailyWeatherData) this.value,
            enabled,
            (Function0) callback,
            flags,
            composer,
            changed);
    }
  }
}
