package app.notes

import app.dao.NoteDaoCall
import app.helpers.CoroutineHelper
import app.model.NoteRecord

suspend fun removeNotes(viewModel: NoteViewModel, notes: List<NoteRecord>)
{
	val noteDao = viewModel.repository.noteDao
	// The whole list goes to the DAO in a single NoteDaoCall 16.
	val descriptorNote = NoteDaoCall(16, noteDao, notes)
	CoroutineHelper.execute(noteDao.__db, descriptorNote)
}
