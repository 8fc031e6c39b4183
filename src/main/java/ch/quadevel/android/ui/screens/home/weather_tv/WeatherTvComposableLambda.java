/*
 * Lets one Function2 class call either of two composables: the constructor stores a title, a q_2
 * value, flags and a variant, and invoke passes these with the Composer and the unboxed change
 * bits to the function the variant picks.
 */
package ch.quadevel.android.ui.screens.home.weather_tv;

import androidx.compose.runtime.Composer;

import ch.quadevel.android.ui.screens.player.PlayerScreenKt;

import j2.q_2;

import kotlin.jvm.functions.Function2;

/** Wrapper for Composable functions that need additional parameters. */
public final class WeatherTvComposableLambda implements Function2 {

  /**
   * 0 selects showHomeWeatherTVCard; any other value, such as 1, selects showPlayerScreen.
   */
  public final int variant;
  public final String title;

  public final q_2 state;

  public final int flags;

  public WeatherTvComposableLambda(
      String title,
      q_2 state,
      int flags,
      int variant) {
    this.variant = variant;
    this.title = title;
    this.state = state;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object c, Object u) {
    int variant = this.variant;
    Composer composer = (Composer) c;
    // A null u throws NullPointerException on unboxing.
    int changed = (Integer) u;
    switch(variant) {
      case 0:
        return HomeWeatherTVCardKt.showHomeWeatherTVCard(
            title,
            state,
            flags,
            composer,
            changed);
      default:
        return PlayerScreenKt.showPlayerScreen(
            title,
            state,
            flags,
            composer,
            changed);
    }
  }
}
