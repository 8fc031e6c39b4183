/*
 * Helpers for ComposerImpl. Two functions keep a ComposableLambdaImpl in the composer's current
 * slot. When the slot reads as ComposerConstants.Empty, they create one and store it; otherwise
 * they pass the new block to the existing one. The file also holds shared constants and an
 * equivalence test for RecomposeScope entries.
 */
package app.runtime.support

import functions.ComposableContent
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.RecomposeScope

internal val sentinel = Any()

internal val emptyNode = BitmapNode(0, LongArray(0), arrayOfNulls<Any?>(0))

/**
 * The shift count is digit % 10 * 3 + 1, so digit 4 shifts by 13 and digit 12 shifts by 7.
 */
internal fun Int.shiftByDigit(digit: Int)= this shl (digit % 10 * 3 + 1)

fun rememberComposableLambda(
    composer: Composer,
    key: Int,
    block: kotlin.jvm.internal.m_2,
): ComposableLambdaImpl = (composer as ComposerImpl).run {
    // The key is rotated left by one bit before P, so 5 becomes 10.
    P(key.rotateLeft(1), sentinel)
    val slot = G()
    val result = if (slot === ComposerConstants.Empty) {
        ComposableLambdaImpl(key, block, true).also { c0(it) }
    } else {
        (slot as ComposableLambdaImpl).d(block)
        slot
    }
    p(false)
    result
}

fun composableLambda(
    key: Int,
    block: ComposableContent,
    composer: Composer,
): ComposableLambdaImpl = (composer as ComposerImpl).run {
    var slot = G()
    if (slot === ComposerConstants.Empty) {
        slot = ComposableLambdaImpl(key, block, true)
        c0(slot)
    }
    val result = slot as ComposableLambdaImpl
    result.d(block)
    result
}

internal fun RecomposeScope?.isEquivalentEntry(other: RecomposeScope): Boolean {
    val self = this
    return when {
        self == null -> true
        self !is RecomposeScope -> {
            false
        }

        !self.b() -> {
            true
        }

        self == other || self.c == other.c -> {
            true
        }

        else -> false
    }
}
