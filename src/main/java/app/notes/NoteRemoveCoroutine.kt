package app.notes

import app.dao.NoteDaoCall
import app.helpers.CoroutineHelper
import app.model.NoteRecord

suspend fun removeNote(viewModel: NoteViewModel, note: NoteRecord)
{
	val noteDao = viewModel.repository.noteDao
	// NoteDaoCall 15 is the same call clearEmptyNotes makes for unstored notes that have text.
	val descriptor = NoteDaoCall(15, noteDao, note)
	CoroutineHelper.execute(noteDao.__db, descriptor)
}
