package app.notes

import app.dao.NoteDaoCall
import app.evaluation.DbUtil
import app.helpers.CoroutineHelper
import app.model.NoteRecord
import bc.t1
import kotlin.jvm.internal.Ref
import z1.b0_2

suspend fun clearEmptyNotes(notes: List<NoteRecord>, repository: NoteRepository, deleteCounter: Ref.IntRef, updateCounter: Ref.IntRef)
{
	for (noteRecord in notes)
	{
		val noteDao = repository.noteDao
		val id = noteRecord.id
		val sql = b0_2.e(1, "SELECT COUNT(id) FROM tNote WHERE tNote.id=?")
		// A null id is bound as SQL NULL, and "id=NULL" matches no row, so the count is 0.
		if (id == null)
		{
			sql.G(1)
		}
		else
		{
			sql.x(1, id)
		}
		noteDao.__db.b()
		val cursor = DbUtil.query(noteDao.__db, sql)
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
			// The cursor and statement are released even if reading the count throws.
			cursor.close()
			sql.n()
		}
		if (result.toInt() > 0)
		{
			// Note is already stored
			val descriptor = NoteWriteCallable(noteDao, arrayOf(noteRecord), 1)
			CoroutineHelper.execute(noteDao.__db, descriptor)
			deleteCounter.element++
		}
		else if (noteRecord.note?.let { it.t1().toString() } != "")
		{
			// New note that has text
			val descriptorNew = NoteDaoCall(15, noteDao, noteRecord)
			CoroutineHelper.execute(noteDao.__db, descriptorNew)
			updateCounter.element++
		}
	}
}
