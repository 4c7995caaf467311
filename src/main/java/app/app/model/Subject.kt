/*
 * Subject record whose fields map to short JSON keys through Gson annotations and which can also
 * be written to and rebuilt from an Android Parcel. writeToParcel and the CREATOR's
 * createFromParcel must handle the same fields in the same order. Each nullable number is sent as
 * an int flag, 0 for null and 1 for present, followed by its value only when present.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Subject(
        @SerializedName("id")
        var id: Int = 1,
        @SerializedName("year")
        var year: Byte = 3,
        @SerializedName("std")
        var std: Byte = 1,
        @SerializedName("div")
        var div: Byte = 1,
        @SerializedName("code")
        var subjectCode: Byte = 1,
        @SerializedName("fe")
        var formative: Byte? = null,
        @SerializedName("se")
        var summative: Byte? = null,
        @SerializedName("regular")
        var subjectRegular: String? = null,
        @SerializedName("long")
        var subjectLong: String? = null,
        @SerializedName("short")
        var subjectShort: String? = null,
        @SerializedName("teacher")
        var teacherId: Int? = null,
        @SerializedName("applicable")
        var isApplicable: Boolean = true,
        @SerializedName("link")
        var noteLink: String? = null,
        @SerializedName("medium")
        var noteMedium: Byte? = 1
) : Parcelable {
    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeByte(year)
        out.writeByte(std)
        out.writeByte(div)
        out.writeByte(subjectCode)
        // Nullable bytes are written as a presence flag followed by the value
        if (formative == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeByte(formative!!)
        }
        if (summative == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeByte(summative!!)
        }
        // Strings need no flag, since writeString accepts null and readString gives null back.
        out.writeString(subjectRegular)
        out.writeString(subjectLong)
        out.writeString(subjectShort)
        // teacherId uses the same flag scheme but writes its value with writeInt, so the reader
        // must read an int here rather than a byte.
        if (teacherId == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(teacherId!!)
        }
        // The Boolean travels as an int, and any nonzero value is read back as true.
        out.writeInt(if (isApplicable) 1 else 0)
        out.writeString(noteLink)
        if (noteMedium == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeByte(noteMedium!!)
        }
    }

    /**
     * Android finds this object by the name CREATOR when it rebuilds a Subject from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Subject> {
        override fun createFromParcel(parcel: Parcel): Subject {
            // Kotlin evaluates named arguments in the order they are written, so the reads run in
            // the same order as the writes. Reordering them would shift every field that follows.
            return Subject(
                    id = parcel.readInt(),
                    year = parcel.readByte(),
                    std = parcel.readByte(),
                    div = parcel.readByte(),
                    subjectCode = parcel.readByte(),
                    formative = if (parcel.readInt() != 0) parcel.readByte() else null,
                    summative = if (parcel.readInt() != 0) parcel.readByte() else null,
                    subjectRegular = parcel.readString(),
                    subjectLong = parcel.readString(),
                    subjectShort = parcel.readString(),
                    teacherId = if (parcel.readInt() != 0) parcel.readInt() else null,
                    isApplicable = parcel.readInt() != 0,
                    noteLink = parcel.readString(),
                    noteMedium = if (parcel.readInt() != 0) parcel.readByte() else null
            )
        }

        /**
         * Returns an array of nulls of the requested size, for Android to fill.
         */
        override fun newArray(size: Int): Array<Subject?> {
            return arrayOfNulls(size)
        }
    }
}
