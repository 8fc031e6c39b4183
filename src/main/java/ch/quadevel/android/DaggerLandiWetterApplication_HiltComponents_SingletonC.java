/*
 * Builds the app's object graph as a tree of dependency-injection components: a singleton root,
 * with a service component and an activity-retained component beneath it, and activity, view
 * model, fragment, view and view-with-fragment components further down. Each child is made by a
 * builder that receives references to its parent components. Objects are created lazily: every
 * component's SwitchingProvider maps a numeric id to one constructor or module call and runs it
 * only when get() is called. Retrofit, the data sources, the DAOs, the preferences helper and both
 * repositories are cached in the singleton component, so the view models, the messaging service
 * and the background worker all share one copy of each.
 */
package ch.quadevel.android;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import ch.quadevel.android.datasource.DbDataSource;
import ch.quadevel.android.datasource.RestDataSource;
import ch.quadevel.android.di.DataSourceModule;
import ch.quadevel.android.di.DataSourceModule_AdjustItemDaoFactory;
import ch.quadevel.android.di.DataSourceModule_DbDataSourceFactory;
import ch.quadevel.android.di.DataSourceModule_FavoriteItemDaoFactory;
import ch.quadevel.android.di.DataSourceModule_MoreMenuItemDaoFactory;
import ch.quadevel.android.di.DataSourceModule_PreferencesHelperFactory;
import ch.quadevel.android.di.DataSourceModule_ProvideRetrofitFactory;
import ch.quadevel.android.di.DataSourceModule_RestDataSourceFactory;
import ch.quadevel.android.models.AdjustItemDao;
import ch.quadevel.android.models.db.FavoriteItemDao;
import ch.quadevel.android.models.db.MoreMenuItemDao;
import ch.quadevel.android.repository.DbRepository;
import ch.quadevel.android.repository.DbRepositoryImp;
import ch.quadevel.android.repository.GetWebcams;
import ch.quadevel.android.repository.RestRepository;
import ch.quadevel.android.repository.RestRepositoryImp;
import ch.quadevel.android.ui.screens.adjust.AdjustViewModel;
import ch.quadevel.android.ui.screens.adjust.AdjustViewModel_HiltModules;
import ch.quadevel.android.ui.screens.contact.ContactViewModel;
import ch.quadevel.android.ui.screens.contact.ContactViewModel_HiltModules;
import ch.quadevel.android.ui.screens.detail.DetailViewModel;
import ch.quadevel.android.ui.screens.detail.DetailViewModel_HiltModules;
import ch.quadevel.android.ui.screens.favorites.FavoritesViewModel;
import ch.quadevel.android.ui.screens.favorites.FavoritesViewModel_HiltModules;
import ch.quadevel.android.ui.screens.home.HomeViewModel;
import ch.quadevel.android.ui.screens.home.HomeViewModel_HiltModules;
import ch.quadevel.android.ui.screens.home.favorite_map.HomeFavoriteMapViewModel;
import ch.quadevel.android.ui.screens.home.favorite_map.HomeFavoriteMapViewModel_HiltModules;
import ch.quadevel.android.ui.screens.home.multi_map.HomeMultiMapViewModel;
import ch.quadevel.android.ui.screens.home.multi_map.HomeMultiMapViewModel_HiltModules;
import ch.quadevel.android.ui.screens.home.text_prognosis.HomeTextPrognosisViewModel;
import ch.quadevel.android.ui.screens.home.text_prognosis.HomeTextPrognosisViewModel_HiltModules;
import ch.quadevel.android.ui.screens.more.MoreViewModel;
import ch.quadevel.android.ui.screens.more.MoreViewModel_HiltModules;
import ch.quadevel.android.ui.screens.newsletter.NewsletterViewModel;
import ch.quadevel.android.ui.screens.newsletter.NewsletterViewModel_HiltModules;
import ch.quadevel.android.ui.screens.pollen.PollenViewModel;
import ch.quadevel.android.ui.screens.pollen.PollenViewModel_HiltModules;
import ch.quadevel.android.ui.screens.radar.RadarLoader;
import ch.quadevel.android.ui.screens.radar.RadarViewModel;
import ch.quadevel.android.ui.screens.radar.RadarViewModel_HiltModules;
import ch.quadevel.android.ui.screens.shops.ShopsViewModel;
import ch.quadevel.android.ui.screens.shops.ShopsViewModel_HiltModules;
import ch.quadevel.android.ui.screens.temperature_overview.TemperatureOverviewViewModel;
import ch.quadevel.android.ui.screens.temperature_overview.TemperatureOverviewViewModel_HiltModules;
import ch.quadevel.android.ui.screens.top_offers.TopOffersViewModel;
import ch.quadevel.android.ui.screens.top_offers.TopOffersViewModel_HiltModules;
import ch.quadevel.android.ui.screens.warnings.WarningsViewModel;
import ch.quadevel.android.ui.screens.warnings.WarningsViewModel_HiltModules;
import ch.quadevel.android.ui.screens.warnings.alarm.detail.AlarmDetailViewModel;
import ch.quadevel.android.ui.screens.warnings.alarm.detail.AlarmDetailViewModel_HiltModules;
import ch.quadevel.android.ui.screens.warnings.alarm.overview.AlarmOverviewViewModel;
import ch.quadevel.android.ui.screens.warnings.alarm.overview.AlarmOverviewViewModel_HiltModules;
import ch.quadevel.android.ui.screens.webcams.WebcamsViewModel;
import ch.quadevel.android.ui.screens.webcams.WebcamsViewModel_HiltModules;
import ch.quadevel.android.ui.screens.wintersports.WinterSportsViewModel;
import ch.quadevel.android.ui.screens.wintersports.WinterSportsViewModel_HiltModules;
import ch.quadevel.android.ui.shared.map.MyTileStreamProvider;
import ch.quadevel.android.ui.widget.HourlyReadWeatherTask;
import ch.quadevel.android.ui.widget.HourlyReadWeatherTask_AssistedFactory;
import ch.quadevel.android.ui.widget.WidgetConfigurationViewModel;
import ch.quadevel.android.ui.widget.WidgetConfigurationViewModel_HiltModules;
import ch.quadevel.android.ui.widget.WidgetSmallConfigActivity;
import ch.quadevel.android.utils.AuthInterceptor;
import ch.quadevel.android.utils.MessagingService;
import ch.quadevel.android.utils.MessagingService_MembersInjector;
import ch.quadevel.android.utils.PreferencesHelper;

import androidx.lifecycle.SavedStateHandle;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import dagger.internal.LazyClassKeyMap;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.Preconditions;

import androidx.hilt.work.HiltWorkerFactory;

import retrofit2.Retrofit;

/**
 * Hilt component wiring for the application: singleton, service, activity, view model, fragment
 * and view components with their builders.
 */
