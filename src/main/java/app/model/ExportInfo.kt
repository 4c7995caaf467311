package app.model

import n8.b_2

/**
 * There are no defaults, so callers must pass all four values, using null when one is unknown.
 */
data class ExportInfo(
    @field:b_2(value = "user") var user: String?,
    @field:b_2(value = "udise") var udise: String?,
    @field:b_2(value = "phone") var phone: String?,
    @field:b_2(value = "exportDate") var exportDate: String?
)
