package app.model

import com.google.gson.annotations.SerializedName

/**
 * Root of a backup file as BackupWriter writes it: the export info and every table. The JSON keys
 * are the ones GreatData reads back on import.
 */
data class BackupData(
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
        @SerializedName("student")
        val student: List<Student>,
        @SerializedName("subject")
        val subject: List<Subject>,
        @SerializedName("workingDays")
        val workingDays: List<WorkingDay>,
        @SerializedName("std")
        val std: List<Std>,
        @SerializedName("school")
        val school: List<School>,
        @SerializedName("notes")
        val notes: List<Notes>,
        @SerializedName("user")
        val user: List<User>,
        @SerializedName("substitute")
        val substitute: List<Substitute>,
        @SerializedName("peldevan")
        val peldevan: List<Peldevan>,
        @SerializedName("gender")
        val gender: List<Gender>)
