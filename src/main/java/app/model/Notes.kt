/*
 * Represents one note about a student, located by year, std, div and sem bytes and an optional
 * subject. Gson fills it from JSON, and writeToParcel flattens it field by field for Android.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * studentId is the only property without a default, so every construction must supply it.
 */
data class Notes(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("year")
    var year: Byte = 1,
    @SerializedName("std")
    var std: Byte = 1,
    @SerializedName("div")
    var div: Byte = 1,
    @SerializedName("sem")
    var sem: Byte = 1,
    @SerializedName("studentId")
    var studentId: String,
    @SerializedName("sub")
    var subjectId: Byte? = null,
    @SerializedName("note")
    var note: String? = null
): Parcelable{
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<Notes> = NotesCreator()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeByte(this.year)
        out.writeByte(this.std)
        out.writeByte(this.div)
        out.writeByte(this.sem)
        out.writeString(this.studentId)
        // Parcel.writeByte takes a primitive byte, so an int flag comes first. The value 0 means
        // subjectId is null and no byte follows. The value 1 means the byte follows; for example,
        // subjectId 3 writes 1 and then 3.
        if (this.subjectId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeByte(this.subjectId!!)
        }
        out.writeString(this.note)
    }
}
