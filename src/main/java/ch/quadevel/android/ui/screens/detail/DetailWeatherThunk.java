/*
 * Runs the weather detail content's bookmark handler for classId 0, or its favorite handler for
 * any other value. Both receive the captured view model, string and resource in that order. All
 * three references are fixed when the object is built, so every invoke passes the same ones.
 */
package ch.quadevel.android.ui.screens.detail;

import ch.quadevel.android.utils.Resource;

public final class DetailWeatherThunk implements H9.a_2 {

    // selects which click handler is run
    public final int classId;

    public final DetailViewModel f$0;
    public final String f$1;
    public final Resource f$2;

    public DetailWeatherThunk(DetailViewModel detailViewModel, String str, Resource resource, int classId) {
        this.classId = classId;
        this.f$0 = detailViewModel;
        this.f$1 = str;
        this.f$2 = resource;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.classId) {
            case 0:
                result = DetailScreenKt$WeatherDetailContent$1.invokeBookMarkClicked(this.f$0, this.f$1, this.f$2);
                break;
            default:
                result = DetailScreenKt$WeatherDetailContent$1.invokeFavoriteClicked(this.f$0, this.f$1, this.f$2);
        }

        return result;
    }
}
