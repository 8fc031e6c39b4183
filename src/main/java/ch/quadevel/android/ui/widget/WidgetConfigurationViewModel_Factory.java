/*
 * Dagger factory for WidgetConfigurationViewModel that resolves a RestRepository, a DbRepository
 * and a Context from its providers and passes them to newInstance. Each get builds a new view
 * model.
 */
package ch.quadevel.android.ui.widget;

import android.content.Context;

import ch.quadevel.android.repository.DbRepository;
import ch.quadevel.android.repository.RestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetConfigurationViewModel_Factory implements Factory {
  /**
   * The providers are untyped, so their values are cast in get; a provider supplying the wrong
   * type fails there with ClassCastException rather than when the factory is built.
   */
  private final Provider restRepositoryProvider;

  private final Provider dbRepositoryProvider;

  private final Provider contextProvider;

  public WidgetConfigurationViewModel_Factory(Provider restRepositoryProvider,
      Provider dbRepositoryProvider, Provider contextProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetConfigurationViewModel get() {
    // Dependencies are fetched in constructor order: REST repository, database repository, then
    // context.
    return newInstance((RestRepository) restRepositoryProvider.get(), (DbRepository) dbRepositoryProvider.get(),
        (Context) contextProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public static WidgetConfigurationViewModel_Factory create(
      Provider restRepositoryProvider, Provider dbRepositoryProvider,
      Provider contextProvider) {
    return new WidgetConfigurationViewModel_Factory(restRepositoryProvider, dbRepositoryProvider, contextProvider);
  }

  public static WidgetConfigurationViewModel newInstance(RestRepository restRepository,
      DbRepository dbRepository, Context context) {
    return new WidgetConfigurationViewModel(restRepository, dbRepository, context);
  }
}
