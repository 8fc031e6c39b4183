/*
 * Function1 used as a draw callback. It stores a long and a payload, and when called with a d_2
 * argument it draws one of two charts. Kind 0 draws the favorites chart with an h_2 payload, and
 * any other kind draws the weather header's temperature chart with a DailyWeatherData payload.
 */
package ch.quadevel.android.ui.screens.favorites;

import ch.quadevel.android.models.DailyWeatherData;
import ch.quadevel.android.ui.shared.WeatherHeaderKt;

import kotlin.jvm.functions.Function1;

import q0.d_2;
import q0.h_2;

public final class FavoritesScreenLambda implements Function1 {
    public final int kind;
    public final long number;
    public final Object payload;

    public FavoritesScreenLambda(int kind, long number, Object payload) {
        this.kind = kind;
        this.number = number;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The long is passed unchanged as the first argument to either drawing function.
        long number = this.number;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                return FavoritesScreenKt.drawFavoritesChart(number, (h_2) payload, (d_2) obj);
            default:
                return WeatherHeaderKt.drawTemperatureChart(number, (DailyWeatherData) payload, (d_2) obj);
        }
    }
}
