/*
 * Single-argument callback for the filter sheet with two constructors that set the variant
 * themselves. Variant 0 stores a chosen FilterBottomSheetItem in target and, when called with a
 * Throwable, passes it with the sheet state and both callbacks to selectAfterHide. Variant 1
 * stores a scope in target and, when called with an item, passes both to hideSheetThenSelect.
 */
package ch.quadevel.android.ui.shared;

import H9.c_2;

import S.V1_2;

import S9.A_2;

public final class FilterBottomSheetCallback implements c_2 {
    public final int variant;
    /**
     * target holds a FilterBottomSheetItem for variant 0 and an A_2 for variant 1. invoke casts it
     * according to variant, so the constructor used and the stored type must stay in step.
     */
    public final Object target;
    public final V1_2 sheetState;
    public final H9.a_2 action;
    public final c_2 listener;

    public FilterBottomSheetCallback(V1_2 sheetState, H9.a_2 clickCallback, c_2 composableFactory, FilterBottomSheetItem filterBottomSheetItem) {
        this.variant = 0;
        this.sheetState = sheetState;
        this.action = clickCallback;
        this.listener = composableFactory;
        this.target = filterBottomSheetItem;
    }

    public FilterBottomSheetCallback(A_2 coroutineScope, V1_2 sheetState, H9.a_2 clickCallback, c_2 composableFactory) {
        this.variant = 1;
        this.target = coroutineScope;
        this.sheetState = sheetState;
        this.action = clickCallback;
        this.listener = composableFactory;
    }

    @Override // H9.c_2
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Throwable error = (Throwable) obj;
                H9.a_2 clickCallback = this.action;
                c_2 composableFactory = this.listener;
                return FilterBottomSheetKt$FilterBottomSheet$2.selectAfterHide(this.sheetState, clickCallback, composableFactory, (FilterBottomSheetItem) this.target, error);
            default:
                FilterBottomSheetItem filterBottomSheetItem = (FilterBottomSheetItem) obj;
                V1_2 sheetState = this.sheetState;
                H9.a_2 clickCallback2 = this.action;
                return FilterBottomSheetKt$FilterBottomSheet$2.hideSheetThenSelect((A_2) this.target, sheetState, clickCallback2, this.listener, filterBottomSheetItem);
        }
    }
}
