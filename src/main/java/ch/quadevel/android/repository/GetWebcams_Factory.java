package ch.quadevel.android.repository;

import ch.quadevel.android.datasource.RestDataSource;

import q9.c_2;

import r9.a_2;

public final class GetWebcams_Factory implements c_2 {
  private final a_2 restDataSourceProvider;

  public GetWebcams_Factory(a_2 restDataSourceProvider) {
    this.restDataSourceProvider = restDataSourceProvider;
  }

  /**
   * Asks the provider on every call and always returns a new GetWebcams.
   */
  @Override
  public GetWebcams get() {
    return newInstance((RestDataSource) restDataSourceProvider.get());
  }

  public static GetWebcams_Factory create(a_2 restDataSourceProvider) {
    return new GetWebcams_Factory(restDataSourceProvider);
  }

  public static GetWebcams newInstance(RestDataSource restDataSource) {
    return new GetWebcams(restDataSource);
  }
}
