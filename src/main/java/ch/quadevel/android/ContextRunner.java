/*
 * Zero-argument callback that runs one of three context-bound operations, chosen by kind, when
 * invoked.
 */
package ch.quadevel.android;

import android.content.ContextWrapper;

import functions.ClickCallback;

public final class ContextRunner implements ClickCallback {
    public final int kind;
    public final ContextWrapper context;

    public ContextRunner(ContextWrapper context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // The kind selects which callback is run with the wrapped context
        switch (this.kind) {
            // Kinds 0 and 1 cast the context to LandiWetterApplication, and any other kind casts
            // it to MainActivity, so a mismatched pairing fails with ClassCastException at invoke
            // time.
            case 0:
                return LandiWetterApplication.createImageLoader((LandiWetterApplication) this.context);
            case 1:
                return LandiWetterApplication.createDiskCache((LandiWetterApplication) this.context);
            default:
                return MainActivity$ConfigLoadingError$1$2.triggerConfigLoad((MainActivity) this.context);
        }
    }
}
