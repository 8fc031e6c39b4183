/*
 * Builds a RadarLoader for Dagger: each get() asks the stored provider for a Context and passes it
 * to newInstance, which calls the RadarLoader constructor.
 */
package ch.quadevel.android.ui.screens.radar;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RadarLoader_Factory implements Factory {
  private final Provider contextProvider;

  public RadarLoader_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RadarLoader get() {
    // The Provider is raw, so this cast checks the type only at this call.
    return newInstance((Context) contextProvider.get());
  }

  public static RadarLoader_Factory create(Provider contextProvider) {
    return new RadarLoader_Factory(contextProvider);
  }

  public static RadarLoader newInstance(Context context) {
    return new RadarLoader(context);
  }
}
