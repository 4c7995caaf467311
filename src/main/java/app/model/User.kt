/*
 * Describes a user profile of an integer id and seven optional strings, which Gson maps from JSON
 * keys and Android moves between components as a Parcelable.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class User(
        @SerializedName("id") var id: Int = 1,
        @SerializedName("name") var name: String? = null,
        @SerializedName("phone") var phone: String? = null,
        @SerializedName("email") var email: String? = null,
        @SerializedName("district") var district: String? = null,
        @SerializedName("block") var block: String? = null,
        @SerializedName("other") var other: String? = null,
        @SerializedName("note") var note: String? = null

) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, then name, phone, email, district, block, other and note; this sequence is the
     * parcel layout that CREATOR relies on.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(phone)
        out.writeString(email)
        out.writeString(district)
        out.writeString(block)
        out.writeString(other)
        out.writeString(note)
    }


    companion object CREATOR : Parcelable.Creator<User> {
        /**
         * Reads eight values positionally in the written order; a string written as null reads
         * back as null, which matches the nullable properties.
         */
        override fun createFromParcel(parcel: Parcel): User = User(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
