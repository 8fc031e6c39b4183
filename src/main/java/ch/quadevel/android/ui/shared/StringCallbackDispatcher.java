/*
 * Single-argument callback around one stored target. Variants 0 and 1 take a String and pass it,
 * with the target cast to c_2, to the searched-text and search-bar change helpers. Any other
 * variant treats the target as a List and the argument as q0.d_2 for drawItemBars.
 */
package ch.quadevel.android.ui.shared;

import H9.c_2;

import java.util.List;

public final class StringCallbackDispatcher implements c_2 {
    public final int variant;
    public final Object target;

    public StringCallbackDispatcher(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // H9.c_2
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                String text = (String) obj;
                return FilterBottomSheetKt$FilterSheetContent$2.invokeSearchedTextChange((c_2) this.target, text);
            case 1:
                String text2 = (String) obj;
                return FilterBottomSheetKt.invokeSearchBarTextChange((c_2) this.target, text2);
            default:
                return InfoSectionPopupKt$InfoSectionPopup$1.drawItemBars((List) this.target, (q0.d_2) obj);
        }
    }
}
