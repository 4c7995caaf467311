/*
 * Models one entry with a one-byte code and four optional text forms, parceled for passing between
 * Android components and mapped from JSON by Gson.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * id has no default, so every constructor call must pass it. The JSON keys "code", "regular",
 * "long", "short" and "category" map to the peldevan-prefixed properties.
 */
data class Peldevan(
        @SerializedName("id") var id: Int,
        @SerializedName("code") var peldevanCode: Byte = 1,
        @SerializedName("regular") var peldevanRegular: String? = null,
        @SerializedName("long") var peldevanLong: String? = null,
        @SerializedName("short") var peldevanShort: String? = null,
        @SerializedName("category") var peldevanCategory: String? = null

) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is id, code byte, then the regular, long, short and category strings; createFromParcel
     * reads back in exactly this order.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(id)
        out.writeByte(peldevanCode)
        out.writeString(peldevanRegular)
        out.writeString(peldevanLong)
        out.writeString(peldevanShort)
        out.writeString(peldevanCategory)
    }


    companion object CREATOR : Parcelable.Creator<Peldevan> {
        /**
         * Every property, id included, is passed positionally, so the constructor defaults never
         * apply here; a code written as 5 reads back as 5.
         */
        override fun createFromParcel(parcel: Parcel): Peldevan = Peldevan(
                parcel.readInt(),
                parcel.readByte(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        /**
         * Returns an array of the requested size holding only nulls, for the caller to fill.
         */
        override fun newArray(size: Int): Array<Peldevan?> = arrayOfNulls(size)
    }
}
