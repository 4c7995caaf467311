/*
 * Holds an entry's attendance values, keyed by id, year, std and div, with one nullable Double for
 * each of twelve months from June through May. Gson maps it to and from JSON through the
 * SerializedName keys, and Android passes it between components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and the private Parcel constructor reads them back in that
 * same order, so both must change together. The second public constructor copies every value under
 * a new id.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A null month means no value was recorded, which is kept distinct from 0.0 both in JSON and in
 * the parcel.
 */
data class Attendance(
    @SerializedName("id") var id: String = "",
    @SerializedName("year") var year: Byte = 3,
    @SerializedName("std") var std: Byte = 1,
    @SerializedName("div") var div: Byte = 1,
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
    @SerializedName("may") var may: Double? = null
) : Parcelable {
    // Reads the fields in the order writeToParcel writes them
    private constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readByte(),
        source.readByte(),
        source.readByte(),
        intToDouble(source.readInt(), source),
        intToDouble(source.readInt(), source),
        intToDouble(source.readInt(), source),
        intToDouble(source.readInt(), source),
        intToDouble(source.readInt(), source),
        intToDouble(source.readInt(), source),
        intToDouble(source.readInt(), source),
        intToDouble(source.readInt(), source),
        intToDouble(source.readInt(), source),
        intToDouble(source.readInt(), source),
        intToDouble(source.readInt(), source),
        intToDouble(source.readInt(), source)
    )


    /**
     * Returns 0 because the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents() = 0

    /**
     * Each month is written as an int flag, followed by the double only when the flag is 1. For
     * example, jun = null and jul = 95.5 produce 0, then 1 and 95.5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeByte(year)
        dest.writeByte(std)
        dest.writeByte(div)
        if (jun == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(jun!!)
        }
        if (jul == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(jul!!)
        }
        if (aug == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(aug!!)
        }
        if (sep == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(sep!!)
        }
        if (oct == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(oct!!)
        }
        if (nov == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(nov!!)
        }
        if (dec == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(dec!!)
        }
        if (jan == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(jan!!)
        }
        if (feb == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(feb!!)
        }
        if (mar == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(mar!!)
        }
        if (apr == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(apr!!)
        }
        // Months must be written in constructor-parameter order, from jun to may, or the reader
        // will assign values to the wrong month.
        if (may == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(may!!)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Android
     * framework looks up when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<Attendance> {
        override fun createFromParcel(parcel: Parcel): Attendance = Attendance(parcel)

        override fun newArray(size: Int): Array<Attendance?> = arrayOfNulls(size)

        // A leading 1 marks a present value, anything else a null one
        private fun intToDouble(int: Int, parcel: Parcel): Double? {
            // A 0 flag returns null without reading a double, so the next readInt call lands on
            // the following month's flag.
            return when (int) {
                1 -> parcel.readDouble()
                else -> null
            }
        }
    }

    /**
     * Copies year, std, div and all twelve months, and replaces only the id.
     */
    constructor(source: Attendance, newId: String) : this(
        newId,
        source.year,
        source.std,
        source.div,
        source.jun,
        source.jul,
        source.aug,
        source.sep,
        source.oct,
        source.nov,
        source.dec,
        source.jan,
        source.feb,
        source.mar,
        source.apr,
        source.may
    )
}
