/*
 * Holds two shared Function2 values, created once in the static block and returned by the getters.
 * lambda_1 wraps FavoritesTitleLambda.INSTANCE and lambda_2 wraps FavoritesIconLambda.INSTANCE,
 * each inside a d0.a_2 built with its own integer key and false.
 */
package ch.quadevel.android.ui.screens.favorites;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$FavoritesScreenKt {
    public static final ComposableSingletons$FavoritesScreenKt INSTANCE;
    public static Function2 lambda_1;
    public static Function2 lambda_2;

    static {
        final ComposableSingletons$FavoritesScreenKt composableSingletons = new ComposableSingletons$FavoritesScreenKt();
        INSTANCE = composableSingletons;
        FavoritesTitleLambda favoritesTitleLambda = FavoritesTitleLambda.INSTANCE;
        final Function2 titleContent = new d0.a_2(-1118419555, favoritesTitleLambda, false);
        ComposableSingletons$FavoritesScreenKt.lambda_1 = titleContent;
        FavoritesIconLambda favoritesIconLambda = FavoritesIconLambda.INSTANCE;
        ComposableSingletons$FavoritesScreenKt.lambda_2 = new d0.a_2(-829072674, favoritesIconLambda, false);
    }

    /**
     * Returns whatever the static field holds. This class sets that field once in the static block
     * and never assigns it again.
     */
    public final Function2 getLambda_1$app_googleRelease() {
        return ComposableSingletons$FavoritesScreenKt.lambda_1;
    }

    public final Function2 getLambda_2$app_googleRelease() {
        return ComposableSingletons$FavoritesScreenKt.lambda_2;
    }
}
