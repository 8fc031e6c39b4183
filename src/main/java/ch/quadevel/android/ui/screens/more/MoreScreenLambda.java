/*
 * Packs two of the more screen's no-argument actions into one Function0, picked by variant when
 * invoke runs.
 */
package ch.quadevel.android.ui.screens.more;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** Runs one of the more screen's lambda bodies, selected by {@code variant}. */
public final class MoreScreenLambda implements Function0 {

  public final int variant;

  /**
   * A Context when variant is 0, passed to showUserIdToast; any other variant needs a Function0
   * for invokeOnClick, and a mismatch throws ClassCastException.
   */
  public final Object createGameLobby;

  public MoreScreenLambda(Object createGameLobby, int variant) {
    this.variant = variant;
    this.createGameLobby = createGameLobby;
  }

  @Override
  public final Object invoke() {
    int variant = this.variant;
    switch(variant) {
      case 0:
        return MoreScreenKt$MoreScreen$1.showUserIdToast((Context) createGameLobby);
      default:
        return MoreScreenKt.invokeOnClick((Function0) createGameLobby);
    }
  }
}
