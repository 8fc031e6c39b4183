/*
 * Builds a new GetWebcams on each get() from the RestDataSource the stored provider returns at
 * that moment; newInstance takes the data source directly when no provider is involved.
 */
package ch.quadevel.android.repository;

import ch.quadevel.android.datasource.RestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWebcams_Factory implements Factory {
  private final Provider restDataSourceProvider;

  public GetWebcams_Factory(Provider restDataSourceProvider) {
    this.restDataSourceProvider = restDataSourceProvider;
  }

  @Override
  public GetWebcams get() {
    // A provider that returns anything other than a RestDataSource fails with ClassCastException
    // here.
    return newInstance((RestDataSource) restDataSourceProvider.get());
  }

  public static GetWebcams_Factory create(Provider restDataSourceProvider) {
    return new GetWebcams_Factory(restDataSourceProvider);
  }

  public static GetWebcams newInstance(RestDataSource restDataSource) {
    return new GetWebcams(restDataSource);
  }
}
