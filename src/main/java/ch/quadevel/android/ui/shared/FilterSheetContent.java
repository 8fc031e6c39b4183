/*
 * Two-argument callback that captures the arguments of one of two calls and replays them with a
 * V.m_2 and an Integer appended. The first constructor sets variant 0 and feeds
 * FilterBottomSheetKt.invokeFilterSheetContent. The second sets variant 1 and feeds
 * WeatherIconTopBarScaffoldUpdate. Both share the same generic fields, whose meaning depends on
 * the variant.
 */
package ch.quadevel.android.ui.shared;

import H9.e_2;

import ch.quadevel.android.utils.Resource;

import java.util.List;

import s9.c_2;

import x.E0_2;

public final class FilterSheetContent implements e_2 {
    public final int variant;
    public final Object first;
    public final String text;
    public final String text2;
    /**
     * second holds a j2.q_2 in variant 0 and a Resource in variant 1. third holds a click callback
     * or a Boolean. callback and callback2 hold H9.c_2 values or an H9.f_2 and an e_2. invoke
     * casts each of them according to the variant.
     */
    public final Object second;
    public final Object third;
    public final c_2 callback;
    public final c_2 callback2;
    public final int changed;

    public FilterSheetContent(List list, String str, j2.q_2 navController, H9.a_2 clickCallback, H9.c_2 composableFactory, H9.c_2 composableFactory2, String str2, int i) {
        this.variant = 0;
        this.first = list;
        this.text = str;
        this.second = navController;
        this.third = clickCallback;
        this.callback = composableFactory;
        this.callback2 = composableFactory2;
        this.text2 = str2;
        this.changed = i;
    }

    public FilterSheetContent(E0_2 scrollPosition, Resource resource, String str, String str2, Boolean bool, H9.f_2 composableFunction, e_2 effectBlock, int i) {
        this.variant = 1;
        this.first = scrollPosition;
        this.second = resource;
        this.text = str;
        this.text2 = str2;
        this.third = bool;
        this.callback = composableFunction;
        this.callback2 = effectBlock;
        this.changed = i;
    }

    @Override // H9.e_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                V.m_2 composer = (V.m_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return FilterBottomSheetKt.invokeFilterSheetContent((List) this.first, this.text, (j2.q_2) this.second, (H9.a_2) this.third, (H9.c_2) this.callback, (H9.c_2) this.callback2, this.text2, this.changed, composer, intValue);
            default:
                V.m_2 composer2 = (V.m_2) obj;
                // The Integer is unboxed, so a null second argument throws NullPointerException.
                int intValue2 = ((Integer) obj2).intValue();
                return WeatherIconTopBarScaffoldKt.WeatherIconTopBarScaffoldUpdate((E0_2) this.first, (Resource) this.second, this.text, this.text2, (Boolean) this.third, (H9.f_2) this.callback, (e_2) this.callback2, this.changed, composer2, intValue2);
        }
    }
}
