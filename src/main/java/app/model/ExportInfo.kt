/*
 * Gson-mapped export metadata. Every field is nullable, so a missing JSON key leaves null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ExportInfo(
    @field:SerializedName(value = "user") var user: String?,
    @field:SerializedName(value = "udise") var udise: String?,
    @field:SerializedName(value = "phone") var phone: String?,
    @field:SerializedName(value = "exportDate") var exportDate: String?
)
