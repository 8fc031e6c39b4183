/*
 * Builds the content of the search text field as a function of a composer and a flags value. It
 * reads the current text from searchText and wraps a padded, bordered modifier with a focus
 * listener. That listener records focus in textFieldFocused and calls onFocused on gaining focus.
 * The value, styles, placeholder and trailing icon then go to X2_2.a. Edits are sent to
 * homeViewModel, and the keyboard action goes through focusManager.
 */
package ch.quadevel.android.ui.screens.home

import K.b0_2
import K.c0_2
import P0.J_2
import S.L2_2
import S.R2_2
import S.X2_2
import V.X0_2
import V.Y_2
import V.l_2
import V.m_2
import V.q_2
import V0.x_2
import h0.o_2
import h0.r_2
import m0.s_2
import m0.t_2
import o0.M_2
import x.v_2

/**
 * Content of the search text field.
 */
internal class SearchInputLambda(
    private val onFocused: () -> Unit,
    private val searchText: X0_2<x_2>,
    private val textFieldFocused: Y_2<Boolean>,
    private val focusManager: m0.g_2,
    private val homeViewModel: HomeViewModel
) : (m_2, Int) -> Unit {

    override fun invoke(composer: m_2, changed: Int) {
        // The body runs unless the flags masked with 0xb equal 2 and x() on the composer returns
        // true; in that case only L() is called.
        if ((changed and 0xb) != 2 || !(composer as q_2).x()) {
            val value = `SearchInput$lambda$72`(searchText)
            val modifier: r_2 =
                androidx.compose.foundation.layout.a_2.m(o_2.b, 14f, 0.0f, 2)
            val border: v_2 = L2.f_2.a(0.5f, M_2.d(4280587334L))
            // The same 28 radius is used for the border shape, the inner wrapper shape and the
            // field shape.
            val cornerRadius = 28f
            val borderShape = J.e_2.a(cornerRadius)
            val modifier2: r_2 =
                androidx.compose.foundation.layout.c_2.c(
                    R5.j_2.G(
                        J9.a_2.q(modifier, border.a, border.b, borderShape),
                        5f, J.e_2.a(cornerRadius), 24
                    ), 1.0f
                )
            val composerImpl = composer as q_2

            // remembered focus listener, recreated when the callback changes
            composerImpl.S(191445550)
            val onFocusedChanged = composerImpl.f(onFocused)
            var onFocusChanged = composerImpl.G()
            // The listener is rebuilt and stored with c0 when f(onFocused) returns true or the
            // slot read by G equals l_2.a; otherwise the stored lambda is reused.
            if (onFocusedChanged || onFocusChanged == l_2.a) {
                // The flag is written on every focus change, but onFocused is called only when
                // focus is gained, never when it is lost.
                onFocusChanged = { focusState: s_2 ->
                    val state = focusState as t_2
                    `SearchInput$lambda$75`(textFieldFocused, state.a())
                    if (state.a()) {
                        onFocused()
                    }
                }
                composerImpl.c0(onFocusChanged)
            }
            @Suppress("UNCHECKED_CAST")
            val focusChangedHandler = onFocusChanged as (s_2) -> Unit
            // S(191445550) and p(false) bracket the cached listener, so keep them paired when
            // changing this block.
            composerImpl.p(false)
            val focusModifier = androidx.compose.ui.focus.a_2.b(modifier2, focusChangedHandler)

            val transparent = o0.v_2.f
            // The first two arguments use the same resource, the third matches the text style
            // colour, and the last two are transparent.
            val colors: L2_2 = R2_2.c(
                R5.j_2.o(composerImpl, 2131099842),
                R5.j_2.o(composerImpl, 2131099842),
                R5.j_2.o(composerImpl, 2131099844),
                transparent,
                transparent,
                composerImpl
            )
            val fieldShape = J.e_2.a(cornerRadius)
            val keyboardOptions = c0_2(0, 3, 116)
            val textStyle = J_2.a(
                J_2.d, R5.j_2.o(composerImpl, 2131099844), com.bumptech.glide.c_2.y(14), U0.k.t,
                null, 0L, 0L, null, null, 16777208
            )
            // clears the focus when the keyboard action is triggered
            val keyboardActions = b0_2({
                (focusManager as androidx.compose.ui.focus.b_2).a(8, true, true)
            }, 47)
            // The typed text is not held here: each new value goes to
            // homeViewModel.updateSearchTextState, and value is read again from searchText on the
            // next invocation.
            X2_2.a(
                value,
                { newValue: x_2 ->
                    homeViewModel.updateSearchTextState(
                        newValue
                    )
                },
                focusModifier,
                false,
                false,
                textStyle,
                null,
                `ComposableSingletons$HomeScreenKt`.lambda_2,
                d0.b_2.c(632193042, SearchInputPlaceholder(textFieldFocused, searchText), composerImpl),
                d0.b_2.c(-1639274703, SearchInputTrailingIcon(searchText, homeViewModel), composerImpl),
                null,
                null,
                null,
                false,
                null,
                keyboardOptions,
                keyboardActions,
                true,
                0,
                0,
                null,
                fieldShape,
                colors,
                composerImpl,
                918552576,
                12582912,
                0
            )
        } else {
            (composer as q_2).L()
        }
    }
}
