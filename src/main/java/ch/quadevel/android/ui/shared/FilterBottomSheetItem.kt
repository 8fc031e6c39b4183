/*
 * Entry shown in the filter sheet, exposing only a name that may be null.
 */
package ch.quadevel.android.ui.shared

interface FilterBottomSheetItem {
    val name: String?
}
