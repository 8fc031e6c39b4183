/*
 * Produces the Retrofit client as a Dagger Factory from two inputs, a Context and an
 * AuthInterceptor, each taken from its own injected provider and passed to the module's
 * provideRetrofit method. The result is checked for null before it is returned. RestDataSource
 * creation depends on the Retrofit instance this factory yields.
 */
package ch.quadevel.android.di;

import android.content.Context;

import ch.quadevel.android.utils.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataSourceModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public DataSourceModule_ProvideRetrofitFactory(DataSourceModule module,
      Provider<Context> contextProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the Context provider is queried before the
    // AuthInterceptor provider; both are queried on every call.
    return provideRetrofit(module, contextProvider.get(), authInterceptorProvider.get());
  }

  public static DataSourceModule_ProvideRetrofitFactory create(DataSourceModule module,
      Provider<Context> contextProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    return new DataSourceModule_ProvideRetrofitFactory(module, contextProvider, authInterceptorProvider);
  }

  /**
   * Static form lets code that already holds a Context and interceptor build the client without a
   * factory instance, with the same null check.
   */
  public static Retrofit provideRetrofit(DataSourceModule instance, Context context,
      AuthInterceptor authInterceptor) {
    Retrofit retrofit = instance.provideRetrofit(context, authInterceptor);
    // A null Retrofit from the module causes a NullPointerException here rather than a failure
    // later inside the REST data source.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
