/*
 * Holds the back-arrow body as one shared EffectBlock, lambda_1. The static initialiser creates it
 * once by wrapping ComposableSingletons$DetailScreenKt$1.INSTANCE in a RestartableLambda with a
 * fixed integer key and a false flag.
 */
package ch.quadevel.android.ui.screens.detail;

import functions.EffectBlock;

import lambdas.RestartableLambda;

public final class ComposableSingletons$DetailScreenKt {
    public static EffectBlock lambda_1;
    public static final ComposableSingletons$DetailScreenKt INSTANCE = new ComposableSingletons$DetailScreenKt();

    public final EffectBlock getLambda_1$app_googleRelease() {
        return lambda_1;
    }

    static {
        ComposableSingletons$DetailScreenKt$1 body = ComposableSingletons$DetailScreenKt$1.INSTANCE;
        lambda_1 = new RestartableLambda(721200386, body, false);
    }
}
