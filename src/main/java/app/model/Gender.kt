/*
 * Represents one gender record that Gson fills from the JSON keys id, code and label, and that can
 * be written into an Android Parcel.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Gender(
    @SerializedName("id")
    var id: Int = 1,
    @SerializedName("code")
    var genderCode: String? = null,
    @SerializedName("label")
    var genderLabel: String? = null
): Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<Gender> = GenderCreator()
    }

    override fun describeContents(): Int = 0
    /**
     * Writes id, code and label in that order; Parcel stores no field names, so the reader behind
     * CREATOR must read the values back in the same sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeString(this.genderCode)
        out.writeString(this.genderLabel)
    }
}
