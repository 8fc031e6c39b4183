/*
 * Creates PreferencesHelper objects as a Dagger Factory by giving a Context from the injected
 * provider to the module's preferencesHelper method and refusing a null helper.
 */
package ch.quadevel.android.di;

import android.content.Context;

import ch.quadevel.android.utils.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_PreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  public DataSourceModule_PreferencesHelperFactory(DataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesHelper get() {
    // The Context is resolved only when get runs, and the module method is invoked on each call,
    // so repeated calls may produce distinct helpers unless the module reuses one.
    return preferencesHelper(module, contextProvider.get());
  }

  public static DataSourceModule_PreferencesHelperFactory create(DataSourceModule module,
      Provider<Context> contextProvider) {
    return new DataSourceModule_PreferencesHelperFactory(module, contextProvider);
  }

  public static PreferencesHelper preferencesHelper(DataSourceModule instance, Context context) {
    PreferencesHelper helper = instance.preferencesHelper(context);
    // Throws NullPointerException if the module produced null, keeping null helpers out of the
    // dependency graph.
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
