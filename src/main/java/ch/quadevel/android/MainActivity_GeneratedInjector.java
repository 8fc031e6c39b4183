/*
 * Contract for injecting a MainActivity's fields; ActivityC implements it.
 */
package ch.quadevel.android;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
