/*
 * Holds one mutable Int that several holders can read and update.
 */
package app.runtime.support

internal class IntCell(var element: Int) {
    override fun toString(): String = "IntRef(element = $element)@${hashCode().toString(16)}"
}
