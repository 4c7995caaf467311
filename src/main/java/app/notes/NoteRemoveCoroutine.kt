/*
 * Passes one note to NoteDaoCall with mode 15, the same call clearEmptyNotes makes for a non-blank
 * note that isn't stored yet, and runs it in a Room transaction; the class lets Java launch it as
 * a coroutine body.
 */
package app.notes

import app.dao.NoteDaoCall
import androidx.room.CoroutinesRoom
import app.model.Notes

suspend fun removeNote(viewModel: NoteViewModel, note: Notes)
{
	val noteDao = viewModel.repository.noteDao
	val descriptor = NoteDaoCall(15, noteDao, note)
	CoroutinesRoom.execute(noteDao.database, true, descriptor)
}

/** removeNote as a coroutine body, launched from Java as `new NoteRemoveCoroutine(vm, note, null)`. */
class NoteRemoveCoroutine(
	private val viewModel: NoteViewModel,
	private val note: Notes,
	@Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit
{
	override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = removeNote(viewModel, note)
}
