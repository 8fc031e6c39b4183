/*
 * Base for MessagingService that wires dependency injection into a FirebaseMessagingService. A
 * ServiceComponentManager is created lazily on first access and shared by generatedComponent and
 * componentManager. onCreate runs inject, which asks that component to fill the MessagingService's
 * fields once, before the superclass setup runs.
 */
package ch.quadevel.android.utils;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a manager stored inside the lock is fully visible to threads that take the
     * unlocked fast path.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    @Override
    public GeneratedComponentManager<?> componentManager() {
        return componentManagerInstance();
    }

    public final ServiceComponentManager componentManagerInstance() {
        // Checked outside the lock to skip locking once a manager exists, and again inside it so
        // two racing threads still create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    public void inject() {
        // The flag turns repeated calls into no-ops, so fields are injected at most once per
        // instance.
        if (!this.injected) {
            // The cast of this to MessagingService means injection only works when the concrete
            // service is that subclass.
            this.injected = true;
            ((MessagingService_GeneratedInjector) generatedComponent()).injectMessagingService((MessagingService) this);
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so injected fields are already set during
        // superclass setup.
        inject();
        super.onCreate();
    }
}
