/*
 * Factory yielding the constant from KeyModule.provide, boxed to a Boolean by get. create hands
 * out the single shared instance kept in InstanceHolder, so every caller gets the same factory
 * object.
 */
package ch.quadevel.android.ui.widget;

import dagger.internal.Factory;

public final class WidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return WidgetConfigurationViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Set when InstanceHolder is first loaded; Java class initialization guarantees one instance
     * shared by every create call, even across threads.
     */
    private static final WidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static WidgetConfigurationViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
