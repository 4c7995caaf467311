/*
 * Holds one student's record as a Gson-mapped data class that can also be passed between Android
 * components as a Parcelable. JSON keys come from the SerializedName annotations, which often
 * differ from the property names, such as roll1 for rollNoSem1. writeToParcel flattens the fields
 * in a fixed order, and the companion CREATOR turns a parcel back into a Student, so the two must
 * agree field for field.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON keep these defaults, such as year 3 and std 1.
 */
data class Student(

        @SerializedName("id")
        var id: String = "",

        @SerializedName("name")
        var name: String = "",

        @SerializedName("std")
        var std: Byte = 1,

        @SerializedName("div")
        var div: Byte = 1,

        @SerializedName("roll1")
        var rollNoSem1: Byte? = null,

        @SerializedName("roll2")
        var rollNoSem2: Byte? = null,

        @SerializedName("gender")
        var gender : String?= null,

        @SerializedName("category")
        var castId : String? = null,

        @SerializedName("reg")
        var regNo : String = "",

        @SerializedName("year")
        var year : Byte = 3,

        @SerializedName("fName")
        var fatherName: String? = null,

        @SerializedName("fPhone")
        var fatherPhone: String? = null,

        @SerializedName("fWork")
        var fatherWork: String? = null,

        @SerializedName("mName")
        var motherName: String? = null,

        @SerializedName("mPhone")
        var motherPhone: String? = null,

        @SerializedName("mWork")
        var motherWork: String? = null,

        @SerializedName("tongue")
        var motherTongue: String? = null,

        @SerializedName("medium")
        var medium: String? = null,

        @SerializedName("dob")
        var birthDate : String? = null,

        @SerializedName("address")
        var address : String? = null,

        @SerializedName("weight1")
        var weightSem1: Int? = null,

        @SerializedName("height1")
        var heightSem1: Int? = null,

        @SerializedName("weight2")
        var weightSem2: Int? = null,

        @SerializedName("height2")
        var heightSem2: Int? = null,

        @SerializedName("saralId")
        var studentID : String? = null,

        @SerializedName("minority")
        var minority : String? = null,

        @SerializedName("uid")
        var adhaar : String? = null,

        @SerializedName("birthPlace")
        var birthPlace : String?= null,

        @SerializedName("cast")
        var cast : String? = null,

        @SerializedName("religion")
        var religion : String? = null,

        @SerializedName("account")
        var account : String? = null,

        @SerializedName("branch")
        var branch : String? = null,

        @SerializedName("ifsc")
        var IFSC : String? = null,

        @SerializedName("doa")
        var admissionDate : String? = null,

        @SerializedName("blood")
        var bloodGroup : String? = null

) : Parcelable {

    // No file descriptors are written, so no special content flags are reported.
    override fun describeContents() = 0

    // The order of these writes is the parcel format, so adding, removing or reordering a write
    // means the reading side must change the same way.
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(id)
        out.writeString(name)
        out.writeByte(std)
        out.writeByte(div)

        // Nullable numbers are written as an Int presence flag, followed by the value only when it
        // is present. For example, rollNoSem1 = 12 writes 1 then 12, while null writes just 0. The
        // !! is needed because a mutable property cannot be smart-cast after the null check.
        if (rollNoSem1 == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeByte(rollNoSem1!!)
        }

        if (rollNoSem2 == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeByte(rollNoSem2!!)
        }

        // writeString accepts null directly, so the nullable strings need no presence flag.
        out.writeString(gender)
        out.writeString(castId)
        out.writeString(regNo)
        out.writeByte(year)

        out.writeString(fatherName)
        out.writeString(fatherPhone)
        out.writeString(fatherWork)

        out.writeString(motherName)
        out.writeString(motherPhone)
        out.writeString(motherWork)

        out.writeString(motherTongue)
        out.writeString(medium)

        out.writeString(birthDate)
        out.writeString(address)

        // This uses the same flag scheme as the roll numbers. The check is written the other way
        // round, but the bytes written are laid out the same.
        if (weightSem1 != null) {
            out.writeInt(1)
            out.writeInt(weightSem1!!)
        } else
            out.writeInt(0)


        if (heightSem1 != null) {
            out.writeInt(1)
            out.writeInt(heightSem1!!)
        } else
            out.writeInt(0)


        if (weightSem2 != null) {
            out.writeInt(1)
            out.writeInt(weightSem2!!)
        } else
            out.writeInt(0)


        if (heightSem2 != null) {
            out.writeInt(1)
            out.writeInt(heightSem2!!)
        } else
            out.writeInt(0)


        // These eleven strings close the parcel, ending with bloodGroup.
        out.writeString(studentID)
        out.writeString(minority)
        out.writeString(adhaar)
        out.writeString(birthPlace)
        out.writeString(cast)
        out.writeString(religion)
        out.writeString(account)
        out.writeString(branch)
        out.writeString(IFSC)
        out.writeString(admissionDate)
        out.writeString(bloodGroup)

    }

    // Android looks up the static CREATOR field by name, which is why JvmField exposes it as a
    // plain field rather than a getter.
    companion object {
        /**
         * The instance assigned here must read values in exactly the order writeToParcel writes
         * them, including each presence flag before its number.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Student> = AttendanceFragment()
    }

}
