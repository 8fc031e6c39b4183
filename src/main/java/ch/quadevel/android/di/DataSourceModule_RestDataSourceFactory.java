/*
 * Creates RestDataSource as a Dagger Factory by taking a Retrofit instance from the injected
 * provider, passing it to the module's restDataSource method and refusing a null result.
 */
package ch.quadevel.android.di;

import ch.quadevel.android.datasource.RestDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataSourceModule_RestDataSourceFactory implements Factory<RestDataSource> {
  private final DataSourceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataSourceModule_RestDataSourceFactory(DataSourceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestDataSource get() {
    // The Retrofit provider is asked for an instance on each call, so the REST source is built on
    // whatever client that provider currently returns.
    return restDataSource(module, retrofitProvider.get());
  }

  public static DataSourceModule_RestDataSourceFactory create(DataSourceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataSourceModule_RestDataSourceFactory(module, retrofitProvider);
  }

  public static RestDataSource restDataSource(DataSourceModule instance, Retrofit retrofit) {
    RestDataSource source = instance.restDataSource(retrofit);
    // Throws NullPointerException if the module returned null, so dependants never get a null data
    // source.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
