/*
 * Holds one allotment record that Gson fills from JSON keys and that Android can hand between
 * components as a Parcelable. The copy constructor derives a record for another subject from an
 * existing one. writeToParcel flattens every field in a fixed order, encoding each nullable byte
 * as a presence flag followed by its value.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; the JSON key
 * classId maps to stdDivId and sub maps to subjectId.
 */
data class Allotment(
    @SerializedName("id") var id: String = "",
    @SerializedName("classId") var stdDivId: String = "",
    @SerializedName("year") var year: Byte = 1,
    @SerializedName("sem") var sem: Byte = 1,
    @SerializedName("std") var std: Byte = 1,
    @SerializedName("div") var div: Byte = 1,
    @SerializedName("sub") var subjectId: Byte = 1,
    @SerializedName("fe1") var fe1: Byte? = null,
    @SerializedName("fe2") var fe2: Byte? = null,
    @SerializedName("fe3") var fe3: Byte? = null,
    @SerializedName("fe4") var fe4: Byte? = null,
    @SerializedName("fe5") var fe5: Byte? = null,
    @SerializedName("fe6") var fe6: Byte? = null,
    @SerializedName("fe7") var fe7: Byte? = null,
    @SerializedName("fe8") var fe8: Byte? = null,
    @SerializedName("se1") var se1: Byte? = null,
    @SerializedName("se2") var se2: Byte? = null,
    @SerializedName("se3") var se3: Byte? = null
) : Parcelable {
    /**
     * Keeps all class, term and fe/se values of source but swaps in newId and subjectId; a source
     * with subjectId 3 and fe1 7 yields a copy with the given id and subject and fe1 still 7.
     */
    constructor(source: Allotment, newId: String, subjectId: Byte) : this(
        newId,
        source.stdDivId,
        source.year,
        source.sem,
        source.std,
        source.div,
        subjectId,
        source.fe1,
        source.fe2,
        source.fe3,
        source.fe4,
        source.fe5,
        source.fe6,
        source.fe7,
        source.fe8,
        source.se1,
        source.se2,
        source.se3
    )

    override fun toString(): String {
        return "Talvivia(id=$id, stdDivId=$stdDivId, year=$year, sem=$sem, std=$std, div=$div, " +
            "subjectId=$subjectId, fe1=$fe1, fe2=$fe2, fe3=$fe3, fe4=$fe4, fe5=$fe5, fe6=$fe6, " +
            "fe7=$fe7, fe8=$fe8, se1=$se1, se2=$se2, se3=$se3)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id and stdDivId as strings, then five bytes, then the eleven optional bytes; any
     * reader has to consume the values in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(stdDivId)
        writeByte(year)
        writeByte(sem)
        writeByte(std)
        writeByte(div)
        writeByte(subjectId)
        // A null is written as the int 0 alone and a value as the int 1 followed by the byte, so
        // fe1 = 5 produces 1 then 5; each later optional field repeats this pattern.
        if (fe1 == null) writeInt(0) else {
            writeInt(1)
            writeByte(fe1!!)
        }
        if (fe2 == null) writeInt(0) else {
            writeInt(1)
            writeByte(fe2!!)
        }
        if (fe3 == null) writeInt(0) else {
            writeInt(1)
            writeByte(fe3!!)
        }
        if (fe4 == null) writeInt(0) else {
            writeInt(1)
            writeByte(fe4!!)
        }
        if (fe5 == null) writeInt(0) else {
            writeInt(1)
            writeByte(fe5!!)
        }
        if (fe6 == null) writeInt(0) else {
            writeInt(1)
            writeByte(fe6!!)
        }
        if (fe7 == null) writeInt(0) else {
            writeInt(1)
            writeByte(fe7!!)
        }
        if (fe8 == null) writeInt(0) else {
            writeInt(1)
            writeByte(fe8!!)
        }
        if (se1 == null) writeInt(0) else {
            writeInt(1)
            writeByte(se1!!)
        }
        if (se2 == null) writeInt(0) else {
            writeInt(1)
            writeByte(se2!!)
        }
        if (se3 == null) writeInt(0) else {
            writeInt(1)
            writeByte(se3!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Allotment> = AllotmentCreator()
    }
}
