/*
 * Callback that returns the value supplied by the list's first element.
 */
package serialization;

import types.Wrapper;

import internal.Supplier;

import functions.ClickCallback;

import java.util.List;

public final class FirstItemSupplier implements ClickCallback {
    public final int mode;
    public final List items;

    public FirstItemSupplier(List items, int mode) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The first element must be both a Wrapper and a Supplier, or the casts throw
                // ClassCastException; an empty list throws IndexOutOfBoundsException.
                return ((Supplier) (Wrapper) this.items.get(0)).get();
            default:
                return ((Supplier) (Wrapper) this.items.get(0)).get();
        }
    }
}
