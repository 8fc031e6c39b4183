/*
 * Zero-argument callback that hands one stored c_2 to a helper picked by variant: 0 goes to
 * invokeClearText, 1 to onMaleSelected and any other variant to onFemaleSelected.
 */
package ch.quadevel.android.ui.shared;

import H9.c_2;

public final class SearchBarSupplier implements H9.a_2 {
    public final int variant;
    public final c_2 callback;

    public SearchBarSupplier(c_2 composableFactory, int i) {
        this.variant = i;
        this.callback = composableFactory;
    }

    @Override // H9.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return FilterBottomSheetKt$SearchBar$2.invokeClearText(this.callback);
            case 1:
                return SalutationSwtichKt.onMaleSelected(this.callback);
            default:
                return SalutationSwtichKt.onFemaleSelected(this.callback);
        }
    }
}