public final class DaggerLandiWetterApplication_HiltComponents_SingletonC {
  /**
   * The constructor is private and is never called in this class, so builder() is the only way to
   * reach a component.
   */
  private DaggerLandiWetterApplication_HiltComponents_SingletonC() {}

  /**
   * Each call returns a new Builder with no modules set. The application context module must be
   * supplied before build(), while the data source module may be left out.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two modules the singleton component reads. The setters may be called in any order
   * and any number of times, and the last value set wins.
   */
  public static final class Builder {
    /**
     * Required. build() rejects the builder with an IllegalStateException if this is still null
     * when it is called.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional. build() puts a plain new DataSourceModule in its place when the caller never set
     * one.
     */
    private DataSourceModule dataSourceModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null argument throws NullPointerException right here. Never calling the setter at all is
      // caught later in build(), so the two mistakes fail at different points with different
      // exceptions.
      Objects.requireNonNull(applicationContextModule);
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      // Same null check as the context module. A module set here replaces the default that build()
      // would otherwise create.
      Objects.requireNonNull(dataSourceModule);
      this.dataSourceModule = dataSourceModule;
      return this;
    }

    /**
     * Checks the required module, fills in the optional one and creates the component. Nothing is
     * instantiated yet, because the component only wires up providers.
     */
    public LandiWetterApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Assigning the default to the field means that a second build() on the same builder reuses
      // this module instance instead of creating another one.
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      // Every build() returns a separate component with its own provider caches. Two components
      // built from one builder therefore share the module objects but not Retrofit, the
      // repositories or anything else they cache.
      return new SingletonCImpl(applicationContextModule, dataSourceModule);
    }
  }

  /**
   * The root component. It owns every application-wide binding and hands itself to child builders,
   * which reach the shared objects through its provider fields.
   */
  public static final class SingletonCImpl extends LandiWetterApplication_HiltComponents.SingletonC {
    private final DataSourceModule dataSourceModule;

    private final ApplicationContextModule applicationContextModule;

    /**
     * A self-reference that is passed to the switching providers and child builders. They read the
     * provider fields through it at get() time, not when they are created.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * The provider fields are raw-typed, so each get() returns Object and every call site casts
     * it. If an id in initialize() pointed at the wrong case, the error would only show up as a
     * ClassCastException at that cast.
     */
    private Provider dbDataSourceProvider;

    private Provider moreMenuItemDaoProvider;

    private Provider favoriteItemDaoProvider;

    private Provider preferencesHelperProvider;

    private Provider adjustItemDaoProvider;

    /**
     * Not cached: each get() on this field builds a new DbRepositoryImp. In the code shown it is
     * read only to create dbRepositoryProvider below.
     */
    private Provider dbRepositoryImpProvider;

    /**
     * The cached view of DbRepositoryImp. Every consumer shown, from RestRepositoryImp to the view
     * models, reads this field, so they all hold the same repository.
     */
    private Provider dbRepositoryProvider;

    private Provider provideRetrofitProvider;

    private Provider restDataSourceProvider;

    /**
     * Not cached, like dbRepositoryImpProvider. It is read only to create restRepositoryProvider.
     */
    private Provider restRepositoryImpProvider;

    /**
     * The cached RestRepository that the worker factory, the messaging service and most of the
     * view models receive.
     */
    private Provider restRepositoryProvider;

    /**
     * Holds the worker's assisted factory. The worker map built in
     * mapOfStringAndProviderOfWorkerAssistedFactoryOf exposes it to HiltWorkerFactory.
     */
    private Provider hourlyReadWeatherTask_AssistedFactoryProvider;

    /**
     * The modules are stored before initialize() runs. Both the modules and the providers are read
     * only later, when some provider's get() runs.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        DataSourceModule dataSourceModuleParam) {
      this.dataSourceModule = dataSourceModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam, dataSourceModuleParam);

    }

    /**
     * Only wires providers and calls no get(), so the order of these assignments does not matter
     * for construction. Each id must match a case in SwitchingProvider.get(): 0 is the worker
     * assisted factory, 1 RestRepositoryImp, 2 RestDataSource, 3 Retrofit, 4 DbRepositoryImp, 5
     * to 9 the DAOs, the data source and the preferences helper.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final DataSourceModule dataSourceModuleParam) {
      // DoubleCheck caches the first result, so this component creates at most one Retrofit.
      // The same holds for every provider wrapped this way.
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 3));
      this.restDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RestDataSource>(singletonCImpl, 2));
      this.dbDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<DbDataSource>(singletonCImpl, 6));
      this.moreMenuItemDaoProvider = DoubleCheck.provider(new SwitchingProvider<MoreMenuItemDao>(singletonCImpl, 5));
      this.favoriteItemDaoProvider = DoubleCheck.provider(new SwitchingProvider<FavoriteItemDao>(singletonCImpl, 7));
      this.preferencesHelperProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesHelper>(singletonCImpl, 8));
      this.adjustItemDaoProvider = DoubleCheck.provider(new SwitchingProvider<AdjustItemDao>(singletonCImpl, 9));
      // The cache lives on the wrapper created on the next line. Any new code that read
      // dbRepositoryImpProvider directly would get a new repository on each call, not the shared
      // one.
      this.dbRepositoryImpProvider = new SwitchingProvider<>(singletonCImpl, 4);
      this.dbRepositoryProvider = DoubleCheck.provider(dbRepositoryImpProvider);
      // Same split as the database repository: the raw provider builds, and the wrapper on the
      // next line caches.
      this.restRepositoryImpProvider = new SwitchingProvider<>(singletonCImpl, 1);
      this.restRepositoryProvider = DoubleCheck.provider(restRepositoryImpProvider);
      // The worker factory is created once on first use and then cached.
      SwitchingProvider provider = new SwitchingProvider<>(singletonCImpl, 0);
      // SingleCheck keeps the first result without taking a lock, unlike the DoubleCheck wrappers
      // above. The factory it caches has no state of its own beyond the component reference.
      this.hourlyReadWeatherTask_AssistedFactoryProvider = SingleCheck.provider(provider);
    }

    @Override
    public void injectLandiWetterApplication(LandiWetterApplication application) {
      // Called once the application exists, to set its worker factory. Each call builds a new
      // HiltWorkerFactory over a new map, but the map holds the same cached provider every time.
      injectLandiWetterApplication2(application);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns an independent builder for a new activity-retained component. The caller
      // has to set a SavedStateHandleHolder on it before build().
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns an independent builder. A Service must be set on it before build() or
      // build() fails.
      return new ServiceCBuilder(singletonCImpl);
    }

    private LandiWetterApplication injectLandiWetterApplication2(LandiWetterApplication instance) {
      // Only the worker factory is set on the application. Every other singleton stays unbuilt
      // until something first requests it.
      LandiWetterApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * Returns a new interceptor on each call. Its only caller is case 3, which sits behind a
     * DoubleCheck, so one interceptor ends up in the single Retrofit.
     */
    private AuthInterceptor authInterceptor() {
      // The context comes from the application context module that Builder.build() requires, so
      // the module itself is never null here.
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      // Throws NullPointerException if the module returns a null context, so AuthInterceptor is
      // not constructed without one.
      Preconditions.checkNotNullFromProvides(context);
      return new AuthInterceptor(context);
    }

    /**
     * Wraps the worker map in HiltWorkerFactory. That factory chooses an assisted factory by the
     * worker class name it is asked to create.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> map = mapOfStringAndProviderOfWorkerAssistedFactoryOf();
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map);
    }

    @SuppressWarnings("unchecked")
    private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
      // Entries are laid out as key, value pairs: index 0 holds the worker class name and index 1
      // holds the provider of its assisted factory.
      Object[] keysAndValues = new Object[2];
      // The key has to equal the fully qualified name of HourlyReadWeatherTask, because lookups
      // use that name. If the class were moved or renamed without changing this string, its
      // factory would no longer be found.
      keysAndValues[0] = "ch.quadevel.android.ui.widget.HourlyReadWeatherTask";
      // Stores the provider and checks it in one step. A null provider throws NullPointerException
      // with the worker name as its message. initialize() assigns the field in the constructor, so
      // a component that has been built passes this check.
      Preconditions.checkNotNull(keysAndValues[1] = hourlyReadWeatherTask_AssistedFactoryProvider,
          "ch.quadevel.android.ui.widget.HourlyReadWeatherTask");
      // One entry: keysAndValues[0] to keysAndValues[1].
      return ImmutableMap.of((String) keysAndValues[0],
          (javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>) keysAndValues[1]);
    }

    /**
     * A single class serves every singleton binding: the id chooses which object get() builds. The
     * wrappers from initialize() decide whether a result is reused, so this class always builds a
     * new object itself.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Cases call back into the component's cached providers for their dependencies, so one
        // get() can build a whole chain of objects on its first use.
        switch (id) {
          case 0: // ch.quadevel.android.ui.widget.HourlyReadWeatherTask_AssistedFactory
          // Returns a factory, not a worker. Each create() call on it makes a new
          // HourlyReadWeatherTask from the context and parameters it is given.
          return (T) new HourlyReadWeatherTask_AssistedFactory() {
            @Override
            public HourlyReadWeatherTask create(Context context, WorkerParameters workerParameters) {
              // The repository is fetched at create() time, not when the factory is made. The
              // first worker run can therefore be what builds the whole REST chain, Retrofit
              // included.
              return new HourlyReadWeatherTask(context, workerParameters,
                  (RestRepository) singletonCImpl.restRepositoryProvider.get());
            }
          };

          // Worked chain on the first call: RestDataSource (2) needs Retrofit (3). DbRepository
          // (4) needs the DAOs (5, 7, 9), and all three reuse one DbDataSource (6).
          // PreferencesHelper (8) is fetched last. Later calls find all of these already cached.
          case 1: { // ch.quadevel.android.repository.RestRepositoryImp
            RestDataSource source = (RestDataSource) singletonCImpl.restDataSourceProvider.get();
            // Comes through the cached wrapper, so the REST repository and the view models that
            // take a DbRepository get the same instance.
            DbRepository repository = (DbRepository) singletonCImpl.dbRepositoryProvider.get();
            // The same cached helper that case 4 passes to DbRepositoryImp, so both repositories
            // work against one preferences object.
            PreferencesHelper helper = (PreferencesHelper) singletonCImpl.preferencesHelperProvider.get();
            // Each binding that needs a context reads it from the application context module and
            // checks it for null on the next line, as authInterceptor() does.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) new RestRepositoryImp(source, repository, helper, context);
          }

          case 2: // ch.quadevel.android.datasource.RestDataSource
          // Goes through provideRetrofitProvider, so the data source always uses the one cached
          // Retrofit.
          return (T) DataSourceModule_RestDataSourceFactory.restDataSource(singletonCImpl.dataSourceModule, (Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 3: { // Retrofit
            // Retrofit is built from the data source module, the application context and an
            // authentication interceptor. The cached wrapper decides how often this runs.
            DataSourceModule module = singletonCImpl.dataSourceModule;
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // authInterceptor() makes a new interceptor whenever it is called. This call is what
            // ties that interceptor to this Retrofit.
            return (T) DataSourceModule_ProvideRetrofitFactory.provideRetrofit(module, context, singletonCImpl.authInterceptor());
          }

          case 4: // ch.quadevel.android.repository.DbRepositoryImp
          // Asks for the four dependencies in constructor order. Each DAO request below goes
          // through dbDataSourceProvider, so the database source is opened on the first DAO
          // request.
          return (T) new DbRepositoryImp((MoreMenuItemDao) singletonCImpl.moreMenuItemDaoProvider.get(), (FavoriteItemDao) singletonCImpl.favoriteItemDaoProvider.get(), (PreferencesHelper) singletonCImpl.preferencesHelperProvider.get(), (AdjustItemDao) singletonCImpl.adjustItemDaoProvider.get());

          case 5: // ch.quadevel.android.models.db.MoreMenuItemDao
          // All three DAO cases (5, 7 and 9) read the cached DbDataSource. Whichever DAO is
          // requested first builds the source, and the other two reuse it.
          return (T) DataSourceModule_MoreMenuItemDaoFactory.moreMenuItemDao(singletonCImpl.dataSourceModule, (DbDataSource) singletonCImpl.dbDataSourceProvider.get());

          case 6: { // ch.quadevel.android.datasource.DbDataSource
            DataSourceModule module = singletonCImpl.dataSourceModule;
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // Only the module and the context are needed here, so this case does not depend on any
            // other singleton.
            return (T) DataSourceModule_DbDataSourceFactory.dbDataSource(module, context);
          }

          case 7: // ch.quadevel.android.models.db.FavoriteItemDao
          // Built from the shared DbDataSource, like the other two DAOs.
          return (T) DataSourceModule_FavoriteItemDaoFactory.favoriteItemDao(singletonCImpl.dataSourceModule, (DbDataSource) singletonCImpl.dbDataSourceProvider.get());

          case 8: { // ch.quadevel.android.utils.PreferencesHelper
            DataSourceModule module = singletonCImpl.dataSourceModule;
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // Building this needs only the context. Both repositories and several view models
            // depend on the cached result.
            return (T) DataSourceModule_PreferencesHelperFactory.preferencesHelper(module, context);
          }

          case 9: // ch.quadevel.android.models.AdjustItemDao
          // The third DAO, built from the same DbDataSource as cases 5 and 7.
          return (T) DataSourceModule_AdjustItemDaoFactory.adjustItemDao(singletonCImpl.dataSourceModule, (DbDataSource) singletonCImpl.dbDataSourceProvider.get());

          // Reached only if a provider is created with an id outside 0 to 9. It throws
          // AssertionError with the offending id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Creates activity-retained components, which the framework keeps across configuration changes.
   * One builder makes one component per build() call.
   */
  public static final class ActivityRetainedCBuilder implements LandiWetterApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects null at once. A holder that was never set is caught by build() instead.
      Objects.requireNonNull(savedStateHandleHolder);
      this.savedStateHandleHolder = savedStateHandleHolder;
      return this;
    }

    @Override
    public LandiWetterApplication_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if savedStateHandleHolder was never set.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // The new component links only to the singleton. The activity, fragment and view model
      // builders below extend it.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Creates a service component on top of the singleton for one Service instance.
   */
  public static final class ServiceCBuilder implements LandiWetterApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      Objects.requireNonNull(service);
      this.service = service;
      return this;
    }

    @Override
    public LandiWetterApplication_HiltComponents.ServiceC build() {
      // The service must have been set, but the component only uses the singleton graph to inject
      // it.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * A service-level component with no bindings of its own. Injection draws entirely on the
   * singleton component.
   */
  public static final class ServiceCImpl extends LandiWetterApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectMessagingService(MessagingService service) {
      injectMessagingService2(service);
    }

    private MessagingService injectMessagingService2(MessagingService instance) {
      // Gives the messaging service the same cached RestRepository that the view models use. If
      // nothing has built it yet, this call builds the REST chain.
      MessagingService_MembersInjector.injectRestRepository(instance, (RestRepository) singletonCImpl.restRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Sits between the singleton and the per-activity and per-view-model components. Its only
   * binding of its own is the retained lifecycle.
   */
  public static final class ActivityRetainedCImpl extends LandiWetterApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck gives each retained component one lifecycle object. A second retained
      // component gets a separate lifecycle.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a builder tied to this retained component. Every activity component
      // built from it shares this component's lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the cached lifecycle and creates it on the first call.
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Has just one id, 0, which builds the retained lifecycle. Any other id throws AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // ActivityRetainedLifecycle
          // A static factory call that needs nothing from the component, which is why this case
          // ignores the references it holds.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Only the lifecycle provider is created, with id 0, so this branch is not reached from
          // the code shown.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds activity components under a given retained component. An Activity has to be set before
   * build().
   */
  public static final class ActivityCBuilder implements LandiWetterApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      Objects.requireNonNull(activity);
      this.activity = activity;
      return this;
    }

    @Override
    public LandiWetterApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if no activity was set.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * A per-activity component with no bindings of its own. It mainly supplies the view model key
   * set and the view model factory that fragments reuse.
   */
  public static final class ActivityCImpl extends LandiWetterApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity activity) {
    }

    @Override
    public void injectWidgetSmallConfigActivity(WidgetSmallConfigActivity activity) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this component along so that fragment components can delegate view model factory
      // lookups back to it.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views attached directly to the activity get a component that keeps references to this
      // activity component.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // The view model component's parents are the singleton and the retained component only. View
      // model construction can therefore reach singleton-level objects but not this activity.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the key set with a new view model component builder. Each call builds a new key
      // map and a new builder.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // 22 entries are added below, matching the expected size given here. Guava's build() throws
      // IllegalArgumentException if the same key is added twice.
      ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(22);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_adjust_AdjustViewModel, AdjustViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_warnings_alarm_detail_AlarmDetailViewModel, AlarmDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_warnings_alarm_overview_AlarmOverviewViewModel, AlarmOverviewViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_contact_ContactViewModel, ContactViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_detail_DetailViewModel, DetailViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_favorites_FavoritesViewModel, FavoritesViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_home_favorite_map_HomeFavoriteMapViewModel, HomeFavoriteMapViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_home_multi_map_HomeMultiMapViewModel, HomeMultiMapViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_home_text_prognosis_HomeTextPrognosisViewModel, HomeTextPrognosisViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_home_HomeViewModel, HomeViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_more_MoreViewModel, MoreViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_newsletter_NewsletterViewModel, NewsletterViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_pollen_PollenViewModel, PollenViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_radar_RadarViewModel, RadarViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_shops_ShopsViewModel, ShopsViewModel_HiltModules.KeyModule.provide());
      // This view model sits directly in the root package, unlike the screen view models, and its
      // key string follows that package.
      builder.put(LazyClassKeyProvider.ch_quadevel_android_SplashScreenViewModel, SplashScreenViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_temperature_overview_TemperatureOverviewViewModel, TemperatureOverviewViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_top_offers_TopOffersViewModel, TopOffersViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_warnings_WarningsViewModel, WarningsViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_webcams_WebcamsViewModel, WebcamsViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_widget_WidgetConfigurationViewModel, WidgetConfigurationViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_wintersports_WinterSportsViewModel, WinterSportsViewModel_HiltModules.KeyModule.provide());
      ImmutableMap<String, Boolean> keys = builder.build();
      // The map stores class-name strings, and LazyClassKeyMap lets callers look entries up by
      // Class. Each key therefore has to equal the Class.getName() of its view model.
      return LazyClassKeyMap.of(keys);
    }

    /**
     * Holds the class-name strings used as view model keys. A copy of the same strings is kept in
     * ViewModelCImpl, and the two copies must stay identical so the key set and the provider map
     * line up.
     */
    public static final class LazyClassKeyProvider {
      static String ch_quadevel_android_ui_screens_home_favorite_map_HomeFavoriteMapViewModel = "ch.quadevel.android.ui.screens.home.favorite_map.HomeFavoriteMapViewModel";

      static String ch_quadevel_android_ui_widget_WidgetConfigurationViewModel = "ch.quadevel.android.ui.widget.WidgetConfigurationViewModel";

      static String ch_quadevel_android_ui_screens_temperature_overview_TemperatureOverviewViewModel = "ch.quadevel.android.ui.screens.temperature_overview.TemperatureOverviewViewModel";

      static String ch_quadevel_android_SplashScreenViewModel = "ch.quadevel.android.SplashScreenViewModel";

      static String ch_quadevel_android_ui_screens_home_text_prognosis_HomeTextPrognosisViewModel = "ch.quadevel.android.ui.screens.home.text_prognosis.HomeTextPrognosisViewModel";

      static String ch_quadevel_android_ui_screens_webcams_WebcamsViewModel = "ch.quadevel.android.ui.screens.webcams.WebcamsViewModel";

      static String ch_quadevel_android_ui_screens_warnings_alarm_detail_AlarmDetailViewModel = "ch.quadevel.android.ui.screens.warnings.alarm.detail.AlarmDetailViewModel";

      static String ch_quadevel_android_ui_screens_home_multi_map_HomeMultiMapViewModel = "ch.quadevel.android.ui.screens.home.multi_map.HomeMultiMapViewModel";

      static String ch_quadevel_android_ui_screens_favorites_FavoritesViewModel = "ch.quadevel.android.ui.screens.favorites.FavoritesViewModel";

      static String ch_quadevel_android_ui_screens_warnings_WarningsViewModel = "ch.quadevel.android.ui.screens.warnings.WarningsViewModel";

      static String ch_quadevel_android_ui_screens_adjust_AdjustViewModel = "ch.quadevel.android.ui.screens.adjust.AdjustViewModel";

      static String ch_quadevel_android_ui_screens_shops_ShopsViewModel = "ch.quadevel.android.ui.screens.shops.ShopsViewModel";

      static String ch_quadevel_android_ui_screens_home_HomeViewModel = "ch.quadevel.android.ui.screens.home.HomeViewModel";

      static String ch_quadevel_android_ui_screens_warnings_alarm_overview_AlarmOverviewViewModel = "ch.quadevel.android.ui.screens.warnings.alarm.overview.AlarmOverviewViewModel";

      static String ch_quadevel_android_ui_screens_detail_DetailViewModel = "ch.quadevel.android.ui.screens.detail.DetailViewModel";

      static String ch_quadevel_android_ui_screens_radar_RadarViewModel = "ch.quadevel.android.ui.screens.radar.RadarViewModel";

      static String ch_quadevel_android_ui_screens_more_MoreViewModel = "ch.quadevel.android.ui.screens.more.MoreViewModel";

      static String ch_quadevel_android_ui_screens_pollen_PollenViewModel = "ch.quadevel.android.ui.screens.pollen.PollenViewModel";

      static String ch_quadevel_android_ui_screens_newsletter_NewsletterViewModel = "ch.quadevel.android.ui.screens.newsletter.NewsletterViewModel";

      static String ch_quadevel_android_ui_screens_wintersports_WinterSportsViewModel = "ch.quadevel.android.ui.screens.wintersports.WinterSportsViewModel";

      static String ch_quadevel_android_ui_screens_contact_ContactViewModel = "ch.quadevel.android.ui.screens.contact.ContactViewModel";

      static String ch_quadevel_android_ui_screens_top_offers_TopOffersViewModel = "ch.quadevel.android.ui.screens.top_offers.TopOffersViewModel";

      HomeFavoriteMapViewModel ch_quadevel_android_ui_screens_home_favorite_map_HomeFavoriteMapViewModel2;

      WidgetConfigurationViewModel ch_quadevel_android_ui_widget_WidgetConfigurationViewModel2;

      TemperatureOverviewViewModel ch_quadevel_android_ui_screens_temperature_overview_TemperatureOverviewViewModel2;

      SplashScreenViewModel ch_quadevel_android_SplashScreenViewModel2;

      HomeTextPrognosisViewModel ch_quadevel_android_ui_screens_home_text_prognosis_HomeTextPrognosisViewModel2;

      WebcamsViewModel ch_quadevel_android_ui_screens_webcams_WebcamsViewModel2;

      AlarmDetailViewModel ch_quadevel_android_ui_screens_warnings_alarm_detail_AlarmDetailViewModel2;

      HomeMultiMapViewModel ch_quadevel_android_ui_screens_home_multi_map_HomeMultiMapViewModel2;

      FavoritesViewModel ch_quadevel_android_ui_screens_favorites_FavoritesViewModel2;

      WarningsViewModel ch_quadevel_android_ui_screens_warnings_WarningsViewModel2;

      AdjustViewModel ch_quadevel_android_ui_screens_adjust_AdjustViewModel2;

      ShopsViewModel ch_quadevel_android_ui_screens_shops_ShopsViewModel2;

      HomeViewModel ch_quadevel_android_ui_screens_home_HomeViewModel2;

      AlarmOverviewViewModel ch_quadevel_android_ui_screens_warnings_alarm_overview_AlarmOverviewViewModel2;

      DetailViewModel ch_quadevel_android_ui_screens_detail_DetailViewModel2;

      RadarViewModel ch_quadevel_android_ui_screens_radar_RadarViewModel2;

      MoreViewModel ch_quadevel_android_ui_screens_more_MoreViewModel2;

      PollenViewModel ch_quadevel_android_ui_screens_pollen_PollenViewModel2;

      NewsletterViewModel ch_quadevel_android_ui_screens_newsletter_NewsletterViewModel2;

      WinterSportsViewModel ch_quadevel_android_ui_screens_wintersports_WinterSportsViewModel2;

      ContactViewModel ch_quadevel_android_ui_screens_contact_ContactViewModel2;

      TopOffersViewModel ch_quadevel_android_ui_screens_top_offers_TopOffersViewModel2;

      private LazyClassKeyProvider() {}
    }
  }

  /**
   * Collects the per-view-model inputs, a SavedStateHandle and a ViewModelLifecycle, that the
   * framework supplies for each view model it creates.
   */
  public static final class ViewModelCBuilder implements LandiWetterApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected at once. A handle that was never set is caught in build().
      Objects.requireNonNull(handle);
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      Objects.requireNonNull(viewModelLifecycle);
      this.viewModelLifecycle = viewModelLifecycle;
      return this;
    }

    @Override
    public LandiWetterApplication_HiltComponents.ViewModelC build() {
      // The handle is checked first and then the lifecycle. With neither set, the error names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Every build() returns a new component, so each view model gets its own handle and its own
      // set of uncached providers.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * A component for views attached directly to an activity. It holds only its parent references
   * and has no bindings.
   */
  public static final class ViewCImpl extends LandiWetterApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Builds view components under one activity component. A View must be set before build().
   */
  public static final class ViewCBuilder implements LandiWetterApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      Objects.requireNonNull(view);
      this.view = view;
      return this;
    }

    @Override
    public LandiWetterApplication_HiltComponents.ViewC build() {
      // Throws IllegalStateException if no view was set.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * A per-fragment component with no bindings of its own. View model lookups are forwarded to the
   * activity component.
   */
  public static final class FragmentCImpl extends LandiWetterApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's key set and its retained-level view model builder, so a
      // fragment resolves view models the same way its activity does.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Views inside a fragment get a component that keeps references to all of its ancestors,
      // including this fragment component.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Builds fragment components under one activity component. A Fragment must be set before
   * build().
   */
  public static final class FragmentCBuilder implements LandiWetterApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      Objects.requireNonNull(fragment);
      this.fragment = fragment;
      return this;
    }

    @Override
    public LandiWetterApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if no fragment was set.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * A component for views inside a fragment. It holds only references to its four ancestors.
   */
  public static final class ViewWithFragmentCImpl extends LandiWetterApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Builds view-with-fragment components under one fragment component. A View must be set before
   * build().
   */
  public static final class ViewWithFragmentCBuilder implements LandiWetterApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      Objects.requireNonNull(view);
      this.view = view;
      return this;
    }

    @Override
    public LandiWetterApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if no view was set.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * One component per view model instance. Its providers are not cached, so every get() constructs
   * a new view model from the shared singletons.
   */
  public static final class ViewModelCImpl extends LandiWetterApplication_HiltComponents.ViewModelC {
    /**
     * Kept because the webcams view model (id 19) receives this component's handle. No other case
     * reads it.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These providers are plain switching providers with no DoubleCheck wrapper. Any reuse of a
     * view model comes from whoever holds it, not from this component.
     */
    private Provider adjustViewModelProvider;

    private Provider alarmDetailViewModelProvider;

    private Provider alarmOverviewViewModelProvider;

    private Provider contactViewModelProvider;

    private Provider detailViewModelProvider;

    private Provider favoritesViewModelProvider;

    private Provider homeFavoriteMapViewModelProvider;

    private Provider homeMultiMapViewModelProvider;

    private Provider homeTextPrognosisViewModelProvider;

    private Provider homeViewModelProvider;

    private Provider moreViewModelProvider;

    private Provider newsletterViewModelProvider;

    private Provider pollenViewModelProvider;

    private Provider radarViewModelProvider;

    private Provider shopsViewModelProvider;

    private Provider splashScreenViewModelProvider;

    private Provider temperatureOverviewViewModelProvider;

    private Provider topOffersViewModelProvider;

    private Provider warningsViewModelProvider;

    private Provider webcamsViewModelProvider;

    private Provider widgetConfigurationViewModelProvider;

    private Provider winterSportsViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * A new GetWebcams on every call, wrapped around the shared RestDataSource. It goes to the
     * data source directly rather than through RestRepository.
     */
    private GetWebcams getWebcams() {
      return new GetWebcams((RestDataSource) singletonCImpl.restDataSourceProvider.get());
    }

    /**
     * A new tile provider on every call. For example, a RadarViewModel gets its own
     * MyTileStreamProvider even though the helper and context inside it are shared.
     */
    private MyTileStreamProvider myTileStreamProvider() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
      Preconditions.checkNotNullFromProvides(context);
      PreferencesHelper helper = (PreferencesHelper) singletonCImpl.preferencesHelperProvider.get();
      return new MyTileStreamProvider(context, helper);
    }

    /**
     * A new RadarLoader on every call, built from the application context alone. Only the radar
     * view model (id 13) uses it.
     */
    private RadarLoader radarLoader() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
      Preconditions.checkNotNullFromProvides(context);
      return new RadarLoader(context);
    }

    /**
     * Assigns ids 0 to 21, and each id must match a case in this component's
     * SwitchingProvider.get(). The lifecycle argument is not read by the code shown.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.adjustViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.alarmDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.alarmOverviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.contactViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.detailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.favoritesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.homeFavoriteMapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.homeMultiMapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.homeTextPrognosisViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.moreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.newsletterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.pollenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.radarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.shopsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.splashScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.temperatureOverviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.topOffersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.warningsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.webcamsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.widgetConfigurationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.winterSportsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
    }

    /**
     * Returns an empty map, so no view model here is built through an assisted factory.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The 22 entries match the 22 providers wired in initialize(). A key missing here means that
      // view model cannot be created through this map, even if it appears in ActivityCImpl's key
      // set.
      ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(22);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_adjust_AdjustViewModel, adjustViewModelProvider);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_warnings_alarm_detail_AlarmDetailViewModel, alarmDetailViewModelProvider);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_warnings_alarm_overview_AlarmOverviewViewModel, alarmOverviewViewModelProvider);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_contact_ContactViewModel, contactViewModelProvider);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_detail_DetailViewModel, detailViewModelProvider);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_favorites_FavoritesViewModel, favoritesViewModelProvider);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_home_favorite_map_HomeFavoriteMapViewModel, homeFavoriteMapViewModelProvider);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_home_multi_map_HomeMultiMapViewModel, homeMultiMapViewModelProvider);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_home_text_prognosis_HomeTextPrognosisViewModel, homeTextPrognosisViewModelProvider);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_home_HomeViewModel, homeViewModelProvider);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_more_MoreViewModel, moreViewModelProvider);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_newsletter_NewsletterViewModel, newsletterViewModelProvider);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_pollen_PollenViewModel, pollenViewModelProvider);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_radar_RadarViewModel, radarViewModelProvider);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_shops_ShopsViewModel, shopsViewModelProvider);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_SplashScreenViewModel, splashScreenViewModelProvider);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_temperature_overview_TemperatureOverviewViewModel, temperatureOverviewViewModelProvider);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_top_offers_TopOffersViewModel, topOffersViewModelProvider);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_warnings_WarningsViewModel, warningsViewModelProvider);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_webcams_WebcamsViewModel, webcamsViewModelProvider);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_widget_WidgetConfigurationViewModel, widgetConfigurationViewModelProvider);
      builder.put(LazyClassKeyProvider.ch_quadevel_android_ui_screens_wintersports_WinterSportsViewModel, winterSportsViewModelProvider);
      ImmutableMap<String, javax.inject.Provider<ViewModel>> providers = builder.build();
      // Same string-keyed wrapping as getViewModelKeys(), so a lookup by Class finds the provider
      // whose key equals that class's name.
      return LazyClassKeyMap.of(providers);
    }

    /**
     * Must keep exactly the same strings as ActivityCImpl.LazyClassKeyProvider. If one copy is
     * edited alone, the key set and the provider map disagree about that view model.
     */
    public static final class LazyClassKeyProvider {
      static String ch_quadevel_android_ui_screens_home_favorite_map_HomeFavoriteMapViewModel = "ch.quadevel.android.ui.screens.home.favorite_map.HomeFavoriteMapViewModel";

      static String ch_quadevel_android_ui_widget_WidgetConfigurationViewModel = "ch.quadevel.android.ui.widget.WidgetConfigurationViewModel";

      static String ch_quadevel_android_ui_screens_temperature_overview_TemperatureOverviewViewModel = "ch.quadevel.android.ui.screens.temperature_overview.TemperatureOverviewViewModel";

      static String ch_quadevel_android_SplashScreenViewModel = "ch.quadevel.android.SplashScreenViewModel";

      static String ch_quadevel_android_ui_screens_home_text_prognosis_HomeTextPrognosisViewModel = "ch.quadevel.android.ui.screens.home.text_prognosis.HomeTextPrognosisViewModel";

      static String ch_quadevel_android_ui_screens_webcams_WebcamsViewModel = "ch.quadevel.android.ui.screens.webcams.WebcamsViewModel";

      static String ch_quadevel_android_ui_screens_warnings_alarm_detail_AlarmDetailViewModel = "ch.quadevel.android.ui.screens.warnings.alarm.detail.AlarmDetailViewModel";

      static String ch_quadevel_android_ui_screens_home_multi_map_HomeMultiMapViewModel = "ch.quadevel.android.ui.screens.home.multi_map.HomeMultiMapViewModel";

      static String ch_quadevel_android_ui_screens_favorites_FavoritesViewModel = "ch.quadevel.android.ui.screens.favorites.FavoritesViewModel";

      static String ch_quadevel_android_ui_screens_warnings_WarningsViewModel = "ch.quadevel.android.ui.screens.warnings.WarningsViewModel";

      static String ch_quadevel_android_ui_screens_adjust_AdjustViewModel = "ch.quadevel.android.ui.screens.adjust.AdjustViewModel";

      static String ch_quadevel_android_ui_screens_shops_ShopsViewModel = "ch.quadevel.android.ui.screens.shops.ShopsViewModel";

      static String ch_quadevel_android_ui_screens_home_HomeViewModel = "ch.quadevel.android.ui.screens.home.HomeViewModel";

      static String ch_quadevel_android_ui_screens_warnings_alarm_overview_AlarmOverviewViewModel = "ch.quadevel.android.ui.screens.warnings.alarm.overview.AlarmOverviewViewModel";

      static String ch_quadevel_android_ui_screens_detail_DetailViewModel = "ch.quadevel.android.ui.screens.detail.DetailViewModel";

      static String ch_quadevel_android_ui_screens_radar_RadarViewModel = "ch.quadevel.android.ui.screens.radar.RadarViewModel";

      static String ch_quadevel_android_ui_screens_more_MoreViewModel = "ch.quadevel.android.ui.screens.more.MoreViewModel";

      static String ch_quadevel_android_ui_screens_pollen_PollenViewModel = "ch.quadevel.android.ui.screens.pollen.PollenViewModel";

      static String ch_quadevel_android_ui_screens_newsletter_NewsletterViewModel = "ch.quadevel.android.ui.screens.newsletter.NewsletterViewModel";

      static String ch_quadevel_android_ui_screens_wintersports_WinterSportsViewModel = "ch.quadevel.android.ui.screens.wintersports.WinterSportsViewModel";

      static String ch_quadevel_android_ui_screens_contact_ContactViewModel = "ch.quadevel.android.ui.screens.contact.ContactViewModel";

      static String ch_quadevel_android_ui_screens_top_offers_TopOffersViewModel = "ch.quadevel.android.ui.screens.top_offers.TopOffersViewModel";

      HomeFavoriteMapViewModel ch_quadevel_android_ui_screens_home_favorite_map_HomeFavoriteMapViewModel2;

      WidgetConfigurationViewModel ch_quadevel_android_ui_widget_WidgetConfigurationViewModel2;

      TemperatureOverviewViewModel ch_quadevel_android_ui_screens_temperature_overview_TemperatureOverviewViewModel2;

      SplashScreenViewModel ch_quadevel_android_SplashScreenViewModel2;

      HomeTextPrognosisViewModel ch_quadevel_android_ui_screens_home_text_prognosis_HomeTextPrognosisViewModel2;

      WebcamsViewModel ch_quadevel_android_ui_screens_webcams_WebcamsViewModel2;

      AlarmDetailViewModel ch_quadevel_android_ui_screens_warnings_alarm_detail_AlarmDetailViewModel2;

      HomeMultiMapViewModel ch_quadevel_android_ui_screens_home_multi_map_HomeMultiMapViewModel2;

      FavoritesViewModel ch_quadevel_android_ui_screens_favorites_FavoritesViewModel2;

      WarningsViewModel ch_quadevel_android_ui_screens_warnings_WarningsViewModel2;

      AdjustViewModel ch_quadevel_android_ui_screens_adjust_AdjustViewModel2;

      ShopsViewModel ch_quadevel_android_ui_screens_shops_ShopsViewModel2;

      HomeViewModel ch_quadevel_android_ui_screens_home_HomeViewModel2;

      AlarmOverviewViewModel ch_quadevel_android_ui_screens_warnings_alarm_overview_AlarmOverviewViewModel2;

      DetailViewModel ch_quadevel_android_ui_screens_detail_DetailViewModel2;

      RadarViewModel ch_quadevel_android_ui_screens_radar_RadarViewModel2;

      MoreViewModel ch_quadevel_android_ui_screens_more_MoreViewModel2;

      PollenViewModel ch_quadevel_android_ui_screens_pollen_PollenViewModel2;

      NewsletterViewModel ch_quadevel_android_ui_screens_newsletter_NewsletterViewModel2;

      WinterSportsViewModel ch_quadevel_android_ui_screens_wintersports_WinterSportsViewModel2;

      ContactViewModel ch_quadevel_android_ui_screens_contact_ContactViewModel2;

      TopOffersViewModel ch_quadevel_android_ui_screens_top_offers_TopOffersViewModel2;

      private LazyClassKeyProvider() {}
    }

    /**
     * One class serves all 22 view model bindings. The id chooses the constructor, and
     * dependencies come from the singleton's cached providers or from this component's helper
     * methods.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Each case builds a new view model. The singleton providers it calls hand out cached
        // instances, while the helper methods return new ones.
        switch (id) {
          case 0: // ch.quadevel.android.ui.screens.adjust.AdjustViewModel
          // Needs only the database repository. Every AdjustViewModel built shares that one
          // DbRepository.
          return (T) new AdjustViewModel((DbRepository) singletonCImpl.dbRepositoryProvider.get());

          case 1: // ch.quadevel.android.ui.screens.warnings.alarm.detail.AlarmDetailViewModel
          // The REST repository is the only dependency. The next case and several later ones take
          // just this as well.
          return (T) new AlarmDetailViewModel((RestRepository) singletonCImpl.restRepositoryProvider.get());

          case 2: // ch.quadevel.android.ui.screens.warnings.alarm.overview.AlarmOverviewViewModel
          return (T) new AlarmOverviewViewModel((RestRepository) singletonCImpl.restRepositoryProvider.get());

          case 3: // ch.quadevel.android.ui.screens.contact.ContactViewModel
          return (T) new ContactViewModel((RestRepository) singletonCImpl.restRepositoryProvider.get());

          case 4: // ch.quadevel.android.ui.screens.detail.DetailViewModel
          // Worked example: two DetailViewModels built one after the other are different objects,
          // but both receive the same RestRepository, DbRepository and PreferencesHelper from the
          // singleton caches.
          return (T) new DetailViewModel((RestRepository) singletonCImpl.restRepositoryProvider.get(), (DbRepository) singletonCImpl.dbRepositoryProvider.get(), (PreferencesHelper) singletonCImpl.preferencesHelperProvider.get());

          case 5: // ch.quadevel.android.ui.screens.favorites.FavoritesViewModel
          return (T) new FavoritesViewModel((DbRepository) singletonCImpl.dbRepositoryProvider.get(), (RestRepository) singletonCImpl.restRepositoryProvider.get());

          case 6: // ch.quadevel.android.ui.screens.home.favorite_map.HomeFavoriteMapViewModel
          // Receives a new tile provider from myTileStreamProvider(). The repositories and the
          // helper are the shared singletons.
          return (T) new HomeFavoriteMapViewModel((DbRepository) singletonCImpl.dbRepositoryProvider.get(), (RestRepository) singletonCImpl.restRepositoryProvider.get(), viewModelCImpl.myTileStreamProvider(), (PreferencesHelper) singletonCImpl.preferencesHelperProvider.get());

          case 7: // ch.quadevel.android.ui.screens.home.multi_map.HomeMultiMapViewModel
          // Needs no repository, only a new tile provider and the shared helper. Building it
          // therefore does not trigger the REST or database chains.
          return (T) new HomeMultiMapViewModel(viewModelCImpl.myTileStreamProvider(), (PreferencesHelper) singletonCImpl.preferencesHelperProvider.get());

          case 8: // ch.quadevel.android.ui.screens.home.text_prognosis.HomeTextPrognosisViewModel
          // Needs only the database repository.
          return (T) new HomeTextPrognosisViewModel((DbRepository) singletonCImpl.dbRepositoryProvider.get());

          case 9: // ch.quadevel.android.ui.screens.home.HomeViewModel
          // Asks for the REST repository before the database one. On a first call, that order
          // decides which chain is built first.
          return (T) new HomeViewModel((RestRepository) singletonCImpl.restRepositoryProvider.get(), (PreferencesHelper) singletonCImpl.preferencesHelperProvider.get(), (DbRepository) singletonCImpl.dbRepositoryProvider.get());

          case 10: // ch.quadevel.android.ui.screens.more.MoreViewModel
          return (T) new MoreViewModel((DbRepository) singletonCImpl.dbRepositoryProvider.get());

          case 11: // ch.quadevel.android.ui.screens.newsletter.NewsletterViewModel
          return (T) new NewsletterViewModel((RestRepository) singletonCImpl.restRepositoryProvider.get());

          case 12: // ch.quadevel.android.ui.screens.pollen.PollenViewModel
          // Receives the REST repository, a new tile provider and the shared helper.
          return (T) new PollenViewModel((RestRepository) singletonCImpl.restRepositoryProvider.get(), viewModelCImpl.myTileStreamProvider(), (PreferencesHelper) singletonCImpl.preferencesHelperProvider.get());

          case 13: // ch.quadevel.android.ui.screens.radar.RadarViewModel
          // The only case with four arguments from two helper methods: it receives a new tile
          // provider and a new RadarLoader on each construction.
          return (T) new RadarViewModel((RestRepository) singletonCImpl.restRepositoryProvider.get(), (PreferencesHelper) singletonCImpl.preferencesHelperProvider.get(), viewModelCImpl.myTileStreamProvider(), viewModelCImpl.radarLoader());

          case 14: // ch.quadevel.android.ui.screens.shops.ShopsViewModel
          // Gets the same set of dependencies as the pollen view model: the REST repository, a new
          // tile provider and the helper.
          return (T) new ShopsViewModel((RestRepository) singletonCImpl.restRepositoryProvider.get(), viewModelCImpl.myTileStreamProvider(), (PreferencesHelper) singletonCImpl.preferencesHelperProvider.get());

          case 15: // ch.quadevel.android.SplashScreenViewModel
          // Needs the REST repository and the helper. If it is the first view model requested, it
          // builds the full REST chain.
          return (T) new SplashScreenViewModel((RestRepository) singletonCImpl.restRepositoryProvider.get(), (PreferencesHelper) singletonCImpl.preferencesHelperProvider.get());

          case 16: // ch.quadevel.android.ui.screens.temperature_overview.TemperatureOverviewViewModel
          // Uses both repositories, a new tile provider and the helper, so a first call here
          // builds both singleton chains.
          return (T) new TemperatureOverviewViewModel((DbRepository) singletonCImpl.dbRepositoryProvider.get(), (RestRepository) singletonCImpl.restRepositoryProvider.get(), viewModelCImpl.myTileStreamProvider(), (PreferencesHelper) singletonCImpl.preferencesHelperProvider.get());

          case 17: // ch.quadevel.android.ui.screens.top_offers.TopOffersViewModel
          // Needs only the REST repository.
          return (T) new TopOffersViewModel((RestRepository) singletonCImpl.restRepositoryProvider.get());

          case 18: // ch.quadevel.android.ui.screens.warnings.WarningsViewModel
          // Gets the same dependency set as the pollen view model.
          return (T) new WarningsViewModel((RestRepository) singletonCImpl.restRepositoryProvider.get(), viewModelCImpl.myTileStreamProvider(), (PreferencesHelper) singletonCImpl.preferencesHelperProvider.get());

          case 19: // ch.quadevel.android.ui.screens.webcams.WebcamsViewModel
          // The only case that passes the component's SavedStateHandle. It also gets a new
          // GetWebcams over the shared RestDataSource.
          return (T) new WebcamsViewModel(viewModelCImpl.myTileStreamProvider(), (PreferencesHelper) singletonCImpl.preferencesHelperProvider.get(), viewModelCImpl.getWebcams(), viewModelCImpl.savedStateHandle);

          // The context is read from the application context module and checked for null, as
          // elsewhere, before it is passed with both repositories.
          case 20: { // ch.quadevel.android.ui.widget.WidgetConfigurationViewModel
            RestRepository repository = (RestRepository) singletonCImpl.restRepositoryProvider.get();
            DbRepository dbRepository = (DbRepository) singletonCImpl.dbRepositoryProvider.get();
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) new WidgetConfigurationViewModel(repository, dbRepository, context);
          }

          case 21: // ch.quadevel.android.ui.screens.wintersports.WinterSportsViewModel
          // Needs only the REST repository.
          return (T) new WinterSportsViewModel((RestRepository) singletonCImpl.restRepositoryProvider.get());

          // Reached only if a provider is created with an id outside 0 to 21, because initialize()
          // assigns only those ids.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
