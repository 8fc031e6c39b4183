/*
 * Holds one observation as read by Gson and turns its raw text fields into display strings.
 * Temperature is parsed to an Int and joined with a unit. Humidity and wind force get their units
 * appended only when they are non-empty. The Unix-seconds timestamp is formatted in a short and a
 * long date pattern. observationInfo pairs string resource ids with the name and the short
 * timestamp to build a detail list.
 */
package ch.quadevel.android.models.apiResponses

import ch.quadevel.android.R

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date

data class Observation(
    val lastUpdate: Long?,

    val observationName: String?,

    @SerializedName("temp")
    private val tempValue: String?,

    @SerializedName("temp_unit")
    private val tempUnitValue: String?,

    @SerializedName("symb")
    val symbol: String?,

    @SerializedName("txt")
    private val txt: String?,

    private val winddir: String?,

    private val winddirUnit: String?,

    private val windforce: String?,

    private val windforceUnit: String?,

    private val hum: String?,

    private val humUnit: String?,

    val moonPhase: String?
) {

    // lastUpdate is given in seconds
    private val lastUpdateTextShort: String?
        get() {
            var result: String? = null
            this.lastUpdate?.let {
                try {
                    // Any formatting exception is swallowed and leaves the result null, the same
                    // as a missing lastUpdate.
                    val sdf = SimpleDateFormat("dd.MM.yy, HH:mm")
                    // Seconds are multiplied by 1000 to get the milliseconds Date expects, so
                    // 1700000000 becomes 1700000000000.
                    result = sdf.format(Date(it * 1000))
                } catch (_: Exception) {
                }
            }

            return result
        }

    val fullHumidity: String?
        get() = this.hum?.let {
            if (it.isNotEmpty()) {
                this.hum + this.humUnit
            } else null
        }

    val fullTemperature: String
        get() = this.temp.toString() + this.tempUnit

    val fullWindForce: String?
        get() = this.windforce?.let {
            if (it.isNotEmpty()) {
                this.windforce + windforceUnit
            } else null
        }

    val lastUpdateText: String?
        get() {
            var result: String? = null
            this.lastUpdate?.let {
                try {
                    val sdf = SimpleDateFormat("dd. MMMM yyyy, HH:mm")
                    result = sdf.format(Date(it * 1000))
                } catch (_: Exception) {
                }
            }
            return result
        }

    val observationInfo: List<Pair<Int, String>>
        get() {
            val result = ArrayList<Pair<Int, String>>()
            // Entries are added only for a non-empty name and a timestamp that formatted, so the
            // list can be empty.
            if (!observationName.isNullOrEmpty()) {
                result.add(
                    Pair(
                        R.string.detail_observation_name,
                        observationName
                    )
                )
            }
            lastUpdateTextShort?.let {
                result.add(
                    Pair(
                        R.string.detail_observation_last_update,
                        it
                    )
                )
            }
            return result
        }

    /**
     * Null or empty text gives 0, while non-numeric text makes toInt throw NumberFormatException.
     */
    val temp: Int get() = this.tempValue?.let {
        if (it.isNotEmpty()) {
            it.toInt()
        } else 0
    } ?: 0

    /**
     * Both °C and null collapse to a bare degree sign, and any other unit string passes through
     * unchanged.
     */
    val tempUnit: String get() = if (this.tempUnitValue != null && this.tempUnitValue != "°C") {
        this.tempUnitValue
    } else "°"

    /**
     * The placeholder texts keine Meldung and - become null, the same as a missing text.
     */
    val text: String? get() = if (this.txt == "keine Meldung" || this.txt == "-") {
        null
    } else this.txt
}
