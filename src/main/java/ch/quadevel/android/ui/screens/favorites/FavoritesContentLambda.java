/*
 * Packs up to four arguments and two int flags, so that one Function2 class can call back into six
 * recompose functions across the favorites, player, pollen, temperature map and warnings screens.
 * Each specific constructor fixes kind, and the generic one takes kind as an argument. invoke
 * receives a composer and a boxed Integer, unpacks the fields and casts them to the types the
 * selected target expects. The slot order differs from kind to kind, so adding a kind means
 * keeping its constructor and its switch case in step.
 */
package ch.quadevel.android.ui.screens.favorites;

import V.m_2;

import ch.quadevel.android.models.apiResponses.PollenResultDataItem;
import ch.quadevel.android.models.db.FavoriteItem;
import ch.quadevel.android.ui.screens.player.PlayerScreenKt;
import ch.quadevel.android.ui.screens.pollen.PollenScreenKt;
import ch.quadevel.android.ui.screens.temperature_overview.TemperatureOverviewMapKt;
import ch.quadevel.android.ui.screens.warnings.WarningsScreenKt;
import ch.quadevel.android.ui.screens.warnings.WarningsViewModel;

import h0.r_2;

import j2.q_2;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Restart lambda shared by several composables; {@code kind} selects which one is called again.
 */
public final class FavoritesContentLambda implements Function2 {
    /**
     * Kind 0 is the favorite item row, 1 the player controls, 2 the player progress, 3 the pollen
     * list and 4 the temperature map. Any other value reaches the warnings screen.
     */
    public final int kind;
    public final Object fourth;
    /**
     * flagA and flagB are forwarded unchanged, as the two ints just before the composer, to
     * whichever target runs.
     */
    public final int flagA;
    public final int flagB;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Favorite-row form, fixed to kind 0. It puts the item, the q_2 value and the view model into
     * first to third, and the r_2 value into fourth.
     */
    public FavoritesContentLambda(FavoriteItem first, q_2 second, FavoritesViewModel third,
                                  r_2 fourth, int flagA, int flagB) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    /**
     * Generic form used for the cases numbered 1 to 3. The caller supplies kind, the r_2 goes into
     * fourth, and first to third hold the Function or List payloads that those cases cast back.
     */
    public FavoritesContentLambda(r_2 fourth, Object first, Object second, Function third,
                                  int flagA, int flagB, int kind) {
        this.kind = kind;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    /**
     * Warnings form, fixed to kind 5. The switch has no case 5, so this kind is served by the
     * default branch.
     */
    public FavoritesContentLambda(q_2 second, String first, Function2 third, WarningsViewModel fourth,
                                  int flagA, int flagB) {
        this.kind = 5;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    /**
     * Temperature-map form, fixed to kind 4. The second and third strings are stored in third and
     * fourth, and the q_2 is stored in second.
     */
    public FavoritesContentLambda(String first, String third, String fourth, q_2 second,
                                  int flagA, int flagB) {
        this.kind = 4;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object payload1 = this.first;
        Object payload2 = this.second;
        Object payload3 = this.third;
        Object payload4 = this.fourth;
        int flagA = this.flagA;
        int flagB = this.flagB;
        // obj is the composer and obj2 is a boxed Integer. A null obj2 throws on unboxing before
        // any target is called.
        m_2 composer = (m_2) obj;
        int changed = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                return FavoritesScreenKt.recomposeFavoriteItemRow((FavoriteItem) payload1, (q_2) payload2,
                        (FavoritesViewModel) payload3, (r_2) payload4, flagA, flagB, composer, changed);
            case 1:
                return PlayerScreenKt.recomposePlayerControls((r_2) payload4, (Function0) payload1, (Function0) payload2,
                        (Function0) payload3, flagA, flagB, composer, changed);
            case 2:
                return PlayerScreenKt.recomposePlayerProgress((r_2) payload4, (Function0) payload1, (Function0) payload2,
                        (Function1) payload3, flagA, flagB, composer, changed);
            case 3:
                return PollenScreenKt.recomposePollenList((r_2) payload4, (List) payload1, (PollenResultDataItem) payload2,
                        (Function1) payload3, flagA, flagB, composer, changed);
            case 4:
                // Reads first, third, fourth and then second, so the three strings reach the
                // target in the same order the constructor received them.
                return TemperatureOverviewMapKt.recomposeTemperatureMap((String) payload1, (String) payload3,
                        (String) payload4, (q_2) payload2, flagA, flagB, composer, changed);
            default:
                return WarningsScreenKt.recomposeWarningsScreen((q_2) payload2, (String) payload1, (Function2) payload3,
                        (WarningsViewModel) payload4, flagA, flagB, composer, changed);
        }
    }
}
