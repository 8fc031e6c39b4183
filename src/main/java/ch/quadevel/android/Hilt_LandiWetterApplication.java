package ch.quadevel.android;

import android.app.Application;

import managers.ComponentManager;
import managers.ComponentFactory;

import modules.ApplicationContextModule;

import generated.GeneratedComponentOwner;

public abstract class Hilt_LandiWetterApplication extends Application implements GeneratedComponentOwner {
    private boolean injected = false;
    /**
     * The factory passes this application to the context module, so the singleton component is
     * bound to this instance.
     */
    private final ComponentManager componentManager = new ComponentManager(new ComponentFactory() {
        @Override // managers.ComponentFactory
        public Object get() {
            return DaggerLandiWetterApplication_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(Hilt_LandiWetterApplication.this)).build();
        }
    });

    public GeneratedComponentOwner componentManager() {
        return componentManagerInternal();
    }

    public final ComponentManager componentManagerInternal() {
        return componentManager;
    }

    @Override // generated.GeneratedComponentOwner
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public void hiltInternalInject() {
        // The flag keeps injection to at most one run, even if this method is called again after
        // onCreate.
        if (!this.injected) {
            this.injected = true;
            ((LandiWetterApplication_GeneratedInjector) generatedComponent()).injectLandiWetterApplication((LandiWetterApplication) this);
        }
    }

    @Override // android.app.Application
    public void onCreate() {
        // Fields are injected before super.onCreate runs, so they are already set when platform
        // startup continues.
        hiltInternalInject();
        super.onCreate();
    }
}
