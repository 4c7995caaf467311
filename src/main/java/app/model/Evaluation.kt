/*
 * Holds one student's marks record for a subject, with Gson mapping each JSON key to a property
 * and Parcelable letting Android pass it between components. The secondary constructor and
 * writeToParcel must handle fields in exactly the same order, because a parcel carries no field
 * names. Non-null fields are written directly, while each nullable mark (fe1 to fe8, se1 to se3)
 * is written as an int presence flag followed by the byte. CREATOR connects the two by calling the
 * parcel constructor.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. The JSON key
 * "sub" is stored in subjectId.
 */
data class Evaluation(
    @field:SerializedName(value = "id") var id: String = "",
    @field:SerializedName(value = "year") var year: Byte = 3,
    @field:SerializedName(value = "sem") var sem: Byte = 1,
    @field:SerializedName(value = "std") var std: Byte = 1,
    @field:SerializedName(value = "div") var div: Byte = 1,
    @field:SerializedName(value = "sub") var subjectId: Byte = 1,
    @field:SerializedName(value = "studentId") var studentId: String = "",
    @field:SerializedName(value = "fe1") var fe1: Byte? = null,
    @field:SerializedName(value = "fe2") var fe2: Byte? = null,
    @field:SerializedName(value = "fe3") var fe3: Byte? = null,
    @field:SerializedName(value = "fe4") var fe4: Byte? = null,
    @field:SerializedName(value = "fe5") var fe5: Byte? = null,
    @field:SerializedName(value = "fe6") var fe6: Byte? = null,
    @field:SerializedName(value = "fe7") var fe7: Byte? = null,
    @field:SerializedName(value = "fe8") var fe8: Byte? = null,
    @field:SerializedName(value = "se1") var se1: Byte? = null,
    @field:SerializedName(value = "se2") var se2: Byte? = null,
    @field:SerializedName(value = "se3") var se3: Byte? = null
) : Parcelable {
    /**
     * Reads values in writeToParcel's order. For each mark, a flag of 0 yields null without
     * reading a byte, and any other flag reads the byte. For example, flag 1 then 7 gives 7. The
     * !! on readString throws if a null string arrives, but writeToParcel always writes non-null
     * strings for id and studentId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readByte(),
        parcel.readByte(),
        parcel.readByte(),
        parcel.readByte(),
        parcel.readByte(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readByte(),
        if (parcel.readInt() == 0) null else parcel.readByte(),
        if (parcel.readInt() == 0) null else parcel.readByte(),
        if (parcel.readInt() == 0) null else parcel.readByte(),
        if (parcel.readInt() == 0) null else parcel.readByte(),
        if (parcel.readInt() == 0) null else parcel.readByte(),
        if (parcel.readInt() == 0) null else parcel.readByte(),
        if (parcel.readInt() == 0) null else parcel.readByte(),
        if (parcel.readInt() == 0) null else parcel.readByte(),
        if (parcel.readInt() == 0) null else parcel.readByte(),
        if (parcel.readInt() == 0) null else parcel.readByte()
    )

    /**
     * Adding, removing or reordering a write here without the matching change in the parcel
     * constructor shifts every later read and corrupts the restored object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeByte(year)
        parcel.writeByte(sem)
        parcel.writeByte(std)
        parcel.writeByte(div)
        parcel.writeByte(subjectId)
        parcel.writeString(studentId)
        // Nullable marks are written as a presence flag followed by the value
        if (fe1 == null) {
            // For a null fe1 only the int 0 is written. For fe1 = 5, the int 1 and then the byte 5
            // are written.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // !! is needed because a mutable property cannot be smart-cast after the null check,
            // even though the else branch means it is non-null here.
            parcel.writeByte(fe1!!)
        }
        if (fe2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeByte(fe2!!)
        }
        if (fe3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeByte(fe3!!)
        }
        if (fe4 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeByte(fe4!!)
        }
        if (fe5 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeByte(fe5!!)
        }
        if (fe6 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeByte(fe6!!)
        }
        if (fe7 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeByte(fe7!!)
        }
        if (fe8 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeByte(fe8!!)
        }
        // The three se marks follow the eight fe marks and use the same flag-then-byte layout.
        if (se1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeByte(se1!!)
        }
        if (se2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeByte(se2!!)
        }
        if (se3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeByte(se3!!)
        }
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances. newArray returns a null-filled array of
     * the requested size.
     */
    companion object CREATOR : Parcelable.Creator<Evaluation> {
        override fun createFromParcel(parcel: Parcel): Evaluation {
            return Evaluation(parcel)
        }

        override fun newArray(size: Int): Array<Evaluation?> {
            return arrayOfNulls(size)
        }
    }
}
