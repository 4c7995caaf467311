package app.model

import android.os.Parcel
import android.os.Parcelable

data class Student(

        @n8.b_2("id")
        var id: String = "",

        @n8.b_2("name")
        var name: String = "",

        @n8.b_2("std")
        var std: Byte = 1,

        @n8.b_2("div")
        var div: Byte = 1,

        @n8.b_2("roll1")
        var rollNoSem1: Byte? = null,

        @n8.b_2("roll2")
        var rollNoSem2: Byte? = null,

        @n8.b_2("gender")
        var gender : String?= null,

        @n8.b_2("category")
        var castId : String? = null,

        @n8.b_2("reg")
        var regNo : String = "",

        @n8.b_2("year")
        var year : Byte = 3,

        @n8.b_2("fName")
        var fatherName: String? = null,

        @n8.b_2("fPhone")
        var fatherPhone: String? = null,

        @n8.b_2("fWork")
        var fatherWork: String? = null,

        @n8.b_2("mName")
        var motherName: String? = null,

        @n8.b_2("mPhone")
        var motherPhone: String? = null,

        @n8.b_2("mWork")
        var motherWork: String? = null,

        @n8.b_2("tongue")
        var motherTongue: String? = null,

        @n8.b_2("medium")
        var medium: String? = null,

        @n8.b_2("dob")
        var birthDate : String? = null,

        @n8.b_2("address")
        var address : String? = null,

        @n8.b_2("weight1")
        var weightSem1: Int? = null,

        @n8.b_2("height1")
        var heightSem1: Int? = null,

        @n8.b_2("weight2")
        var weightSem2: Int? = null,

        @n8.b_2("height2")
        var heightSem2: Int? = null,

        @n8.b_2("saralId")
        var studentID : String? = null,

        @n8.b_2("minority")
        var minority : String? = null,

        @n8.b_2("uid")
        var adhaar : String? = null,

        @n8.b_2("birthPlace")
        var birthPlace : String?= null,

        @n8.b_2("cast")
        var cast : String? = null,

        @n8.b_2("religion")
        var religion : String? = null,

        @n8.b_2("account")
        var account : String? = null,

        @n8.b_2("branch")
        var branch : String? = null,

        @n8.b_2("ifsc")
        var IFSC : String? = null,

        @n8.b_2("doa")
        var admissionDate : String? = null,

        @n8.b_2("blood")
        var bloodGroup : String? = null

) : Parcelable {

    // 0 means the parcel carries no file descriptors.
    override fun describeContents() = 0

    // Parcel data has no field names, so the reading side must take values in exactly this order
    // and with the same types. Adding, removing or reordering a write shifts every later field.
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(id)
        out.writeString(name)
        out.writeByte(std)
        out.writeByte(div)

        // A nullable Byte is written as an Int flag (0 = null, 1 = present), followed by the byte
        // only when the flag is 1. A null takes 4 bytes and a value takes 8.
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

        // The same flag scheme applies to nullable Ints: 0 for null, or 1 followed by the value.
        // The reader has to check the flag before reading the value.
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


        // writeString accepts null, so these nullable Strings need no presence flag.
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

    // Android looks up a static field named CREATOR on Parcelable classes. @JvmField exposes it as
    // a plain static field rather than a getter, and renaming it breaks unparcelling.
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Student> = AttendanceFragment()
    }

}
