/*
 * Sets the HiltWorkerFactory field on a LandiWetterApplication, pulling a value from the provider
 * on each injectMembers call.
 */
package ch.quadevel.android;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandiWetterApplication_MembersInjector implements MembersInjector {
    private final Provider workerFactoryProvider;

    /**
     * Untyped entry point from the MembersInjector interface; an argument that is not a
     * LandiWetterApplication fails the cast with ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((LandiWetterApplication) obj);
    }

    public void injectMembers(LandiWetterApplication landiWetterApplication) {
        injectWorkerFactory(landiWetterApplication, (HiltWorkerFactory) this.workerFactoryProvider.get());
    }

    public LandiWetterApplication_MembersInjector(Provider workerFactoryProvider) {
        this.workerFactoryProvider = workerFactoryProvider;
    }

    public static MembersInjector create(Provider workerFactoryProvider) {
        return new LandiWetterApplication_MembersInjector(workerFactoryProvider);
    }

    /**
     * Static, so a component can assign the field directly without an injector instance; it writes
     * the value exactly as given, including null.
     */
    public static void injectWorkerFactory(LandiWetterApplication landiWetterApplication, HiltWorkerFactory workerFactory) {
        landiWetterApplication.workerFactory = workerFactory;
    }
}
