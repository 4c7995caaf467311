/*
 * Rebuilds the app's model objects from Parcels, one creator per model class, each one passing its
 * reads straight into the class constructor. Null strings are replaced with defaults only where
 * the constructor needs a non-null value; everywhere else the null is passed on. Nullable numbers
 * use the two private helpers. Each newArray gives Parcel the typed array it needs to read arrays
 * of that class.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

// Parcelable creators: each reads the fields back in the order its class's writeToParcel wrote them.
// A nullable number was written as a 0/1 flag followed by the value when the flag is 1.

private fun Parcel.readNullableByte(): Byte? = if (readInt() == 0) null else readByte()

/**
 * Example: the ints 1 then 42 give 42, while a 0 gives null and reads no value after the flag, so
 * the next read starts right after the flag.
 */
private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

/**
 * Reads five bytes and then three strings; a null first string becomes "-" and a null second or
 * third string becomes "".
 */
class SettingCreator : Parcelable.Creator<Setting> {
    // Moving any read shifts every later field, because Parcel reads by position only.
    override fun createFromParcel(parcel: Parcel): Setting = Setting(
        parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte(),
        parcel.readString() ?: "-", parcel.readString() ?: "", parcel.readString() ?: ""
    )

    // The array starts with every slot null; Parcel fills it when it reads a typed array.
    override fun newArray(size: Int): Array<Setting?> = arrayOfNulls(size)
}

/**
 * Reads a required id string, three bytes, a nullable string, two nullable ints and a final
 * nullable string.
 */
class StdCreator : Parcelable.Creator<Std> {
    override fun createFromParcel(parcel: Parcel): Std = Std(
        parcel.readString() ?: "", parcel.readByte(), parcel.readByte(), parcel.readByte(),
        parcel.readString(), parcel.readNullableInt(), parcel.readNullableInt(), parcel.readString()
    )

    override fun newArray(size: Int): Array<Std?> = arrayOfNulls(size)
}

/**
 * Both strings are required, so a null one becomes "".
 */
class CastCreator : Parcelable.Creator<Cast> {
    override fun createFromParcel(parcel: Parcel): Cast =
        Cast(parcel.readInt(), parcel.readString() ?: "", parcel.readString() ?: "")

    override fun newArray(size: Int): Array<Cast?> = arrayOfNulls(size)
}

class GenderCreator : Parcelable.Creator<Gender> {
    /**
     * Unlike Cast, Gender keeps null strings as they are.
     */
    override fun createFromParcel(parcel: Parcel): Gender =
        Gender(parcel.readInt(), parcel.readString(), parcel.readString())

    override fun newArray(size: Int): Array<Gender?> = arrayOfNulls(size)
}

class SubstituteCreator : Parcelable.Creator<Substitute> {
    /**
     * The last field is a flag-prefixed nullable byte, read by readNullableByte.
     */
    override fun createFromParcel(parcel: Parcel): Substitute =
        Substitute(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readNullableByte())

    override fun newArray(size: Int): Array<Substitute?> = arrayOfNulls(size)
}

class NotesCreator : Parcelable.Creator<Notes> {
    /**
     * The first and sixth strings fall back to ""; the rest of the nullable fields stay null.
     */
    override fun createFromParcel(parcel: Parcel): Notes = Notes(
        parcel.readString() ?: "", parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readByte(),
        parcel.readString() ?: "", parcel.readNullableByte(), parcel.readString()
    )

    override fun newArray(size: Int): Array<Notes?> = arrayOfNulls(size)
}

class AllotmentCreator : Parcelable.Creator<Allotment> {
    /**
     * Two required strings and five bytes come first, then eleven flag-prefixed nullable bytes in
     * a fixed order.
     */
    override fun createFromParcel(parcel: Parcel): Allotment = Allotment(
        parcel.readString() ?: "", parcel.readString() ?: "", parcel.readByte(), parcel.readByte(),
        parcel.readByte(), parcel.readByte(), parcel.readByte(),
        parcel.readNullableByte(), parcel.readNullableByte(), parcel.readNullableByte(), parcel.readNullableByte(),
        parcel.readNullableByte(), parcel.readNullableByte(), parcel.readNullableByte(), parcel.readNullableByte(),
        parcel.readNullableByte(), parcel.readNullableByte(), parcel.readNullableByte()
    )

    override fun newArray(size: Int): Array<Allotment?> = arrayOfNulls(size)
}

/** The creator of [Student] (the decompiled sources name it AttendanceFragment). */
class AttendanceFragment : Parcelable.Creator<Student> {
    /**
     * Named arguments are evaluated in the order they are written, so this list is also the read
     * order and must match the write order.
     */
    override fun createFromParcel(parcel: Parcel): Student = Student(
        id = parcel.readString() ?: "",
        name = parcel.readString() ?: "",
        std = parcel.readByte(),
        div = parcel.readByte(),
        rollNoSem1 = parcel.readNullableByte(),
        rollNoSem2 = parcel.readNullableByte(),
        gender = parcel.readString(),
        castId = parcel.readString(),
        regNo = parcel.readString() ?: "",
        year = parcel.readByte(),
        fatherName = parcel.readString(),
        fatherPhone = parcel.readString(),
        fatherWork = parcel.readString(),
        motherName = parcel.readString(),
        motherPhone = parcel.readString(),
        motherWork = parcel.readString(),
        motherTongue = parcel.readString(),
        medium = parcel.readString(),
        birthDate = parcel.readString(),
        address = parcel.readString(),
        weightSem1 = parcel.readNullableInt(),
        heightSem1 = parcel.readNullableInt(),
        weightSem2 = parcel.readNullableInt(),
        heightSem2 = parcel.readNullableInt(),
        studentID = parcel.readString(),
        minority = parcel.readString(),
        adhaar = parcel.readString(),
        birthPlace = parcel.readString(),
        cast = parcel.readString(),
        religion = parcel.readString(),
        account = parcel.readString(),
        branch = parcel.readString(),
        IFSC = parcel.readString(),
        admissionDate = parcel.readString(),
        bloodGroup = parcel.readString()
    )

    /**
     * Same null-filled array allocation as the other creators.
     */
    override fun newArray(size: Int): Array<Student?> = arrayOfNulls(size)
}
