package app.velrilin.ui

import android.content.Intent

class ShareNoteJob(
    private val fragment: VelriLinFragment
) {
    suspend operator fun invoke() {
        val std = fragment.subjectInfo!!.std
        // The subject field's tag holds the subject id as text. toByte throws unless it is a
        // number that fits a byte.
        val sub = fragment.velriLinSubject.getTag().toString().toByte()

        val notes = VelriLinFragment.fetchNotesText(fragment, std, sub)
        
        // Create the text message with a string.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, notes)
            type = "text/plain"
        }

        // Start an activity for sharing the text.
        fragment.startActivity(sendIntent)
    }
}
