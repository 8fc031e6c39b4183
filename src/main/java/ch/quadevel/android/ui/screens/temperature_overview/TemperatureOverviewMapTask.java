/*
 * Wraps three no-argument calls: variants 0 and 1 forward name, controller and value to a
 * navigation method, and variant 2 builds an array of descriptors from a v_2.
 */
package ch.quadevel.android.ui.screens.temperature_overview;

import ea.f_2;
import ea.i_2;

import ga.v_2;

import j2.q_2;

import H9.a_2;

public final class TemperatureOverviewMapTask implements a_2 {
    // Selects which wrapped call invoke() performs.
    public final int variant;
    public final int value;
    public final String name;
    public final Object target;

    /**
     * Use variant 0 or 1 here; any other value reaches the default branch, which casts the q_2 to
     * v_2.
     */
    public TemperatureOverviewMapTask(String name, q_2 controller, int value, int variant) {
        this.variant = variant;
        this.name = name;
        this.target = controller;
        this.value = value;
    }

    public TemperatureOverviewMapTask(int value, String name, v_2 descriptor) {
        this.variant = 2;
        this.value = value;
        this.name = name;
        this.target = descriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return TemperatureOverviewMapKt.navigateToDetail(this.name, (q_2) this.target, this.value);
            case 1:
                return TemperatureOverviewMapKt.navigateToList(this.name, (q_2) this.target, this.value);
            default:
                // One element descriptor per element name, prefixed with the owner's name.
                int count = this.value;
                // A negative value throws NegativeArraySizeException; a value above the length of
                // e fails with ArrayIndexOutOfBoundsException inside the loop.
                f_2[] descriptors = new f_2[count];
                for (int index = 0; index < count; index++) {
                    // Example: name "Grid", e {"a","b"}, value 2 yields the names "Grid.a" and
                    // "Grid.b"; each invoke builds a fresh array.
                    descriptors[index] = a.a_2.f(this.name + "." + ((v_2) this.target).e[index], i_2.e, new f_2[0], new R2.c_2(14));
                }
                return descriptors;
        }
    }
}
