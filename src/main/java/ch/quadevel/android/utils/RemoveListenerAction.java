/*
 * Zero-argument action that runs one of two listener-removal lambdas, chosen by the kind passed to
 * the constructor.
 */
package ch.quadevel.android.utils;

import android.view.ViewTreeObserver;

public final class RemoveListenerAction implements H9.a_2 {
    // Selects which of the two wrapped callbacks runs
    public final int kind;
    public final Object receiver;
    public final Object listener;

    public RemoveListenerAction(Object receiver, int kind, Object listener) {
        this.kind = kind;
        this.receiver = receiver;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.listener;
        Object obj2 = this.receiver;
        // Kind 0 treats receiver as the LocationsClient and listener as its location callback. Any
        // other value treats them as a ViewTreeObserver and a KeyboardOpenListener, so kind and
        // objects must match or the casts throw ClassCastException.
        switch (i) {
            case 0:
                return LocationsClient$getLocationUpdates$1.invoke$lambda$0((LocationsClient) obj2, (LocationsClient$getLocationUpdates$1$locationCallback$1) obj);
            default:
                return UtilsKt$rememberIsKeyboardOpen$1.invoke$lambda$0((ViewTreeObserver) obj2, (KeyboardOpenListener) obj);
        }
    }
}
