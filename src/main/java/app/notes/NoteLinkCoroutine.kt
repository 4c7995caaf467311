/*
 * Works like insertNote except that the note goes to NoteWriteCallable with mode 0; CoroutinesRoom
 * runs the callable inside a Room transaction, and the class lets Java launch it as a coroutine
 * body.
 */
package app.notes

import androidx.room.CoroutinesRoom
import app.model.Notes

suspend fun linkNote(viewModel: NoteViewModel, note: Notes)
{
	val noteDao = viewModel.repository.noteDao
	val descriptor = NoteWriteCallable(noteDao, arrayOf(note), 0)
	CoroutinesRoom.execute(noteDao.database, true, descriptor)
}

/** linkNote as a coroutine body, launched from Java as `new NoteLinkCoroutine(vm, note, null)`. */
class NoteLinkCoroutine(
	private val viewModel: NoteViewModel,
	private val note: Notes,
	@Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit
{
	override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = linkNote(viewModel, note)
}
