package app.notes

import app.evaluation.DimensionListener
import app.model.NoteRecord
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import z1.b0_2

class NoteRepository(val noteDao: NoteDao)
{
	init
	{
		val query = b0_2.e(0, "SELECT * FROM tNote")
		val tables = arrayOf("tNote")
		val cb = NoteQueryCallable(noteDao, query, 2)
		noteDao.__db.e.b(tables, cb)
	}
	
	/**
	 * Both counters start at 0 and are filled on the IO dispatcher. The listener gets them only
	 * after withContext returns.
	 */
	suspend fun removeEmptyNotes(notes: List<NoteRecord>, listener: DimensionListener)
	{
		val deleteCounter = Ref.IntRef()
		val updateCounter = Ref.IntRef()
		withContext(Dispatchers.IO)
		{
			clearEmptyNotes(notes, this@NoteRepository, deleteCounter, updateCounter)
		}
		listener.onChanged(deleteCounter.element, updateCounter.element)
	}
}
