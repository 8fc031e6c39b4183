package ch.quadevel.android.ui.screens.radar;

import android.content.Context;

import q9.c_2;
import r9.a_2;

public final class RadarLoader_Factory implements c_2 {
  private final a_2 contextProvider;

  public RadarLoader_Factory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RadarLoader get() {
    // A fresh RadarLoader is built on every call, and the provider's value is cast to Context, so
    // it must supply one.
    return newInstance((Context) contextProvider.get());
  }

  public static RadarLoader_Factory create(a_2 contextProvider) {
    return new RadarLoader_Factory(contextProvider);
  }

  public static RadarLoader newInstance(Context context) {
    return new RadarLoader(context);
  }
}
