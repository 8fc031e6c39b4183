/*
 * Base application class that owns the root dependency component and injects the application's
 * fields once during onCreate. The component manager holds a supplier that builds the singleton
 * component from an ApplicationContextModule wrapping this application. generatedComponent()
 * obtains that component through the manager, and hiltInternalInject() uses it to inject the
 * fields before the framework onCreate continues.
 */
package ch.quadevel.android;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LandiWetterApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * Guards hiltInternalInject so injection runs at most once, even if the method is called
     * again.
     */
    private boolean injected = false;
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override // dagger.hilt.android.internal.managers.ComponentSupplier
        public Object get() {
            return DaggerLandiWetterApplication_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(Hilt_LandiWetterApplication.this)).build();
        }
    });

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public ApplicationComponentManager componentManager() {
        return componentManagerInternal();
    }

    public final ApplicationComponentManager componentManagerInternal() {
        return componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public void hiltInternalInject() {
        if (!this.injected) {
            this.injected = true;
            ((LandiWetterApplication_GeneratedInjector) generatedComponent()).injectLandiWetterApplication((LandiWetterApplication) this);
        }
    }

    @Override // android.app.Application
    public void onCreate() {
        // Injection comes before super.onCreate() so the injected fields are set before the
        // superclass onCreate runs; the cast inside hiltInternalInject requires the runtime object
        // to be a LandiWetterApplication.
        hiltInternalInject();
        super.onCreate();
    }
}
