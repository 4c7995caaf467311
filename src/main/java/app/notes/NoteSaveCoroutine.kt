package app.notes

import app.evaluation.DimensionListener
import app.model.Notes

suspend fun saveNotes(viewModel: NoteViewModel, notes: List<Notes>, listener: DimensionListener)
{
	// The listener receives the delete and update counts after the IO work ends.
	viewModel.repository.removeEmptyNotes(notes, listener)
}

/** saveNotes as a coroutine body, launched from Java as `new NoteSaveCoroutine(vm, notes, fragment, null)`. */
class NoteSaveCoroutine(
	private val viewModel: NoteViewModel,
	private val notes: List<Notes>,
	private val listener: DimensionListener,
	@Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit
{
	override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = saveNotes(viewModel, notes, listener)
}
