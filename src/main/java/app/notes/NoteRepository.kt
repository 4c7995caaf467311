/*
 * Holds the note DAO and runs the cleanup batch: clearEmptyNotes does its blocking queries on
 * Dispatchers.IO while two Ref.IntRef boxes gather its counts.
 */
package app.notes

import app.evaluation.DimensionListener
import app.model.Notes
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.room.RoomSQLiteQuery

class NoteRepository(@JvmField val noteDao: NoteDao)
{
	init
	{
		val query = RoomSQLiteQuery.acquire("SELECT * FROM tNote", 0)
		val tables = arrayOf("tNote")
		val cb = NoteQueryCallable(noteDao, query, 2)
		noteDao.database.invalidationTracker.createLiveData(tables, false, cb)
	}
	
	suspend fun removeEmptyNotes(notes: List<Notes>, listener: DimensionListener)
	{
		val deleteCounter = Ref.IntRef()
		val updateCounter = Ref.IntRef()
		withContext(Dispatchers.IO)
		{
			clearEmptyNotes(notes, this@NoteRepository, deleteCounter, updateCounter)
		}
		// Sent after the IO work ends; one stored, one new and one blank note give onChanged(1,
		// 1).
		listener.onChanged(deleteCounter.element, updateCounter.element)
	}
}
