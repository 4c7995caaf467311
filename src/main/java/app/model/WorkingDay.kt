package app.model

import com.google.gson.annotations.SerializedName

/**
 * One row of tWorkingDays: the working days of each month of an academic year (June to May), and the
 * dates and message printed on the report card. JSON keys follow the table's columns.
 */
data class WorkingDay(
    @SerializedName("id") var id: String = "",
    @SerializedName("year") var year: Byte = 3,
    @SerializedName("jun") var jun: Double? = null,
    @SerializedName("jul") var jul: Double? = null,
    @SerializedName("aug") var aug: Double? = null,
    @SerializedName("sep") var sep: Double? = null,
    @SerializedName("oct") var oct: Double? = null,
    @SerializedName("nov") var nov: Double? = null,
    @SerializedName("dec") var dec: Double? = null,
    @SerializedName("jan") var jan: Double? = null,
    @SerializedName("feb") var feb: Double? = null,
    @SerializedName("mar") var mar: Double? = null,
    @SerializedName("apr") var apr: Double? = null,
    @SerializedName("may") var may: Double? = null,
    @SerializedName("diwaliDate") var diwaliDate: String? = null,
    @SerializedName("cardMsg") var cardMessage: String? = null,
    @SerializedName("resultDate") var resultDate: String? = null,
    @SerializedName("cardDate") var cardAgeDate: String? = null
)
