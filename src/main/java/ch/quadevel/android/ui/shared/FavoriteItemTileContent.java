/*
 * Two-argument callback that stores every parameter of a favourite item tile. When called with a
 * V.m_2 and an Integer, it passes all seventeen stored values, followed by those two, to
 * FavoriteItemTileKt.renderFavoriteItemTile in the order they were given.
 */
package ch.quadevel.android.ui.shared;

import H9.e_2;

import h0.r_2;

public final class FavoriteItemTileContent implements e_2 {
    public final r_2 modifier;
    public final String text;
    public final String text2;
    public final String text3;
    public final String text4;
    public final String text5;
    public final Boolean flag;
    public final Integer number;
    public final String text6;
    public final Boolean flag2;
    public final boolean option;
    public final String text7;
    public final boolean option2;
    public final boolean option3;
    /**
     * changed, changed1 and defaults are handed on untouched. They sit after the tile values and
     * before the composer in the call, so their order must match the parameter list of
     * renderFavoriteItemTile.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public FavoriteItemTileContent(r_2 modifier, String text, String text2, String text3, String text4, String text5, Boolean flag, Integer number, String text6, Boolean flag2, boolean option, String text7, boolean option2, boolean option3, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.flag = flag;
        this.number = number;
        this.text6 = text6;
        this.flag2 = flag2;
        this.option = option;
        this.text7 = text7;
        this.option2 = option2;
        this.option3 = option3;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // H9.e_2
    public final Object invoke(Object obj, Object obj2) {
        V.m_2 composer = (V.m_2) obj;
        // The second argument is unboxed, so a null Integer throws NullPointerException here.
        int intValue = ((Integer) obj2).intValue();
        return FavoriteItemTileKt.renderFavoriteItemTile(this.modifier, this.text, this.text2, this.text3, this.text4, this.text5, this.flag, this.number, this.text6, this.flag2, this.option, this.text7, this.option2, this.option3, this.changed, this.changed1, this.defaults, composer, intValue);
    }
}
