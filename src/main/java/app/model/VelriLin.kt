/*
 * Pairs an optional note string with an id and std, sem and subject bytes. Gson maps the JSON key
 * "note" to velriLin and "sub" to subjectId. Parcelable writes and reads the fields in one fixed
 * order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VelriLin(
    @field:SerializedName(value = "id") var id: Int = 0,
    @field:SerializedName(value = "std") var std: Byte = 1,
    @field:SerializedName(value = "sem") var sem: Byte = 1,
    @field:SerializedName(value = "sub") var subjectId: Byte = 1,
    @field:SerializedName(value = "note") var velriLin: String? = null
) : Parcelable {
    /**
     * Reads an int, three bytes and then a string, mirroring writeToParcel. No presence flag is
     * needed because writeString and readString carry null themselves.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readByte(),
        parcel.readByte(),
        parcel.readByte(),
        parcel.readString()
    )

    /**
     * The order must match the parcel constructor, or the restored values shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeByte(std)
        parcel.writeByte(sem)
        parcel.writeByte(subjectId)
        parcel.writeString(velriLin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VelriLin> {
        override fun createFromParcel(parcel: Parcel): VelriLin {
            return VelriLin(parcel)
        }

        override fun newArray(size: Int): Array<VelriLin?> {
            return arrayOfNulls(size)
        }
    }
}
