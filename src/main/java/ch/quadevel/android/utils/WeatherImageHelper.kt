package ch.quadevel.android.utils

import ch.quadevel.android.R

/**
 * Maps icon ids to drawable resources. An unknown id gives null rather than a default image, so
 * the caller picks the fallback.
 */
object WeatherImageHelper {
    /**
     * iconId must match exactly: "1" matches, but "01", " 1" or "1.0" give null, as does a null
     * iconId. Only ids 1 to 56 and 90 are known, so 57 to 89 give null in both modes. night
     * defaults to false, so callers that omit it get day artwork.
     */
    fun getWeatherImageRes(iconId: String?, night: Boolean = false): Int? {
        // Ids with an _mn drawable use it. The rest (5, 6, 13–18, 25–30, 37–42, 49–54, 56) reuse
        // the day drawable, so night mode gives null only for ids the day table also lacks. Keep
        // the key sets of both branches identical: an id added only to the day branch would give
        // null at night.
        return if (night) {
            // Night
            when (iconId) {
                "1" -> R.drawable.wi_0_1_mn
                "2" -> R.drawable.wi_0_2_mn
                "3" -> R.drawable.wi_0_3_mn
                "4" -> R.drawable.wi_0_4_mn
                "5" -> R.drawable.wi_0_5
                "6" -> R.drawable.wi_0_6
                "7" -> R.drawable.wi_0_7_mn
                "8" -> R.drawable.wi_0_8_mn
                "9" -> R.drawable.wi_0_9_mn
                "10" -> R.drawable.wi_0_10_mn
                "11" -> R.drawable.wi_0_11_mn
                "12" -> R.drawable.wi_0_12_mn
                "13" -> R.drawable.wi_0_13
                "14" -> R.drawable.wi_0_14
                "15" -> R.drawable.wi_0_15
                "16" -> R.drawable.wi_0_16
                "17" -> R.drawable.wi_0_17
                "18" -> R.drawable.wi_0_18
                "19" -> R.drawable.wi_0_19_mn
                "20" -> R.drawable.wi_0_20_mn
                "21" -> R.drawable.wi_0_21_mn
                "22" -> R.drawable.wi_0_22_mn
                "23" -> R.drawable.wi_0_23_mn
                "24" -> R.drawable.wi_0_24_mn
                "25" -> R.drawable.wi_0_25
                "26" -> R.drawable.wi_0_26
                "27" -> R.drawable.wi_0_27
                "28" -> R.drawable.wi_0_28
                "29" -> R.drawable.wi_0_29
                "30" -> R.drawable.wi_0_30
                "31" -> R.drawable.wi_0_31_mn
                "32" -> R.drawable.wi_0_32_mn
                "33" -> R.drawable.wi_0_33_mn
                "34" -> R.drawable.wi_0_34_mn
                "35" -> R.drawable.wi_0_35_mn
                "36" -> R.drawable.wi_0_36_mn
                "37" -> R.drawable.wi_0_37
                "38" -> R.drawable.wi_0_38
                "39" -> R.drawable.wi_0_39
                "40" -> R.drawable.wi_0_40
                "41" -> R.drawable.wi_0_41
                "42" -> R.drawable.wi_0_42
                "43" -> R.drawable.wi_0_43_mn
                "44" -> R.drawable.wi_0_44_mn
                "45" -> R.drawable.wi_0_45_mn
                "46" -> R.drawable.wi_0_46_mn
                "47" -> R.drawable.wi_0_47_mn
                "48" -> R.drawable.wi_0_48_mn
                "49" -> R.drawable.wi_0_49
                "50" -> R.drawable.wi_0_50
                "51" -> R.drawable.wi_0_51
                "52" -> R.drawable.wi_0_52
                "53" -> R.drawable.wi_0_53
                "54" -> R.drawable.wi_0_54
                "55" -> R.drawable.wi_0_55_mn
                "56" -> R.drawable.wi_0_56
                "90" -> R.drawable.wi_0_90_mn
                else -> null
            }
        } else {
            // Each entry maps "n" to wi_0_n with no suffix.
            when (iconId) {
                "1" -> R.drawable.wi_0_1
                "2" -> R.drawable.wi_0_2
                "3" -> R.drawable.wi_0_3
                "4" -> R.drawable.wi_0_4
                "5" -> R.drawable.wi_0_5
                "6" -> R.drawable.wi_0_6
                "7" -> R.drawable.wi_0_7
                "8" -> R.drawable.wi_0_8
                "9" -> R.drawable.wi_0_9
                "10" -> R.drawable.wi_0_10
                "11" -> R.drawable.wi_0_11
                "12" -> R.drawable.wi_0_12
                "13" -> R.drawable.wi_0_13
                "14" -> R.drawable.wi_0_14
                "15" -> R.drawable.wi_0_15
                "16" -> R.drawable.wi_0_16
                "17" -> R.drawable.wi_0_17
                "18" -> R.drawable.wi_0_18
                "19" -> R.drawable.wi_0_19
                "20" -> R.drawable.wi_0_20
                "21" -> R.drawable.wi_0_21
                "22" -> R.drawable.wi_0_22
                "23" -> R.drawable.wi_0_23
                "24" -> R.drawable.wi_0_24
                "25" -> R.drawable.wi_0_25
                "26" -> R.drawable.wi_0_26
                "27" -> R.drawable.wi_0_27
                "28" -> R.drawable.wi_0_28
                "29" -> R.drawable.wi_0_29
                "30" -> R.drawable.wi_0_30
                "31" -> R.drawable.wi_0_31
                "32" -> R.drawable.wi_0_32
                "33" -> R.drawable.wi_0_33
                "34" -> R.drawable.wi_0_34
                "35" -> R.drawable.wi_0_35
                "36" -> R.drawable.wi_0_36
                "37" -> R.drawable.wi_0_37
                "38" -> R.drawable.wi_0_38
                "39" -> R.drawable.wi_0_39
                "40" -> R.drawable.wi_0_40
                "41" -> R.drawable.wi_0_41
                "42" -> R.drawable.wi_0_42
                "43" -> R.drawable.wi_0_43
                "44" -> R.drawable.wi_0_44
                "45" -> R.drawable.wi_0_45
                "46" -> R.drawable.wi_0_46
                "47" -> R.drawable.wi_0_47
                "48" -> R.drawable.wi_0_48
                "49" -> R.drawable.wi_0_49
                "50" -> R.drawable.wi_0_50
                "51" -> R.drawable.wi_0_51
                "52" -> R.drawable.wi_0_52
                "53" -> R.drawable.wi_0_53
                "54" -> R.drawable.wi_0_54
                "55" -> R.drawable.wi_0_55
                "56" -> R.drawable.wi_0_56
                "90" -> R.drawable.wi_0_90
                else -> null
            }
        }
    }
}
