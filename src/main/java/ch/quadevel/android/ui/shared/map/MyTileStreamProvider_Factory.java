package ch.quadevel.android.ui.shared.map;

import android.content.Context;

import ch.quadevel.android.utils.PreferencesHelper;

import injection.Factory;

import providers.SourceProvider;

/**
 * Builds a MyTileStreamProvider from two providers. Each get() asks both providers again, so this
 * class caches nothing.
 */
public final class MyTileStreamProvider_Factory implements Factory {
  private final SourceProvider contextProvider;

  private final SourceProvider preferencesHelperProvider;

  public MyTileStreamProvider_Factory(SourceProvider contextProvider,
      SourceProvider preferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public MyTileStreamProvider get() {
    // The casts assume a Context and a PreferencesHelper; any other provided type throws
    // ClassCastException here.
    return newInstance((Context) contextProvider.get(), (PreferencesHelper) preferencesHelperProvider.get());
  }

  public static MyTileStreamProvider_Factory create(SourceProvider contextProvider,
      SourceProvider preferencesHelperProvider) {
    return new MyTileStreamProvider_Factory(contextProvider, preferencesHelperProvider);
  }

  public static MyTileStreamProvider newInstance(Context context,
      PreferencesHelper preferencesHelper) {
    return new MyTileStreamProvider(context, preferencesHelper);
  }
}
