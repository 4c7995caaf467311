package app.notes

import app.helpers.CoroutineHelper
import app.model.NoteRecord

suspend fun linkNote(viewModel: NoteViewModel, note: NoteRecord)
{
	val noteDao = viewModel.repository.noteDao
	// This uses NoteWriteCallable mode 0, while insertNote uses mode 1.
	val descriptor = NoteWriteCallable(noteDao, arrayOf(note), 0)
	CoroutineHelper.execute(noteDao.__db, descriptor)
}
