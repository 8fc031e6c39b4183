/*
 * Pairs a text input's current value with an error flag, which defaults to empty and without
 * error.
 */
package ch.quadevel.android.models

data class InputWrapper(val value: String = "", val error: Boolean = false)
