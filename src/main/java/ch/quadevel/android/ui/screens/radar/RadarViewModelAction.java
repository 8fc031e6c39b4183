/*
 * Binds a RadarViewModel to one of two RadarScreenKt functions, picked by an id fixed at
 * construction, so that a later invoke() runs that function on the model.
 */
package ch.quadevel.android.ui.screens.radar;

/** Runs one of the radar view model callbacks, chosen by {@code switchId}. */
public final class RadarViewModelAction implements H9.a_2 {
    public final int switchId;
    public final RadarViewModel model;

    public RadarViewModelAction(RadarViewModel radarViewModel, int switchId) {
        this.switchId = switchId;
        this.model = radarViewModel;
    }

    @Override
    public final Object invoke() {
        int id = this.switchId;
        RadarViewModel radarViewModel = this.model;
        switch (id) {
            case 0:
                return RadarScreenKt$RadarScreen$1$1.invokeInfoButton(radarViewModel);
            // Every id except 0 reaches this branch and calls invokeReloadData.
            default:
                return RadarScreenKt$RadarScreen$2.invokeReloadData(radarViewModel);
        }
    }
}
