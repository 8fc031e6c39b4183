/*
 * Two-argument callback that captures the arguments of either
 * InfoSectionPopupKt.renderInfoSectionPopup (variant 0) or
 * SubScreenTopBarKt.subScreenTopBarAdapter (variant 1). When called with a V.m_2 and an Integer,
 * it replays them with those two appended. Each constructor sets its own variant, so the caller
 * picks the target by which constructor it uses.
 */
package ch.quadevel.android.ui.shared;

import H9.e_2;

import ch.quadevel.android.ui.shared.top_bar.SubScreenTopBarKt;

import java.util.List;

public final class InfoSectionPopupContent implements e_2 {
    public final int variant;
    public final boolean flag;
    public final String text;
    public final Object first;
    public final Object second;
    public final int changed;
    public final int defaults;

    public InfoSectionPopupContent(boolean flag, String str, List list, String str2, int changed, int defaults) {
        this.variant = 0;
        this.flag = flag;
        this.text = str;
        // The list goes into second and the trailing string into first, the reverse of the
        // parameter order. invoke reads them back in the same crossed way, so both places must
        // change together.
        this.second = list;
        this.first = str2;
        this.changed = changed;
        this.defaults = defaults;
    }

    public InfoSectionPopupContent(String str, boolean flag, j2.q_2 navController, H9.f_2 composableFunction, int changed, int defaults) {
        this.variant = 1;
        this.text = str;
        this.flag = flag;
        this.first = navController;
        this.second = composableFunction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // H9.e_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                V.m_2 composer = (V.m_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // changed and defaults pass through unchanged in both branches, placed just before
                // the composer.
                int changed = this.changed;
                int defaults = this.defaults;
                return InfoSectionPopupKt.renderInfoSectionPopup(this.flag, this.text, (List) this.second, (String) this.first, changed, defaults, composer, intValue);
            default:
                V.m_2 composer2 = (V.m_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int changed2 = this.changed;
                int defaults2 = this.defaults;
                return SubScreenTopBarKt.subScreenTopBarAdapter(this.text, this.flag, (j2.q_2) this.first, (H9.f_2) this.second, changed2, defaults2, composer2, intValue2);
        }
    }
}
