/*
 * Declares the tree of dependency components as abstract classes, each with a builder interface,
 * plus modules that bind those builders to the library's generic builder types. Control flows
 * downward: SingletonC hands out builders for the retained and service components, and
 * ActivityRetainedC hands out the activity builder. ActivityC hands out fragment, view and
 * view-model builders, and FragmentC hands out the view-with-fragment builder. Each child builder
 * takes its seed object before build() is called. Injectors are attached where they are
 * implemented: activities on ActivityC, the messaging service on ServiceC and the application on
 * SingletonC.
 */
package ch.quadevel.android;

import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import ch.quadevel.android.ui.widget.WidgetSmallConfigActivity_GeneratedInjector;
import ch.quadevel.android.utils.MessagingService_GeneratedInjector;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

public final class LandiWetterApplication_HiltComponents {
    /**
     * Private constructor keeps this a pure namespace, so only the nested types are used.
     */
    private LandiWetterApplication_HiltComponents() {
    }

    /**
     * Each builder module maps a component's own Builder to the generic builder type the library's
     * component managers expect, so those managers can create the child component without knowing
     * its concrete class.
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
     * Activity-level component that implements the injectors for MainActivity and
     * WidgetSmallConfigActivity and exposes the builders for components nested under an activity,
     * along with view-model factory data.
     */
    public static abstract class ActivityC implements MainActivity_GeneratedInjector, WidgetSmallConfigActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {

        /**
         * The hosting Activity is passed to activity(...), and build() then produces the activity
         * component; both methods return the library types rather than ActivityC.
         */
        public interface Builder extends ActivityComponentBuilder {
            @Override // dagger.hilt.android.internal.builders.ActivityComponentBuilder
            ActivityComponentBuilder activity(Activity activity);

            @Override // dagger.hilt.android.internal.builders.ActivityComponentBuilder
            ActivityComponent build();
        }

        @Override
        public abstract FragmentComponentBuilder fragmentComponentBuilder();

        @Override
        public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

        @Override
        public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

        @Override
        public abstract Map<Class<?>, Boolean> getViewModelKeys();

        @Override
        public abstract ViewComponentBuilder viewComponentBuilder();
    }

    /**
     * Component that sits between the singleton and activity components; its builder needs a
     * SavedStateHandleHolder, and it exposes the activity builder and the retained lifecycle
     * object.
     */
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

        public interface Builder extends ActivityRetainedComponentBuilder {
            @Override // dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
            ActivityRetainedComponent build();

            @Override // dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
            ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHolder);
        }

        @Override
        public abstract ActivityComponentBuilder activityComponentBuilder();

        @Override
        public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
    }

    /**
     * Fragment-level component that supplies view-model factory data for fragments and the builder
     * for views created inside fragments.
     */
    public static abstract class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {

        public interface Builder extends FragmentComponentBuilder {
            FragmentComponent build();

            /**
             * Supplies the target Fragment before build() is called.
             */
            FragmentComponentBuilder fragment(Fragment fragmentTarget);
        }

        @Override
        public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

        @Override
        public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();
    }

    /**
     * Service-level component that also implements the MessagingService injector, so services are
     * injected through it; its builder takes the Service instance before build().
     */
    public static abstract class ServiceC implements MessagingService_GeneratedInjector, ServiceComponent, GeneratedComponent {

        public interface Builder extends ServiceComponentBuilder {
            @Override // dagger.hilt.android.internal.builders.ServiceComponentBuilder
            ServiceComponent build();

            @Override // dagger.hilt.android.internal.builders.ServiceComponentBuilder
            ServiceComponentBuilder service(Service service);
        }
    }

    /**
     * Root component, which Hilt_LandiWetterApplication's supplier builds through the
     * DaggerLandiWetterApplication_HiltComponents_SingletonC builder; it injects the application
     * and hands out builders for the retained-activity and service components.
     */
    public static abstract class SingletonC implements LandiWetterApplication_GeneratedInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
        public abstract Set<Boolean> getDisableFragmentGetContextFix();

        @Override
        public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

        @Override
        public abstract ServiceComponentBuilder serviceComponentBuilder();
    }

    /**
     * View-level component created from ActivityC's view builder; its builder takes the View
     * before build().
     */
    public static abstract class ViewC implements ViewComponent, GeneratedComponent {

        public interface Builder extends ViewComponentBuilder {
            ViewComponent build();

            ViewComponentBuilder view(View view);
        }
    }

    /**
     * View-model component built from ActivityC's view-model builder; its builder needs the
     * SavedStateHandle and the ViewModelLifecycle set before build(), and it exposes class-keyed
     * view model maps.
     */
    public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

        public interface Builder extends ViewModelComponentBuilder {
            @Override // dagger.hilt.android.internal.builders.ViewModelComponentBuilder
            ViewModelComponent build();

            @Override // dagger.hilt.android.internal.builders.ViewModelComponentBuilder
            ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

            @Override // dagger.hilt.android.internal.builders.ViewModelComponentBuilder
            ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);
        }

        /**
         * Class-keyed maps: the view model providers, and the assisted factories (none here).
         */
        @Override
        public abstract Map<Class<?>, Object> getHiltViewModelAssistedMap();

        /**
         * Each entry holds a Provider, so the view model for a class is obtained on demand through
         * get() rather than stored in the map.
         */
        @Override
        public abstract Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap();
    }

    /**
     * Component for views hosted in a fragment, created from FragmentC's builder; the View is
     * passed before build().
     */
    public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {

        public interface Builder extends ViewWithFragmentComponentBuilder {
            ViewWithFragmentComponent build();

            ViewWithFragmentComponentBuilder view(View view);
        }
    }
}
