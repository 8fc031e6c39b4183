package ch.quadevel.android;

import fragments.FragmentTarget;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import ch.quadevel.android.ui.widget.WidgetSmallConfigActivity_GeneratedInjector;
import ch.quadevel.android.utils.MessagingService_GeneratedInjector;

import state.SavedStateHandle;

import components.ActivityComponent;
import components.ActivityRetainedComponent;
import components.ServiceComponent;
import components.ViewComponent;
import components.ViewModelComponent;
import components.ViewWithFragmentComponent;
import components.FragmentComponent;

import lifecycle.ActivityRetainedLifecycle;
import lifecycle.ViewModelLifecycle;

import builders.ActivityComponentBuilder;
import builders.ActivityRetainedComponentBuilder;
import builders.FragmentComponentBuilder;
import builders.ServiceComponentBuilder;
import builders.ViewComponentBuilder;
import builders.ViewModelComponentBuilder;
import builders.ViewWithFragmentComponentBuilder;

import injection.ActivityInjectable;
import injection.ActivityMarker;
import injection.InternalFactoryFactory;
import injection.ViewModelInjectable;

import managers.ActivityRetainedMarker;
import managers.SavedStateComponent;
import managers.SavedStateHolder;
import managers.SingletonDeps;
import managers.SingletonMarker;

import generated.GeneratedComponentBase;

import java.util.Map;
import java.util.Set;

/**
 * Holds the Hilt component tree: singleton, activity-retained, activity, fragment, view,
 * view-with-fragment, view model and service. The private constructor blocks instances.
 */
public final class LandiWetterApplication_HiltComponents {
    private LandiWetterApplication_HiltComponents() {
    }

    /**
     * Each builder module binds a component's own Builder to the generic builder type that its
     * parent component exposes.
     */
    public interface ActivityCBuilderModule {
        ActivityComponentBuilder bind(ActivityC.Builder activityCBuilder);
    }

    public interface ActivityRetainedCBuilderModule {
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder activityRetainedCBuilder);
    }

    public interface FragmentCBuilderModule {
        FragmentComponentBuilder bind(FragmentC.Builder fragmentCBuilder);
    }

    public interface ServiceCBuilderModule {
        ServiceComponentBuilder bind(ServiceC.Builder serviceCBuilder);
    }

    public interface ViewCBuilderModule {
        ViewComponentBuilder bind(ViewC.Builder viewCBuilder);
    }

    public interface ViewModelCBuilderModule {
        ViewModelComponentBuilder bind(ViewModelC.Builder viewModelCBuilder);
    }

    public interface ViewWithFragmentCBuilderModule {
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder viewWithFragmentCBuilder);
    }

    /**
     * Activity component; it also injects the main activity and the small widget configuration
     * activity.
     */
    public static abstract class ActivityC implements MainActivity_GeneratedInjector, WidgetSmallConfigActivity_GeneratedInjector, ActivityComponent, ActivityInjectable, ActivityMarker, GeneratedComponentBase {

        public interface Builder extends ActivityComponentBuilder {
            @Override // builders.ActivityComponentBuilder
            ActivityComponentBuilder activity(Activity activity);

            @Override // builders.ActivityComponentBuilder
            ActivityComponent build();
        }

        /**
         * Fragment and view components are created from here, which makes them children of the
         * activity component.
         */
        public abstract FragmentComponentBuilder fragmentComponentBuilder();

        @Override
        public abstract InternalFactoryFactory getHiltInternalFactoryFactory();

        @Override
        public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

        @Override
        public abstract Map getViewModelKeys();

        public abstract ViewComponentBuilder viewComponentBuilder();
    }

    /**
     * Survives activity configuration changes and receives the saved-state holder through its
     * builder.
     */
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityRetainedMarker, SavedStateComponent, GeneratedComponentBase {

        public interface Builder extends ActivityRetainedComponentBuilder {
            @Override // builders.ActivityRetainedComponentBuilder
            ActivityRetainedComponent build();

            @Override // builders.ActivityRetainedComponentBuilder
            ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHolder savedStateHolder);
        }

        /**
         * Activity components are created from here, so each one is a child of this retained
         * component.
         */
        @Override
        public abstract ActivityComponentBuilder activityComponentBuilder();

        @Override
        public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
    }

    public static abstract class FragmentC implements FragmentComponent, GeneratedComponentBase {

        /**
         * A fragment target must be given before build is called.
         */
        public interface Builder extends FragmentComponentBuilder {
            FragmentComponent build();

            FragmentComponentBuilder fragment(FragmentTarget fragmentTarget);
        }

        public abstract InternalFactoryFactory getHiltInternalFactoryFactory();

        /**
         * View-with-fragment components come from here, so they are children of the fragment
         * component.
         */
        public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();
    }

    /**
     * Service component; it also injects the messaging service.
     */
    public static abstract class ServiceC implements MessagingService_GeneratedInjector, ServiceComponent, GeneratedComponentBase {

        public interface Builder extends ServiceComponentBuilder {
            @Override // builders.ServiceComponentBuilder
            ServiceComponent build();

            @Override // builders.ServiceComponentBuilder
            ServiceComponentBuilder service(Service service);
        }
    }

    /**
     * Root of the tree. It injects the application and creates the retained and service
     * components.
     */
    public static abstract class SingletonC implements LandiWetterApplication_GeneratedInjector, SingletonMarker, SingletonDeps, GeneratedComponentBase {
        public abstract Set getDisableFragmentGetContextFix();

        @Override
        public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

        @Override
        public abstract ServiceComponentBuilder serviceComponentBuilder();
    }

    public static abstract class ViewC implements ViewComponent, GeneratedComponentBase {

        /**
         * Built with the View it serves.
         */
        public interface Builder extends ViewComponentBuilder {
            ViewComponent build();

            ViewComponentBuilder view(View view);
        }
    }

    /**
     * View model component; its builder needs a saved state handle and a lifecycle before build is
     * called.
     */
    public static abstract class ViewModelC implements ViewModelComponent, ViewModelInjectable, GeneratedComponentBase {

        public interface Builder extends ViewModelComponentBuilder {
            @Override // builders.ViewModelComponentBuilder
            ViewModelComponent build();

            @Override // builders.ViewModelComponentBuilder
            ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

            @Override // builders.ViewModelComponentBuilder
            ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);
        }

        /**
         * Raw-typed maps, so callers must cast the entries they read.
         */
        @Override
        public abstract Map getHiltViewModelAssistedMap();

        @Override
        public abstract Map getHiltViewModelMap();
    }

    public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponentBase {

        /**
         * Built with a View inside a fragment, as a child of the fragment component.
         */
        public interface Builder extends ViewWithFragmentComponentBuilder {
            ViewWithFragmentComponent build();

            ViewWithFragmentComponentBuilder view(View view);
        }
    }
}
