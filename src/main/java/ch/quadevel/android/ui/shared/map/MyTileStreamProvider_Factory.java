/*
 * Dagger factory that builds a MyTileStreamProvider from a Context and a PreferencesHelper. get
 * pulls one value from each stored provider and hands both to newInstance, so every call to get
 * constructs a new MyTileStreamProvider.
 */
package ch.quadevel.android.ui.shared.map;

import android.content.Context;

import ch.quadevel.android.utils.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTileStreamProvider_Factory implements Factory<MyTileStreamProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public MyTileStreamProvider_Factory(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public MyTileStreamProvider get() {
    return newInstance(contextProvider.get(), preferencesHelperProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static MyTileStreamProvider_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new MyTileStreamProvider_Factory(contextProvider, preferencesHelperProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the provider without going through any
   * Provider.
   */
  public static MyTileStreamProvider newInstance(Context context,
      PreferencesHelper preferencesHelper) {
    return new MyTileStreamProvider(context, preferencesHelper);
  }
}
