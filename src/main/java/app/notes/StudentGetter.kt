/*
 * Holds one lambda for each exported student column; each lambda returns its field boxed as Any?,
 * so a missing value reaches the exporter as null. Not every Student field has a getter: div, the
 * roll numbers, gender, castId, regNo and motherWork have none.
 */
package app.notes

import app.model.Student

/**
 * The student export's column getters, one per spreadsheet column (ExcelExportTask pairs them
 * with the column names).
 */
object StudentGetter {
    /**
     * Returns the record's own key, not the student code at studentCode.
     */
    @JvmField val studentRecordId: (Student) -> Any? = { it.id }
    @JvmField val studentName: (Student) -> Any? = { it.name }
    /**
     * The byte is returned boxed, so the cell holds a number rather than text.
     */
    @JvmField val standard: (Student) -> Any? = { it.std }
    @JvmField val studentYear: (Student) -> Any? = { it.year }
    @JvmField val fatherName: (Student) -> Any? = { it.fatherName }
    @JvmField val fatherPhone: (Student) -> Any? = { it.fatherPhone }
    @JvmField val fatherWork: (Student) -> Any? = { it.fatherWork }
    @JvmField val motherName: (Student) -> Any? = { it.motherName }
    @JvmField val motherPhone: (Student) -> Any? = { it.motherPhone }
    @JvmField val motherTongue: (Student) -> Any? = { it.motherTongue }
    @JvmField val medium: (Student) -> Any? = { it.medium }
    @JvmField val birthDate: (Student) -> Any? = { it.birthDate }
    @JvmField val address: (Student) -> Any? = { it.address }
    /**
     * The four weight and height getters return null when the semester's value was never recorded.
     */
    @JvmField val weightSem1: (Student) -> Any? = { it.weightSem1 }
    @JvmField val heightSem1: (Student) -> Any? = { it.heightSem1 }
    @JvmField val weightSem2: (Student) -> Any? = { it.weightSem2 }
    @JvmField val heightSem2: (Student) -> Any? = { it.heightSem2 }
    /**
     * Reads studentID, which is a separate field from the record id above.
     */
    @JvmField val studentCode: (Student) -> Any? = { it.studentID }
    @JvmField val minority: (Student) -> Any? = { it.minority }
    @JvmField val adhaar: (Student) -> Any? = { it.adhaar }
    @JvmField val birthPlace: (Student) -> Any? = { it.birthPlace }
    /**
     * Reads the cast text field, not castId.
     */
    @JvmField val caste: (Student) -> Any? = { it.cast }
    @JvmField val religion: (Student) -> Any? = { it.religion }
    @JvmField val account: (Student) -> Any? = { it.account }
    @JvmField val branch: (Student) -> Any? = { it.branch }
    /**
     * The property really is named IFSC in upper case; the getter reads it under that name.
     */
    @JvmField val ifscCode: (Student) -> Any? = { it.IFSC }
    @JvmField val admissionDate: (Student) -> Any? = { it.admissionDate }
    @JvmField val bloodGroup: (Student) -> Any? = { it.bloodGroup }
}
