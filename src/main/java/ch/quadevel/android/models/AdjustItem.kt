/*
 * Defines an adjustable item with a toggleable enabled flag, and forwards the default home, detail
 * and text-prognosis lists from AdjustItemKt. Because of JvmName, Java sees these functions on
 * class AdjustItemDefaults.
 */
@file:JvmName("AdjustItemDefaults")

package ch.quadevel.android.models

import androidx.annotation.StringRes

class AdjustItem(val category: AdjustItemCategory,
                 @StringRes val name: Int,
                 var enabled: Boolean,
                 val type: AdjustItemType)

/**
 * The default lists of AdjustItemKt under the names the Kotlin callers use.
 */
fun getDefaultHomeAdjustItems(): List<AdjustItem> = AdjustItemKt.getDefaultHomeAdjustItems()

fun getDefaultDetailAdjustItems(): List<AdjustItem> = AdjustItemKt.getDefaultDetailAdjustItems()

val defaultTextPrognosisAdjustItems: List<AdjustItem>
    get() = AdjustItemKt.getDefaultTextPrognosisAdjustItems()
