/*
 * Builds AuthInterceptor instances for Dagger: get pulls a Context from the stored provider on
 * each call and passes it to newInstance, while create only wraps a provider in a new factory.
 */
package ch.quadevel.android.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Factory {
  private final Provider contextProvider;

  public AuthInterceptor_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthInterceptor get() {
    // A fresh AuthInterceptor is made on every call; the provider's value is cast to Context, so
    // the provider must supply one.
    return newInstance((Context) contextProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider contextProvider) {
    return new AuthInterceptor_Factory(contextProvider);
  }

  public static AuthInterceptor newInstance(Context context) {
    return new AuthInterceptor(context);
  }
}
