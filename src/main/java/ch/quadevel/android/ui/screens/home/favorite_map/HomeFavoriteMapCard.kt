package ch.quadevel.android.ui.screens.home.favorite_map

import C.G_2
import V.d_2
import V.m_2
import a3.g_2
import ch.quadevel.android.ui.shared.ExpandableCardKt
import e2.Y_2
import e2.i_2
import h0.o_2
import h0.r_2
import j2.q_2

fun HomeFavoriteMapCard(
    // define the navigation controller
    navController: q_2,
    // define the modifier
    modifier: r_2?,
    // the data source
    model: HomeFavoriteMapViewModel?,
    composer: m_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as V.q_2
    composerImpl.U(301784198)
    // Bit 2 of defaults replaces the given modifier with o_2.b.
    val cardModifier: r_2? = if ((defaults and 2) != 0) o_2.b else modifier

    // resolve the view model from the current view model store owner when none was given
    val flags: Int
    val viewModel: HomeFavoriteMapViewModel?
    if ((defaults and 4) != 0) {
        composerImpl.T(1890788296)
        val owner: Y_2 = h2.b_2.a(composerImpl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = g6.b_2.n(owner, composerImpl)
        composerImpl.T(1729797275)
        // Only an i_2 owner supplies its own creation extras; any other owner gets g2.a_2.b.
        val extras: g2.b_2 = if (owner is i_2) owner.defaultViewModelCreationExtras else g2.a_2.b
        val created = J9.a_2.X(HomeFavoriteMapViewModel::class.java, owner, factory, extras, composerImpl)
        composerImpl.p(false)
        composerImpl.p(false)
        viewModel = created as HomeFavoriteMapViewModel
        // Bits 0x380 of changed are cleared because the view model did not come from the caller.
        flags = changed and 0x380.inv()
    } else {
        viewModel = model
        flags = changed
    }

    // title of the card
    val title = g_2.H(composerImpl, 2131820925)
    val collapsedIconId: Int? = 2131230965
    val expandedIconId: Int? = 2131230966

    // define the expandable card and its content
    ExpandableCardKt.ExpandableCard_E2SXiXA(
        title,
        "PREF_CARD_HOME_FAVORITE_MAP",
        cardModifier,
        collapsedIconId,
        expandedIconId,
        0L,
        null,
        0L,
        0L,
        0L,
        d0.b_2.c(162025086, { _: G_2, contentComposer: m_2, contentChanged: Int ->
            if ((contentChanged and 0x51) == 16 && (contentComposer as V.q_2).x()) {
                (contentComposer as V.q_2).L()
            } else {
                HomeFavoriteMap(
                    navController, viewModel,
                    androidx.compose.foundation.layout.a_2.d(o_2.b, 1.5f), contentComposer, 456
                )
            }
        }, composerImpl),
        composerImpl,
        ((flags shl 3) and 0x380) or 0x30,
        6,
        992
    )

    // recompose with the same arguments
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = { nextComposer: m_2, _: Int ->
            HomeFavoriteMapCard(navController, cardModifier, viewModel, nextComposer, d_2.c0(changed or 1), defaults)
        }
    }
}
