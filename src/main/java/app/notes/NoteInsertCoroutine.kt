package app.notes

import app.helpers.CoroutineHelper
import app.model.NoteRecord

suspend fun insertNote(viewModel: NoteViewModel, note: NoteRecord)
{
	val noteDao = viewModel.repository.noteDao
	// Mode 1 is the same write clearEmptyNotes uses for notes already stored.
	val descriptor = NoteWriteCallable(noteDao, arrayOf(note), 1)
	CoroutineHelper.execute(noteDao.__db, descriptor)
}
