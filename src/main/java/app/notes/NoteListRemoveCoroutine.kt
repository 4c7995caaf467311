/*
 * Passes a whole list of notes to NoteDaoCall with mode 16 and runs it in one Room transaction;
 * the class wraps this as a coroutine body that Java can launch.
 */
package app.notes

import app.dao.NoteDaoCall
import androidx.room.CoroutinesRoom
import app.model.Notes

suspend fun removeNotes(viewModel: NoteViewModel, notes: List<Notes>)
{
	val noteDao = viewModel.repository.noteDao
	val descriptorNote = NoteDaoCall(16, noteDao, notes)
	CoroutinesRoom.execute(noteDao.database, true, descriptorNote)
}

/** removeNotes as a coroutine body, launched from Java as `new NoteListRemoveCoroutine(vm, notes, null)`. */
class NoteListRemoveCoroutine(
	private val viewModel: NoteViewModel,
	private val notes: List<Notes>,
	@Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit
{
	override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = removeNotes(viewModel, notes)
}
