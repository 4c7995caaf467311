/*
 * Groups one whole JSON export into a single Gson-mapped object. It holds an optional exportInfo
 * and one list for each record type, and each list is bound to the JSON key named in its
 * annotation.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only exportInfo is nullable, while each list is declared non-null. Unlike Gender and Notes, this
 * class is not Parcelable. The keys talvivia, velriLin and peldevan are used as they stand, and
 * talvivia holds Allotment records.
 */
data class GreatData (
        @SerializedName("exportInfo")
        val exportInfo: ExportInfo?,
        @SerializedName("attendance")
        val attendance: List<Attendance>,
        @SerializedName("talvivia")
        val talvivia: List<Allotment>,
        @SerializedName("cast")
        val cast: List<Cast>,
        @SerializedName("classTeacher")
        val classTeacher: List<ClassTeacher>,
        @SerializedName("defaultValues")
        val defaultValues: List<DefaultValues>,
        @SerializedName("velriLin")
        val velriLin: List<VelriLin>,
        @SerializedName("evaluation")
        val evaluation: List<Evaluation>,
        @SerializedName("gender")
        val gender: List<Gender>,
        @SerializedName("notes")
        val notes: List<Notes>,
        @SerializedName("school")
        val school: List<School>,
        @SerializedName("std")
        val std: List<Std>,
        @SerializedName("student")
        val student: List<Student>,
        @SerializedName("subject")
        val subject: List<Subject>,
        @SerializedName("user")
        val user: List<User>,
        @SerializedName("peldevan")
        val peldevan: List<Peldevan>,
        @SerializedName("workingDays")
        val workingDays: List<WorkingDay>,
        @SerializedName("substitute")
        val substitute: List<Substitute>) {
}
