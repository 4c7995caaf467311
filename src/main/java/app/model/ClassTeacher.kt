/*
 * Holds a teacher record that Gson fills from JSON and that Android passes between components as a
 * Parcelable, written in writeToParcel and rebuilt by CREATOR.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClassTeacher(
        @SerializedName("id") var id: Int = 1,
        @SerializedName("name") var name: String = "",
        @SerializedName("year")var year: Byte = 3,
        @SerializedName("gender") var gender: Byte = 1

) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeByte(year)
        out.writeByte(gender)
    }


    companion object CREATOR : Parcelable.Creator<ClassTeacher> {
        /**
         * Reads id, name, year and gender in the order writeToParcel wrote them; a null name
         * becomes an empty string to fit the non-null property.
         */
        override fun createFromParcel(parcel: Parcel): ClassTeacher = ClassTeacher(
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readByte(),
                parcel.readByte()
        )

        override fun newArray(size: Int): Array<ClassTeacher?> = arrayOfNulls(size)
    }
}
