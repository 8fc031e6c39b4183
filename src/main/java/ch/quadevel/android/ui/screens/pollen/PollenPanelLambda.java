/*
 * Serves three screens with one class: target holds a PollenViewModel, a RadarViewModel or a
 * WarnAlertModel, and kind decides which cast and which screen function runs on invoke(composer,
 * changed). Both ints and the unboxed changed value pass through unchanged.
 */
package ch.quadevel.android.ui.screens.pollen;

import H9.e_2;

import V.m_2;

import ch.quadevel.android.models.apiResponses.WarnAlertModel;
import ch.quadevel.android.ui.screens.radar.RadarScreenKt;
import ch.quadevel.android.ui.screens.radar.RadarViewModel;
import ch.quadevel.android.ui.screens.warnings.WarningsScreenKt;

public final class PollenPanelLambda implements e_2 {

    // Selects which body invoke() runs.
    public final int kind;
    public final Object target;
    public final int firstValue;
    public final int secondValue;

    /**
     * target is only cast inside invoke(), so a mismatch, for example a RadarViewModel with kind
     * 0, throws ClassCastException there rather than here.
     */
    public PollenPanelLambda(Object target, int firstValue, int secondValue, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return PollenScreenKt.recomposePollenScreen((PollenViewModel) target, firstValue, secondValue, (m_2) composer, ((Integer) changed).intValue());
            case 1:
                return RadarScreenKt.invokeRadarScreen((RadarViewModel) target, firstValue, secondValue, (m_2) composer, ((Integer) changed).intValue());
            default:
                return WarningsScreenKt.warningsBottomSheetAlertItemAction((WarnAlertModel) target, firstValue, secondValue, (m_2) composer, ((Integer) changed).intValue());
        }
    }

}
