/*
 * Holds a substitute entry with an id, optional male and female strings and an optional medium
 * byte, filled by Gson and passed between components as a Parcelable.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Substitute(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("male") var male: String? = null,
    @SerializedName("female") var female: String? = null,
    @SerializedName("medium") var medium: Byte? = 1
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The male and female strings may be null here; medium is written as the flag 0 alone when
     * null, else as flag 1 then the byte, so the default 1 gives 1 then 1.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(male)
        writeString(female)
        if (medium == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeByte(medium!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Substitute> = SubstituteCreator()
    }
}
