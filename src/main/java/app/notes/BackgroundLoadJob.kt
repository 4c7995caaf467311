package app.notes

import app.reflect.NoteHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class BackgroundLoadJob(
    private val scope: NotesFragment,
    private val holder: NoteHolder
) {
    suspend operator fun invoke() {
        val parsed = NoteHolder()
        try {
            withContext(Dispatchers.IO) {
                ParseExcelCoroutine(parsed, scope, holder).invoke()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            withContext(Dispatchers.IO) {
                CloseImportCoroutine(scope, holder).invoke()
            }
        }
    }
}
