/*
 * Callback that picks one of two MainActivity content functions by a fixed kind and passes the
 * activity, index, composer and flags value to it.
 */
package ch.quadevel.android;

import functions.EffectBlock;

import runtime.Composer;

public final class ConfigDialogInvoker implements EffectBlock {
    public final int kind;
    public final MainActivity activity;
    public final int index;

    public ConfigDialogInvoker(MainActivity activity, int index, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.index = index;
    }

    @Override // functions.EffectBlock
    public final Object invoke(Object composer, Object value) {
        int i = this.kind;
        Composer currentComposer = (Composer) composer;
        // Unboxing the Integer argument means a null value throws NullPointerException and a
        // non-Integer value throws ClassCastException.
        int flags = (Integer) value;
        switch (i) {
            case 0:
                return MainActivity.configLoadingContent(this.activity, this.index, currentComposer, flags);
            default:
                return MainActivity.configLoadingErrorContent(this.activity, this.index, currentComposer, flags);
        }
    }
}
