/*
 * Packs three one-argument newsletter callbacks into one Function1: invoke casts target and the
 * argument to the types the chosen variant needs and forwards both.
 */
package ch.quadevel.android.ui.screens.newsletter;

import ch.quadevel.android.ui.shared.SalutationOption;

import kotlin.jvm.functions.Function1;

/** Runs one of the newsletter screen's callbacks, selected by {@code variant}. */
public final class NewsletterCallbackLambda implements Function1 {

  public final int variant;
  /**
   * A Function1 for variants 0 and 1, a NewsletterViewModel for any other variant; a wrong pairing
   * throws ClassCastException.
   */
  public final Object target;

  public NewsletterCallbackLambda(final Object target, final int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final Object invoke(Object p1) {
    int variant = this.variant;
    switch(variant) {
      case 0:
        return NewsletterScreenKt$FormInput$1.forwardTextChange(
            (Function1) this.target, (String) p1);
      case 1:
        // Unboxing makes a null argument throw NullPointerException.
        boolean value = (Boolean)p1;
        return NewsletterScreenKt.invokeOnValueChanged((Function1) this.target, value);
      default:
        return NewsletterScreenKt.onSalutationChanged(
            (NewsletterViewModel) this.target,
            (SalutationOption) p1);
    }
  }
}
