/*
 * Two-argument callback that stores all fifteen arguments of the weather header. When called with
 * a V.m_2 and an Integer, it forwards them in the same order, with those two appended, to
 * WeatherHeaderKt.renderWeatherHeader.
 */
package ch.quadevel.android.ui.shared;

import H9.c_2;
import H9.e_2;

import V9.U_2;

import java.util.List;

public final class WeatherHeaderContent implements e_2 {
    public final U_2 source;
    public final List items;
    public final boolean flag;
    public final int number;
    public final int number2;
    public final boolean flag2;
    public final String text;
    public final c_2 callback;
    public final H9.a_2 action;
    public final H9.a_2 action2;
    public final c_2 callback2;
    public final H9.a_2 action3;
    /**
     * changed, changed1 and defaults are passed along unchanged, between the header values and the
     * composer; reordering them in the call would send them to the wrong parameters.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public WeatherHeaderContent(U_2 source, List items, boolean flag, int number, int number2, boolean flag2, String text, c_2 callback, H9.a_2 action, H9.a_2 action2, c_2 callback2, H9.a_2 action3, int changed, int changed1, int defaults) {
        this.source = source;
        this.items = items;
        this.flag = flag;
        this.number = number;
        this.number2 = number2;
        this.flag2 = flag2;
        this.text = text;
        this.callback = callback;
        this.action = action;
        this.action2 = action2;
        this.callback2 = callback2;
        this.action3 = action3;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // H9.e_2
    public final Object invoke(Object obj, Object obj2) {
        V.m_2 composer = (V.m_2) obj;
        // A null Integer as the second argument throws NullPointerException at this unboxing.
        int intValue = ((Integer) obj2).intValue();
        return WeatherHeaderKt.renderWeatherHeader(this.source, this.items, this.flag, this.number, this.number2, this.flag2, this.text, this.callback, this.action, this.action2, this.callback2, this.action3, this.changed, this.changed1, this.defaults, composer, intValue);
    }
}
