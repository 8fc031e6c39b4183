/*
 * Builds HourlyReadWeatherTask workers by combining the Context and WorkerParameters given at call
 * time with a RestRepository taken from the stored provider.
 */
package ch.quadevel.android.ui.widget;

import android.content.Context;

import androidx.work.WorkerParameters;

import ch.quadevel.android.repository.RestRepository;

import dagger.internal.Provider;

public final class HourlyReadWeatherTask_Factory {
  private final Provider<RestRepository> restRepositoryProvider;

  public HourlyReadWeatherTask_Factory(Provider<RestRepository> restRepositoryProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
  }

  /**
   * The repository is fetched from its provider on each call, so every worker receives whatever
   * instance that provider returns at that moment.
   */
  public HourlyReadWeatherTask get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, restRepositoryProvider.get());
  }

  public static HourlyReadWeatherTask_Factory create(
      Provider<RestRepository> restRepositoryProvider) {
    return new HourlyReadWeatherTask_Factory(restRepositoryProvider);
  }

  /**
   * Takes all three dependencies directly and bypasses the provider.
   */
  public static HourlyReadWeatherTask newInstance(Context appContext, WorkerParameters params,
      RestRepository restRepository) {
    return new HourlyReadWeatherTask(appContext, params, restRepository);
  }
}
