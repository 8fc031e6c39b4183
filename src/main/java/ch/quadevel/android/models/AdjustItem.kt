package ch.quadevel.android.models

import androidx.annotation.StringRes

/**
 * name is a string resource id, not text. enabled is mutable and toggled in place.
 */
class AdjustItem(val category: AdjustItemCategory,
                 @StringRes val name: Int,
                 var enabled: Boolean,
                 val type: AdjustItemType)
