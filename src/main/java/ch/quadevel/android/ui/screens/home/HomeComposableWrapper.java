/*
 * Bundles an integer with a selector so that one class can serve ten composable call sites across
 * the home, onboarding, loading-dialog, weather-header and widget UIs. invoke casts its two
 * arguments to a composer and an Integer changed value. It then forwards them, together with the
 * stored integer, to the function chosen by the selector.
 */
package ch.quadevel.android.ui.screens.home;

import V.m_2;

import ch.quadevel.android.ui.screens.onboarding.OnBoardingScreenKt;
import ch.quadevel.android.ui.shared.LoadingDialogKt;
import ch.quadevel.android.ui.shared.WeatherHeaderKt;
import ch.quadevel.android.ui.widget.LargeWidgetContentKt;
import ch.quadevel.android.ui.widget.SmallWidgetContentKt;

public final class HomeComposableWrapper implements H9.e_2 {
    /**
     * Selector, taken from the constructor's second parameter despite the field name; values 0 to
     * 8 pick a specific function and any other value picks the small widget.
     */
    public final int origin;
    /**
     * Passed unchanged as the first argument to whichever function runs; it comes from the
     * constructor's first parameter.
     */
    public final int target;

    /**
     * Argument order matters: value is stored in target and action in origin, so new
     * HomeComposableWrapper(5, 3) later calls callWhatsNewPage(5, composer, changed).
     */
    public HomeComposableWrapper(int value, int action) {
        this.origin = action;
        this.target = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.origin;
        m_2 composer = (m_2) first;
        // Unboxed before the switch, so a null second argument fails for every selector.
        int changed = (Integer) second;
        switch (i) {
            case 0:
                return HomeScreenKt.recomposeSearchResultErrorItem(this.target, composer, changed);
            case 1:
                return HomeScreenKt.recomposeSearchResultNotFoundItem(this.target, composer, changed);
            case 2:
                return OnBoardingScreenKt.callWelcomePage(this.target, composer, changed);
            case 3:
                return OnBoardingScreenKt.callWhatsNewPage(this.target, composer, changed);
            case 4:
                return OnBoardingScreenKt.callOnBoardingHeader(this.target, composer, changed);
            case 5:
                return OnBoardingScreenKt.callPermissionPage(this.target, composer, changed);
            case 6:
                return LoadingDialogKt.loadingDialogContent(this.target, composer, changed);
            case 7:
                return WeatherHeaderKt.renderWeatherInfoDivider(this.target, composer, changed);
            case 8:
                return LargeWidgetContentKt.composeLargeWidgetContent(this.target, composer, changed);
            default:
                return SmallWidgetContentKt.composeSmallWidgetContent(this.target, composer, changed);
        }
    }
}
