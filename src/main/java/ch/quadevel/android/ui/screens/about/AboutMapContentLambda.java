/*
 * Stores six untyped values plus two ints and replays them into one of three calls when invoked
 * with an m_2 and an Integer. The branch chosen at construction decides how the six Object slots
 * are read. They are six strings for the About entry. For the home multi-map card they are map,
 * resource, layer and view-model objects. For the warnings map they are a view model, a list, a
 * resource and a polygon. Whoever builds an instance must fill the slots with the types its branch
 * later casts to.
 */
package ch.quadevel.android.ui.screens.about;

import V.m_2;

import ch.quadevel.android.models.WarnPolygonModel;
import ch.quadevel.android.models.apiResponses.RadarTypeLayer;
import ch.quadevel.android.ui.screens.home.HomeViewModel;
import ch.quadevel.android.ui.screens.home.multi_map.HomeMultiMapCardKt;
import ch.quadevel.android.ui.screens.home.multi_map.HomeMultiMapViewModel;
import ch.quadevel.android.ui.screens.warnings.WarningsMapKt;
import ch.quadevel.android.ui.screens.warnings.WarningsViewModel;
import ch.quadevel.android.utils.Resource;

import h0.r_2;

import j2.q_2;

import H9.e_2;
import H9.f_2;

import java.util.List;

public final class AboutMapContentLambda implements e_2 {
    public final int branch;
    /**
     * Slot meanings depend on branch, and nothing checks their types until invoke casts them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int width;
    public final int height;

    /**
     * No constructor checks that the slot contents fit the given branch; a mismatch only appears
     * as a ClassCastException on invoke.
     */
    public AboutMapContentLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int width, int height, int branch) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.width = width;
        this.height = height;
    }

    @Override // H9.e_2
    public final Object invoke(Object p1, Object p2) {
        switch (this.branch) {
            case 0:
                m_2 composer = (m_2) p1;
                int intValue = ((Integer) p2).intValue();
                // Any non-null slot that is not a String throws ClassCastException here, before
                // the About entry call runs.
                String str = (String) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                String str4 = (String) this.fourth;
                String str5 = (String) this.fifth;
                String str6 = (String) this.sixth;
                return AboutScreenKt.AboutEntryComposable(str, str2, str3, str4, str5, str6, this.width, this.height, composer, intValue);
            case 1:
                m_2 composer2 = (m_2) p1;
                int intValue2 = ((Integer) p2).intValue();
                // Branch 1 reads first as q_2, fifth as r_2 and sixth as HomeMultiMapViewModel, so
                // slot positions are not shared in meaning with branch 0.
                return HomeMultiMapCardKt.showHomeMultiMapCard((q_2) this.first, (Resource) this.second, (RadarTypeLayer) this.third, (HomeViewModel) this.fourth, (r_2) this.fifth, (HomeMultiMapViewModel) this.sixth, this.width, this.height, composer2, intValue2);
            default:
                m_2 composer3 = (m_2) p1;
                int intValue3 = ((Integer) p2).intValue();
                // The default covers every value other than 0 and 1, so an out-of-range branch
                // also ends up casting the slots for the warnings map.
                return WarningsMapKt.invokeWarningsMap((WarningsViewModel) this.first, (List) this.second, (Resource) this.third, (WarnPolygonModel) this.fourth, (r_2) this.fifth, (f_2) this.sixth, this.width, this.height, composer3, intValue3);
        }
    }
}
