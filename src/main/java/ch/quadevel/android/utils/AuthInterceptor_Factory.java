package ch.quadevel.android.utils;

import android.content.Context;

public final class AuthInterceptor_Factory implements q9.c_2 {
  private final r9.a_2 contextProvider;

  public AuthInterceptor_Factory(r9.a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each get() call builds a new AuthInterceptor from the context the provider returns. Nothing is
   * cached here.
   */
  @Override
  public AuthInterceptor get() {
    // The cast throws if the provider returns anything other than a Context.
    return newInstance((Context) contextProvider.get());
  }

  public static AuthInterceptor_Factory create(r9.a_2 contextProvider) {
    return new AuthInterceptor_Factory(contextProvider);
  }

  public static AuthInterceptor newInstance(Context context) {
    return new AuthInterceptor(context);
  }
}
