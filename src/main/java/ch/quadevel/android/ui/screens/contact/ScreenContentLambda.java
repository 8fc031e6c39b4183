/*
 * Captures the arguments of a form-input composable so it can be rerun later with a new Composer
 * and new changed flags. The constructor used decides the target. The String-input constructor
 * sets id 0 and calls ContactScreenKt.invokeFormInput. The InputWrapper constructor sets id 1 and
 * calls NewsletterScreenKt.formInputAt. Every other captured value passes through unchanged, in
 * the same order, before the composer and flags.
 */
package ch.quadevel.android.ui.screens.contact;

import functions.ComposableFactory;
import functions.EffectBlock;

import runtime.Composer;

import ch.quadevel.android.models.InputWrapper;
import ch.quadevel.android.ui.screens.newsletter.NewsletterScreenKt;

public final class ScreenContentLambda implements EffectBlock {
    public final String label;
    /**
     * Typed Object because it holds either a String or an InputWrapper; invoke casts it back
     * according to $id.
     */
    public final Object input;
    public final int inputType;
    public final int value;
    public final float weight;
    public final float spacing;
    public final ComposableFactory content;
    public final int value2;
    public final int value1;
    /**
     * Set to 0 or 1 by whichever constructor ran. No id parameter exists, so the constructor
     * signatures alone choose the branch in invoke.
     */
    public final int $id;

    public ScreenContentLambda(String label, String input, int inputType, int value, float weight, float spacing, ComposableFactory content, int value2, int value1) {
        $id = 0;
        this.label = label;
        this.input = input;
        this.inputType = inputType;
        this.value = value;
        this.weight = weight;
        this.spacing = spacing;
        this.content = content;
        this.value2 = value2;
        this.value1 = value1;
    }

    public ScreenContentLambda(InputWrapper input, String label, int inputType, int value, float weight, float spacing, ComposableFactory content, int value2, int value1) {
        $id = 1;
        this.input = input;
        this.label = label;
        this.inputType = inputType;
        this.value = value;
        this.weight = weight;
        this.spacing = spacing;
        this.content = content;
        this.value2 = value2;
        this.value1 = value1;
    }

    @Override
    public final Object invoke(Object composer, Object baseline) {
        switch ($id) {
            case 0:
                return ContactScreenKt.invokeFormInput(label, 
                        (String) input, 
                        inputType, 
                        value, 
                        weight, 
                        spacing, 
                        content, 
                        value2, 
                        value1, 
                        (Composer) composer, 
                        (Integer) baseline);
            // Any id other than 0 is treated as the InputWrapper variant, and input must then hold
            // an InputWrapper.
            default:
                return NewsletterScreenKt.formInputAt((InputWrapper) input, 
                        label, 
                        inputType, 
                        value, 
                        weight, 
                        spacing, 
                        content, 
                        value2, 
                        value1, 
                        (Composer) composer, 
                        (Integer) baseline);
        }
    }
}
