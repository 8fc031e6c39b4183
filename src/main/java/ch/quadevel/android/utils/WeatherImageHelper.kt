/*
 * Maps a string icon code to a drawable resource id, choosing between a day set and a night set of
 * images. getWeatherImageRes is the only entry point and keeps no state. It compares the code
 * against fixed string literals, so callers must pass the code spelled exactly as those literals
 * are. They must also handle a null result for any code that is not listed.
 */
package ch.quadevel.android.utils

import ch.quadevel.android.R

object WeatherImageHelper {
    /**
     * Returns null when iconId is null or is not one of "1" to "56" or "90". Matching is exact, so
     * "01" or " 5" also yields null. night defaults to false, so leaving it out gives the day
     * image.
     */
    fun getWeatherImageRes(iconId: String?, night: Boolean = false): Int? {
        // Only some codes have a separate night image: 1–4, 7–12, 19–24, 31–36, 43–48, 55 and 90
        // get a drawable with the _n suffix, and the rest reuse the day drawable. For example,
        // ("5", night = true) still returns weather_5, but ("2", night = true) returns
        // weather_2_n. A new code must be added to both branches, or it resolves to null in the
        // branch that lacks it.
        return if (night) {
            // Night
            when (iconId) {
                "1" -> R.drawable.weather_1_n
                "2" -> R.drawable.weather_2_n
                "3" -> R.drawable.weather_3_n
                "4" -> R.drawable.weather_4_n
                "5" -> R.drawable.weather_5
                "6" -> R.drawable.weather_6
                "7" -> R.drawable.weather_7_n
                "8" -> R.drawable.weather_8_n
                "9" -> R.drawable.weather_9_n
                "10" -> R.drawable.weather_10_n
                "11" -> R.drawable.weather_11_n
                "12" -> R.drawable.weather_12_n
                "13" -> R.drawable.weather_13
                "14" -> R.drawable.weather_14
                "15" -> R.drawable.weather_15
                "16" -> R.drawable.weather_16
                "17" -> R.drawable.weather_17
                "18" -> R.drawable.weather_18
                "19" -> R.drawable.weather_19_n
                "20" -> R.drawable.weather_20_n
                "21" -> R.drawable.weather_21_n
                "22" -> R.drawable.weather_22_n
                "23" -> R.drawable.weather_23_n
                "24" -> R.drawable.weather_24_n
                "25" -> R.drawable.weather_25
                "26" -> R.drawable.weather_26
                "27" -> R.drawable.weather_27
                "28" -> R.drawable.weather_28
                "29" -> R.drawable.weather_29
                "30" -> R.drawable.weather_30
                "31" -> R.drawable.weather_31_n
                "32" -> R.drawable.weather_32_n
                "33" -> R.drawable.weather_33_n
                "34" -> R.drawable.weather_34_n
                "35" -> R.drawable.weather_35_n
                "36" -> R.drawable.weather_36_n
                "37" -> R.drawable.weather_37
                "38" -> R.drawable.weather_38
                "39" -> R.drawable.weather_39
                "40" -> R.drawable.weather_40
                "41" -> R.drawable.weather_41
                "42" -> R.drawable.weather_42
                "43" -> R.drawable.weather_43_n
                "44" -> R.drawable.weather_44_n
                "45" -> R.drawable.weather_45_n
                "46" -> R.drawable.weather_46_n
                "47" -> R.drawable.weather_47_n
                "48" -> R.drawable.weather_48_n
                "49" -> R.drawable.weather_49
                "50" -> R.drawable.weather_50
                "51" -> R.drawable.weather_51
                "52" -> R.drawable.weather_52
                "53" -> R.drawable.weather_53
                "54" -> R.drawable.weather_54
                "55" -> R.drawable.weather_55_n
                "56" -> R.drawable.weather_56
                "90" -> R.drawable.weather_90_n
                else -> null
            }
        } else {
            // In the day set each listed code n maps to weather_n with no suffix, so "90" gives
            // weather_90. An unlisted value such as "57" falls through to else and returns null,
            // not a fallback image.
            when (iconId) {
                "1" -> R.drawable.weather_1
                "2" -> R.drawable.weather_2
                "3" -> R.drawable.weather_3
                "4" -> R.drawable.weather_4
                "5" -> R.drawable.weather_5
                "6" -> R.drawable.weather_6
                "7" -> R.drawable.weather_7
                "8" -> R.drawable.weather_8
                "9" -> R.drawable.weather_9
                "10" -> R.drawable.weather_10
                "11" -> R.drawable.weather_11
                "12" -> R.drawable.weather_12
                "13" -> R.drawable.weather_13
                "14" -> R.drawable.weather_14
                "15" -> R.drawable.weather_15
                "16" -> R.drawable.weather_16
                "17" -> R.drawable.weather_17
                "18" -> R.drawable.weather_18
                "19" -> R.drawable.weather_19
                "20" -> R.drawable.weather_20
                "21" -> R.drawable.weather_21
                "22" -> R.drawable.weather_22
                "23" -> R.drawable.weather_23
                "24" -> R.drawable.weather_24
                "25" -> R.drawable.weather_25
                "26" -> R.drawable.weather_26
                "27" -> R.drawable.weather_27
                "28" -> R.drawable.weather_28
                "29" -> R.drawable.weather_29
                "30" -> R.drawable.weather_30
                "31" -> R.drawable.weather_31
                "32" -> R.drawable.weather_32
                "33" -> R.drawable.weather_33
                "34" -> R.drawable.weather_34
                "35" -> R.drawable.weather_35
                "36" -> R.drawable.weather_36
                "37" -> R.drawable.weather_37
                "38" -> R.drawable.weather_38
                "39" -> R.drawable.weather_39
                "40" -> R.drawable.weather_40
                "41" -> R.drawable.weather_41
                "42" -> R.drawable.weather_42
                "43" -> R.drawable.weather_43
                "44" -> R.drawable.weather_44
                "45" -> R.drawable.weather_45
                "46" -> R.drawable.weather_46
                "47" -> R.drawable.weather_47
                "48" -> R.drawable.weather_48
                "49" -> R.drawable.weather_49
                "50" -> R.drawable.weather_50
                "51" -> R.drawable.weather_51
                "52" -> R.drawable.weather_52
                "53" -> R.drawable.weather_53
                "54" -> R.drawable.weather_54
                "55" -> R.drawable.weather_55
                "56" -> R.drawable.weather_56
                "90" -> R.drawable.weather_90
                else -> null
            }
        }
    }
}
