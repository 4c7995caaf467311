/*
 * Carries an id and six nullable default text values that Gson maps from JSON and Android passes
 * as a Parcelable; writeToParcel and CREATOR.createFromParcel must list the fields in the same
 * order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DefaultValues(
        @SerializedName("id") var id: Int = 1,
        @SerializedName("tongue") var motherTongue: String? = null,
        @SerializedName("medium") var medium: String? = null,
        @SerializedName("address") var address: String? = null,
        @SerializedName("fWork") var fatherWork: String? = null,
        @SerializedName("mWork") var motherWork: String? = null,
        @SerializedName("cast") var cast: String? = null

) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id first, then the six strings in constructor order; nulls are written as they are,
     * since every string property is nullable.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(id)
        out.writeString(motherTongue)
        out.writeString(medium)
        out.writeString(address)
        out.writeString(fatherWork)
        out.writeString(motherWork)
        out.writeString(cast)
    }


    companion object CREATOR : Parcelable.Creator<DefaultValues> {
        /**
         * Arguments are positional, so each readString lands in the property at that position;
         * reordering either side silently swaps values such as motherWork and cast.
         */
        override fun createFromParcel(parcel: Parcel): DefaultValues = DefaultValues(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int): Array<DefaultValues?> = arrayOfNulls(size)
    }
}
