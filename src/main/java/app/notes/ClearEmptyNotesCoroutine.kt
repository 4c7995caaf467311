/*
 * Checks each note's id against tNote with a blocking COUNT query, runs one Room write transaction
 * for each stored or non-blank note, and counts each kind in the caller's counters.
 */
package app.notes

import app.dao.NoteDaoCall
import androidx.room.util.query
import androidx.room.CoroutinesRoom
import app.model.Notes
import androidx.room.RoomSQLiteQuery
import kotlin.jvm.internal.Ref

suspend fun clearEmptyNotes(notes: List<Notes>, repository: NoteRepository, deleteCounter: Ref.IntRef, updateCounter: Ref.IntRef)
{
	for (noteRecord in notes)
	{
		val noteDao = repository.noteDao
		val id = noteRecord.id
		val sql = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tNote WHERE tNote.id=?", 1)
		if (id == null)
		{
			sql.bindNull(1)
		}
		else
		{
			sql.bindString(1, id)
		}
		noteDao.database.assertNotSuspendingTransaction()
		val cursor = query(noteDao.database, sql, false, null)
		val result: Int = try
		{
			if (cursor.moveToFirst())
			{
				cursor.getInt(0)
			}
			else
			{
				0
			}
		}
		
		finally
		{
			// Runs even if the read throws, closing the cursor and returning the pooled query.
			cursor.close()
			sql.release()
		}
		if (result.toInt() > 0)
		{
			// Note is already stored
			val descriptor = NoteWriteCallable(noteDao, arrayOf(noteRecord), 1)
			CoroutinesRoom.execute(noteDao.database, true, descriptor)
			deleteCounter.element++
		}
		else if (noteRecord.note?.let { it.trim().toString() } != "")
		{
			// New note that has text
			val descriptorNew = NoteDaoCall(15, noteDao, noteRecord)
			CoroutinesRoom.execute(noteDao.database, true, descriptorNew)
			updateCounter.element++
		}
	}
}
