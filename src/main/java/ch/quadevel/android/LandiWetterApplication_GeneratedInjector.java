/*
 * Contract for injecting fields into a given LandiWetterApplication; SingletonC implements it.
 */
package ch.quadevel.android;

public interface LandiWetterApplication_GeneratedInjector {
    void injectLandiWetterApplication(LandiWetterApplication landiWetterApplication);
}
