/*
 * Gson-mapped record that also travels between Android components as a Parcelable; writeToParcel
 * emits its fields in a fixed order that StdCreator must read back identically, including the
 * flag-prefixed nullable ints.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The JSON key label maps onto divLetter, unlike the other properties, whose names match their
 * keys.
 */
data class Std(@SerializedName("id")        var id:String= "",
               @SerializedName("year")      var year:Byte= 3,
               @SerializedName("std")       var std:Byte= 1,
               @SerializedName("div")       var div:Byte= 1,
               @SerializedName("label")     var divLetter:String?= null,
               @SerializedName("teacher1")  var teacher1:Int?= null,
               @SerializedName("teacher2")  var teacher2:Int?= null,
               @SerializedName("info")      var info:String?= null): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeByte(year)
        out.writeByte(std)
        out.writeByte(div)
        out.writeString(divLetter)
        // nullable ints are written as a presence flag (0/1) followed by the value
        val teacher1 = this.teacher1
        if(teacher1==null){
            out.writeInt(0)
        }else {
            out.writeInt(1)
            out.writeInt(teacher1)
        }
        // Copied into a local so the null check below can smart-cast it to Int, which Kotlin
        // refuses for a mutable property.
        val teacher2 = this.teacher2
        // Example: teacher1 null and teacher2 7 write the ints 0, 1, 7 in sequence.
        if(teacher2==null){
            out.writeInt(0)
        }else {
            out.writeInt(1)
            out.writeInt(teacher2)
        }
        out.writeString(info)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Std> = StdCreator()
    }
}
