/*
 * Writes one note by wrapping it in NoteWriteCallable with mode 1 and running that in a Room
 * transaction, and exposes the same call as a coroutine body for Java.
 */
package app.notes

import androidx.room.CoroutinesRoom
import app.model.Notes

suspend fun insertNote(viewModel: NoteViewModel, note: Notes)
{
	val noteDao = viewModel.repository.noteDao
	val descriptor = NoteWriteCallable(noteDao, arrayOf(note), 1)
	CoroutinesRoom.execute(noteDao.database, true, descriptor)
}

/** insertNote as a coroutine body, launched from Java as `new NoteInsertCoroutine(vm, note, null)`. */
class NoteInsertCoroutine(
	private val viewModel: NoteViewModel,
	private val note: Notes,
	@Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit
{
	// Ignores the scope and returns once the write transaction ends.
	override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = insertNote(viewModel, note)
}
