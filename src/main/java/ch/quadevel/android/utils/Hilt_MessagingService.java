package ch.quadevel.android.utils;

import com.google.firebase.messaging.FirebaseMessagingService;

import n9.k;

/**
 * The component manager is created lazily, and only once per service instance.
 */
public abstract class Hilt_MessagingService extends FirebaseMessagingService implements p9.b_2 {
    private volatile k componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    public p9.b_2 componentManager() {
        return componentManagerInstance();
    }

    /**
     * Double-checked locking. The field is volatile, so a thread that sees it non-null also sees
     * it fully built.
     */
    public final k componentManagerInstance() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public k createComponentManager() {
        return new k(this);
    }

    public void inject() {
        // This flag is not synchronized. It keeps repeated calls on the creating thread from
        // injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((MessagingService_GeneratedInjector) generatedComponent()).injectMessagingService((MessagingService) this);
        }
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }
}
