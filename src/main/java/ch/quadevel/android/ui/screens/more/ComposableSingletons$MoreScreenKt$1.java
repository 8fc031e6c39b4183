/*
 * Draws the more screen's top bar from one shared lambda that takes no arguments of its own: the
 * Object bridge unboxes the flags and calls the typed invoke, which either skips or calls
 * MainScreenTopBar.
 */
package ch.quadevel.android.ui.screens.more;

import a3.g_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import ch.quadevel.android.ui.shared.top_bar.MainScreenTopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$MoreScreenKt$1 implements Function2 {
  public static final ComposableSingletons$MoreScreenKt$1 INSTANCE =
                                                                                      new ComposableSingletons$MoreScreenKt$1();

  @Override
  public Object invoke(Object c, Object u) {
    invoke((Composer) c, ((Number) u).intValue());
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int flags) {
    // Skipping is only considered when flags & 11 is 2, for example with flags 2 or 6; flags 0 or
    // 3 fall through and draw the top bar.
    if ((flags & 11) == 2) {
      ComposerImpl c = (ComposerImpl) composer;
      if (c.getSkipping()) {
        c.skipToGroupEnd();
        return;
      }
    }
    MainScreenTopBarKt.MainScreenTopBar(
        g_2.H(
            composer,
            2131821022), null, composer, 0, 2);
  }

  public ComposableSingletons$MoreScreenKt$1() {
  }
}
