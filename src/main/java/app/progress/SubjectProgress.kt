package app.progress

/**
 * One progress row: the subject's name, its code and how many entries were counted for it.
 */
data class SubjectProgress(
    @JvmField val label: String?,
    @JvmField val code: Byte,
    @JvmField val count: Int,
)
