/*
 * Carries five byte-sized selectors and three text labels as an Android Parcelable: writeToParcel
 * flattens the fields in a fixed order and the CREATOR rebuilds them, so both sides must agree on
 * that order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Setting( var year: Byte = 3,
                    var sem: Byte = 1,
                    var std: Byte= 1,
                    var div:Byte= 1,
                    var sub:Byte= 1,
                    var divLetter:String= "-",
                    var teacher1:String= "Teacher of First Sem",
                    var teacher2:String= "Teacher of Second Sem"): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the wire format, five bytes then three strings, and SettingCreator has to read
     * them back in exactly this sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeByte(year)
        out.writeByte(sem)
        out.writeByte(std)
        out.writeByte(div)
        out.writeByte(sub)
        out.writeString(divLetter)
        out.writeString(teacher1)
        out.writeString(teacher2)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Setting> = SettingCreator()
    }
}
