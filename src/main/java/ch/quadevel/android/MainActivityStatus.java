/*
 * Boolean callback that answers with MainActivity.isSplashScreenVisible for the held activity,
 * evaluated anew on each call.
 */
package ch.quadevel.android;

import conditions.BooleanSupplier;

public final class MainActivityStatus implements BooleanSupplier {
    public final MainActivity activity;

    public MainActivityStatus(MainActivity activity) {
        this.activity = activity;
    }

    @Override // conditions.BooleanSupplier
    public final boolean hasValidConfig() {
        return MainActivity.isSplashScreenVisible(this.activity);
    }
}
