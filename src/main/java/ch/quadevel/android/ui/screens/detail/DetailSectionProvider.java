/*
 * Runs one of four navigation actions using the captured navController and a second captured
 * argument whose type depends on classId. The argument is a warning model for classId 0, a
 * location webcam for 1, and the warnings-route argument for 2. Every other value goes to
 * navigateToShop with a store.
 */
package ch.quadevel.android.ui.screens.detail;

import V.X0_2;

import ch.quadevel.android.models.apiResponses.LocationWebcam;
import ch.quadevel.android.models.apiResponses.WarnDataModel;

public final class DetailSectionProvider implements H9.a_2 {
    // selects which navigation action is run
    public final int classId;

    public final j2.q_2 f$0;
    /**
     * f$1 is cast only inside invoke, so a value of the wrong type for the chosen case fails
     * there.
     */
    public final Object f$1;

    public DetailSectionProvider(j2.q_2 navController, Object argument, int classId) {
        this.classId = classId;
        this.f$0 = navController;
        this.f$1 = argument;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.classId) {
            case 0:
                result = DetailContentCardsKt$DetailWarningsCard$1.navigateToWarningsScreen(this.f$0, (WarnDataModel)this.f$1);
                break;
            case 1:
                result = DetailContentCardsKt$DetailWebcamsCard$2.navigateToWebcamsScreen(this.f$0, (LocationWebcam)this.f$1);
                break;
            case 2:
                result = DetailScreenKt$DetailScreen$2.invokeNavigateToWarnings(this.f$0, (X0_2)this.f$1);
                break;
            default:
                result = DetailContentCardsKt.navigateToShop(this.f$0, (NearbyInfo.Store)this.f$1);
        }

        return result;
    }
}
