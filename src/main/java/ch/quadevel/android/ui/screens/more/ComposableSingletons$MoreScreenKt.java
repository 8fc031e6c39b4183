/*
 * Keeps one shared Function2 for the more screen: lambda_1 is built at class initialization by
 * wrapping ComposableSingletons$MoreScreenKt$1.INSTANCE in an a_2 with a fixed integer and false,
 * and the getter returns it.
 */
package ch.quadevel.android.ui.screens.more;

import app.runtime.support.a_2;

import kotlin.jvm.functions.Function2;

/** Holds the composable lambda singletons of the more screen. */
public final class ComposableSingletons$MoreScreenKt {
  public static final ComposableSingletons$MoreScreenKt INSTANCE =
                                                        new ComposableSingletons$MoreScreenKt();

  public static Function2 lambda_1 =
      new a_2(
          -1495937489,
          ComposableSingletons$MoreScreenKt$1.INSTANCE,
          false);

  public final Function2 getLambda_1$app_googleRelease() {
    return lambda_1;
  }
}
