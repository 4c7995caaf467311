/*
 * Holds a cast entry with a numeric id, a code and a label, filled from JSON by Gson and passed
 * between Android components as a Parcelable.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Cast(
    @SerializedName("id") var id: Int = 1,
    @SerializedName("cast") var castCode: String = "GEN",
    @SerializedName("label") var castLabel: String = "GEN"
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, code and label in this order, which the reading side must follow.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(castCode)
        writeString(castLabel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cast> = CastCreator()
    }
}
