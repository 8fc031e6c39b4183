/*
 * Declares the method that injects dependencies into WidgetSmallConfigActivity.
 */
package ch.quadevel.android.ui.widget;

public interface WidgetSmallConfigActivity_GeneratedInjector {
  void injectWidgetSmallConfigActivity(WidgetSmallConfigActivity widgetSmallConfigActivity);
}
