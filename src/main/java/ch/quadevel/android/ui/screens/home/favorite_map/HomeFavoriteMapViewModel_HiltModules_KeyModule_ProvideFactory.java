/*
 * Exposes KeyModule.provide() as a Factory of Boolean; create() returns one shared instance kept
 * in a nested holder class, which the JVM initialises on first access without explicit locking.
 */
package ch.quadevel.android.ui.screens.home.favorite_map;

import dagger.internal.Factory;

public final class HomeFavoriteMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide() into a Boolean on each call.
    return provide();
  }

  public static HomeFavoriteMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeFavoriteMapViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final HomeFavoriteMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeFavoriteMapViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
