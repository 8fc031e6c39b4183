/*
 * Serves NewsletterViewModel_HiltModules.KeyModule.provide as a Dagger Factory of Boolean, so get
 * always yields true.
 */
package ch.quadevel.android.ui.screens.newsletter;

import dagger.internal.Factory;

public final class NewsletterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into a Boolean.
    return provide();
  }

  public static NewsletterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return NewsletterViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder, so create returns this same object each time.
     */
    private static final NewsletterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsletterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static NewsletterViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
