/*
 * Holds the arguments of one of four composable calls and forwards them together with the Composer
 * and Integer that invoke() receives. The four constructors each fix variant to a different value
 * from 0 to 3 and place their parameters into seven shared fields whose real type depends on that
 * variant. invoke() casts the fields back by variant before calling HomeMultiMapKt,
 * AlarmDetailScreenKt, WinterSportsScreenKt or WeatherLayerImageKt.
 */
package ch.quadevel.android.ui.screens.home.multi_map;

import callbacks.ComposableFunction;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import ch.quadevel.android.ui.screens.warnings.alarm.detail.AlarmDetailScreenKt;
import ch.quadevel.android.ui.screens.warnings.alarm.detail.AlarmDetailViewModel;
import ch.quadevel.android.ui.screens.wintersports.WinterSportsScreenKt;
import ch.quadevel.android.ui.screens.wintersports.WinterSportsViewModel;
import ch.quadevel.android.ui.shared.WeatherLayerImageKt;
import ch.quadevel.android.utils.Resource;

import androidx.compose.ui.Modifier;

import androidx.navigation.NavHostController;

public final class HomeMultiMapScreenLambda implements Function2 {
    // Selects which call invoke() makes; the fields below hold that call's arguments.
    public final int variant;
    /**
     * Field names do not fit every variant: text holds a HomeMultiMapViewModel in variant 0, and
     * target holds a Boolean in variant 3 instead of a NavHostController.
     */
    public final Object text;
    public final Object target;
    public final int number;
    /**
     * secondText holds a Resource in variant 0 and a String in the other three variants.
     */
    public final Object secondText;
    /**
     * extra holds a Modifier in variants 0 and 3, a Function2 callback in variant 1 and a String
     * in variant 2.
     */
    public final Object extra;
    /**
     * other holds a ComposableFunction, AlarmDetailViewModel, WinterSportsViewModel or second
     * Modifier for variants 0 to 3 respectively.
     */
    public final Object other;
    public final int flags;

    /**
     * Sets variant 2; thirdText goes into extra and the view model into other, which is where the
     * case 2 branch casts them from.
     */
    public HomeMultiMapScreenLambda(NavHostController navHostController, String text, String secondText, String thirdText, WinterSportsViewModel winterSportsViewModel, int number, int flags) {
        this.variant = 2;
        this.target = navHostController;
        this.text = text;
        this.secondText = secondText;
        this.extra = thirdText;
        this.other = winterSportsViewModel;
        this.number = number;
        this.flags = flags;
    }

    @Override // Function2
    public final Object invoke(Object composer, Object changed) {
        int changedValue = ((Integer) changed).intValue();
        // Cases 0 to 2 are matched explicitly; variant 3, set only by the String and Boolean
        // constructor, is handled by the default branch.
        switch (this.variant) {
            case 0:
                // In variant 0, number is the third argument, between the controller and the
                // Resource, while flags comes after the ComposableFunction.
                return HomeMultiMapKt.restartHomeMultiMap((HomeMultiMapViewModel) this.text, (NavHostController) this.target, this.number, (Resource) this.secondText, (Modifier) this.extra, (ComposableFunction) this.other, this.flags, (Composer) composer, changedValue);
            case 1:
                // Here number comes after the view model, so the same stored int reaches a
                // different parameter position than in variant 0.
                return AlarmDetailScreenKt.recomposeAlarmDetailScreen((String) this.text, (String) this.secondText, (NavHostController) this.target, (Function2) this.extra, (AlarmDetailViewModel) this.other, this.number, this.flags, (Composer) composer, changedValue);
            case 2:
                return WinterSportsScreenKt.winterSportsScreenEntry((NavHostController) this.target, (String) this.text, (String) this.secondText, (String) this.extra, (WinterSportsViewModel) this.other, this.number, this.flags, (Composer) composer, changedValue);
            default:
                // target is cast to Boolean here, so it must have been set by the constructor that
                // takes a Boolean flag.
                return WeatherLayerImageKt.showWeatherLayerImage((String) this.text, (Boolean) this.target, (String) this.secondText, (Modifier) this.extra, (Modifier) this.other, this.number, this.flags, (Composer) composer, changedValue);
        }
    }

    /**
     * Sets variant 0 and puts the view model into text and the Resource into secondText, matching
     * the casts in case 0.
     */
    public HomeMultiMapScreenLambda(HomeMultiMapViewModel homeMultiMapViewModel, NavHostController navHostController, int number, Resource resource, Modifier modifier, ComposableFunction composableFunction, int flags) {
        this.variant = 0;
        this.text = homeMultiMapViewModel;
        this.target = navHostController;
        this.number = number;
        this.secondText = resource;
        this.extra = modifier;
        this.other = composableFunction;
        this.flags = flags;
    }

    /**
     * Sets variant 3; the flag is kept in target and both Modifiers in extra and other, in that
     * order.
     */
    public HomeMultiMapScreenLambda(String text, Boolean flag, String secondText, Modifier modifier, Modifier secondModifier, int number, int flags) {
        this.variant = 3;
        this.text = text;
        this.target = flag;
        this.secondText = secondText;
        this.extra = modifier;
        this.other = secondModifier;
        this.number = number;
        this.flags = flags;
    }

    /**
     * Sets variant 1; the callback goes into extra and the view model into other, as case 1
     * expects.
     */
    public HomeMultiMapScreenLambda(String text, String secondText, NavHostController navHostController, Function2 callback, AlarmDetailViewModel alarmDetailViewModel, int number, int flags) {
        this.variant = 1;
        this.text = text;
        this.secondText = secondText;
        this.target = navHostController;
        this.extra = callback;
        this.other = alarmDetailViewModel;
        this.number = number;
        this.flags = flags;
    }
}
