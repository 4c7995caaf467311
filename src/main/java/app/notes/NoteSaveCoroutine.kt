package app.notes

import app.evaluation.DimensionListener
import app.model.NoteRecord

suspend fun saveNotes(viewModel: NoteViewModel, notes: List<NoteRecord>, listener: DimensionListener)
{
	// The listener receives the delete and update counts after the IO work ends.
	viewModel.repository.removeEmptyNotes(notes, listener)
}
