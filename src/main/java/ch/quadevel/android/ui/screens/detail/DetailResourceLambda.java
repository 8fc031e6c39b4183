/*
 * Restarts one of two detail cards that take a Resource and an int. $id 0 reruns the
 * general-situation card and any other id reruns the outlooks card. invoke unboxes the Integer
 * changed flags and passes them, with the new Composer, to DetailContentCardsKt.
 */
package ch.quadevel.android.ui.screens.detail;

import ch.quadevel.android.utils.Resource;

import functions.EffectBlock;

import runtime.Composer;

public final class DetailResourceLambda implements EffectBlock {
    public final Resource result;
    public final int resource;
    public final int $id;

    public DetailResourceLambda(Resource result, int resource, int id) {
        $id = id;
        this.result = result;
        this.resource = resource;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int id = this.$id;
        Composer composer = (Composer) composerValue;
        // A null or non-Integer changedValue throws here, before either card runs.
        int changed = (Integer) changedValue;
        switch (id) {
            case 0:
                return DetailContentCardsKt.restartDetailGeneralSituationCard(result, resource, composer, changed);
            default:
                return DetailContentCardsKt.restartDetailOutlooksCard(result, resource, composer, changed);
        }
    }
}
