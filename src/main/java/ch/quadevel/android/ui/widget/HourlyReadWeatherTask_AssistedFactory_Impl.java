/*
 * Implements the assisted factory by delegating to HourlyReadWeatherTask_Factory, which adds its
 * RestRepository to the Context and WorkerParameters supplied at call time. The two static methods
 * both wrap a new instance in an InstanceFactory and differ only in the Provider type they return.
 */
package ch.quadevel.android.ui.widget;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class HourlyReadWeatherTask_AssistedFactory_Impl implements HourlyReadWeatherTask_AssistedFactory {
  private final HourlyReadWeatherTask_Factory delegateFactory;

  public HourlyReadWeatherTask_AssistedFactory_Impl(HourlyReadWeatherTask_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HourlyReadWeatherTask create(Context appContext, WorkerParameters params) {
    // Arguments are forwarded in the order the delegate's get expects; each call produces a new
    // worker.
    return delegateFactory.get(appContext, params);
  }

  public static javax.inject.Provider<HourlyReadWeatherTask_AssistedFactory> create(
      HourlyReadWeatherTask_Factory delegateFactory) {
    return InstanceFactory.create(new HourlyReadWeatherTask_AssistedFactory_Impl(delegateFactory));
  }

  public static Provider<HourlyReadWeatherTask_AssistedFactory> createFactoryProvider(
      HourlyReadWeatherTask_Factory delegateFactory) {
    return InstanceFactory.create(new HourlyReadWeatherTask_AssistedFactory_Impl(delegateFactory));
  }
}
