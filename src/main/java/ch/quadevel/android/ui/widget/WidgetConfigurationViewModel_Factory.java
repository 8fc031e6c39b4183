package ch.quadevel.android.ui.widget;

import android.content.Context;

import ch.quadevel.android.repository.DbRepository;
import ch.quadevel.android.repository.RestRepository;

import injection.Factory;

import providers.SourceProvider;

/**
 * Creates WidgetConfigurationViewModel from three providers. In newInstance the order is rest
 * repository, database repository, context, and it must match the constructor.
 */
public final class WidgetConfigurationViewModel_Factory implements Factory {
  private final SourceProvider restRepositoryProvider;

  private final SourceProvider dbRepositoryProvider;

  private final SourceProvider contextProvider;

  public WidgetConfigurationViewModel_Factory(SourceProvider restRepositoryProvider,
      SourceProvider dbRepositoryProvider, SourceProvider contextProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetConfigurationViewModel get() {
    return newInstance((RestRepository) restRepositoryProvider.get(), (DbRepository) dbRepositoryProvider.get(),
        (Context) contextProvider.get());
  }

  public static WidgetConfigurationViewModel_Factory create(
      SourceProvider restRepositoryProvider, SourceProvider dbRepositoryProvider,
      SourceProvider contextProvider) {
    return new WidgetConfigurationViewModel_Factory(restRepositoryProvider, dbRepositoryProvider, contextProvider);
  }

  public static WidgetConfigurationViewModel newInstance(RestRepository restRepository,
      DbRepository dbRepository, Context context) {
    return new WidgetConfigurationViewModel(restRepository, dbRepository, context);
  }
}
