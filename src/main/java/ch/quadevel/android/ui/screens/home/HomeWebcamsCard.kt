package ch.quadevel.android.ui.screens.home

import C.D_2
import C.j0_2
import C.m0_2
import C.n0_2
import C.n_2
import S.z0_2
import V.d_2
import V.m_2
import ch.quadevel.android.ui.Route
import ch.quadevel.android.ui.shared.NullableTextKt
import h0.o_2
import j2.q_2
import o0.M_2

fun HomeWebcamsCard(
    navController: q_2,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as V.q_2
    composerImpl.U(-1078505363)

    // remembered interaction source of the card
    composerImpl.S(-1823213772)
    var interactionSourceSlot = composerImpl.G()
    // The interaction source is created only while the slot still holds l_2.a, on first
    // composition, and is reused afterwards.
    if (interactionSourceSlot == V.l_2.a) {
        interactionSourceSlot = B.m_2()
        composerImpl.c0(interactionSourceSlot)
    }
    val interactionSource = interactionSourceSlot as B.l_2
    composerImpl.p(false)

    val companion = o_2.b
    // 10f is both the corner radius of the card shape and the row padding below.
    val outerSpacing = 10f

    // define the modifier of the card
    val cardModifier = J9.a_2.s(companion, J.e_2.a(outerSpacing))

    // define the main container of the content
    val columnPolicy = D_2.a(n_2.c, h0.b_2.A, composerImpl, 0)
    val columnHash = composerImpl.P
    val columnLocals = composerImpl.m()
    val columnModifier = h0.a_2.d(composerImpl, cardModifier)
    // One node constructor and the same setters serve both the column and the row.
    val nodeConstructor = G0.j_2.b
    composerImpl.W()
    if (composerImpl.O) {
        composerImpl.l(nodeConstructor)
    } else {
        composerImpl.f0()
    }
    val setMeasurePolicy = G0.j_2.g
    d_2.X(setMeasurePolicy, composerImpl, columnPolicy)
    val setLocals = G0.j_2.f
    d_2.X(setLocals, composerImpl, columnLocals)
    val setHash = G0.j_2.j
    // The hash setter runs only when O is set or the slot differs from columnHash, so an unchanged
    // hash is not written again.
    if (composerImpl.O || composerImpl.G() != columnHash) {
        v.c_2.g(columnHash, composerImpl, columnHash, setHash)
    }
    val setModifier = G0.j_2.d
    d_2.X(setModifier, composerImpl, columnModifier)

    // define the container of the webcams card, opening the webcams screen on click
    val containerModifier = h0.a_2.e(
        androidx.compose.foundation.a_2.d(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.c(
                    companion, 1.0f
                ), R5.j_2.o(
                    composerImpl, 2131099701
                ), M_2.a
            ),
            interactionSource,
            null,
            false,
            null,
            { q_2.p(navController, Route.WebcamsScreen(), null, 6) },
            28
        ),
        2.0f
    )

    // define the row holding the icons and the title
    val rowSpacing = 12f
    val rowModifier = androidx.compose.foundation.layout.a_2.l(containerModifier, outerSpacing, rowSpacing)
    // rowSpacing also sets the gap between the icons and the title, not only the padding.
    val rowPolicy = j0_2.a(n_2.g(rowSpacing), h0.b_2.y, composerImpl, 54)
    val rowHash = composerImpl.P
    val rowLocals = composerImpl.m()
    val rowContentModifier = h0.a_2.d(composerImpl, rowModifier)
    composerImpl.W()
    if (composerImpl.O) {
        composerImpl.l(nodeConstructor)
    } else {
        composerImpl.f0()
    }
    d_2.X(setMeasurePolicy, composerImpl, rowPolicy)
    d_2.X(setLocals, composerImpl, rowLocals)
    if (composerImpl.O || composerImpl.G() != rowHash) {
        v.c_2.g(rowHash, composerImpl, rowHash, setHash)
    }
    d_2.X(setModifier, composerImpl, rowContentModifier)
    val rowScope = n0_2.a

    // show the leading icon
    val leadingIcon = S5.d_2.y(2131231055, composerImpl, 0)
    val leadingTint = R5.j_2.o(composerImpl, 2131099702)
    val iconSize = 20f
    // Both icons pass null as the second argument and share the 20f size.
    z0_2.a(
        leadingIcon,
        null,
        androidx.compose.foundation.layout.c_2.k(companion, iconSize),
        leadingTint,
        composerImpl,
        440,
        0
    )

    // show the text of the card title
    val title = a3.g_2.H(composerImpl, 2131820942)
    val fontSize = com.bumptech.glide.c_2.y(15)
    val maxLineFontSize = com.bumptech.glide.c_2.y(18)
    val textColor = R5.j_2.o(composerImpl, 2131099703)
    NullableTextKt.NullableText__4IGK_g(
        title,
        m0_2.a(
            rowScope, companion, 1.0f
        ),
        textColor,
        fontSize,
        null,
        U0.k.t,
        null,
        0L,
        null,
        null,
        maxLineFontSize,
        0,
        false,
        0,
        0,
        null,
        null,
        composerImpl,
        199680,
        6,
        130000
    )

    // show the trailing icon, rotated by 90 degrees
    z0_2.a(
        S5.d_2.y(2131230946, composerImpl, 0),
        null,
        L2.f_2.D(
            androidx.compose.foundation.layout.c_2.k(companion, iconSize), 90.0f
        ),
        R5.j_2.o(composerImpl, 2131099703),
        composerImpl,
        440,
        0
    )
    // The two p(true) calls close the row, then the column, in reverse of the order they were
    // opened.
    composerImpl.p(true)
    composerImpl.p(true)

    // recompose with the same arguments
    val scope = composerImpl.r()
    if (scope != null) {
        // Reruns reuse navController and mark the changed bits with 1 through c0.
        scope.d = { nextComposer: m_2, _: Int ->
            HomeWebcamsCard(navController, nextComposer, d_2.c0(changed or 1))
        }
    }
}
