package app.peldevan

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.defaults.InsertAdapter
import app.model.Peldevan
import app.model.Subject
import app.subject.SubjectDaoImpl

/**
 * The live kind of the R8-merged PeldevanDao.java (left out of the build; its other kinds are
 * ConcatAdapter view-type storage, emoji2 metadata, Play-services scope and POI record internals):
 * the Room DAO of tPeldevan. database and __db hold the database, target the insert adapter
 * (INSERT OR IGNORE), map the delete and cache the update statement.
 */
class PeldevanDao(dbInstance: RoomDatabase) {
    @JvmField var database: Any? = dbInstance
    @JvmField var __db: RoomDatabase = dbInstance
    @JvmField var target: Any? = InsertAdapter(this, dbInstance, 1)
    @JvmField var map: Any? = PeldevanEntityWriter(dbInstance, 0)
    @JvmField var cache: Any? = PeldevanEntityWriter(dbInstance, 1)

    /** Every subject of the master list, by category (descending). */
    fun getAllVishays(): ArrayList<Peldevan> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM tPeldevan ORDER BY category DESC", 0)
        __db.assertNotSuspendingTransaction()
        val cursor = query(__db, statement, false, null)
        try {
            val result = ArrayList<Peldevan>(cursor.count)
            while (cursor.moveToNext()) result.add(read(cursor))
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /** Same query and mapping as getAllVishays. */
    fun loadAllVishays(): ArrayList<Peldevan> = getAllVishays()

    fun getAll(): ArrayList<Peldevan> = getAllVishays()

    /** The subjects (tSubject) of one class, for the report pages that read them through this DAO. */
    @Suppress("UNCHECKED_CAST")
    fun getSubjects(std: Byte, div: Byte, year: Byte): ArrayList<Subject> = SubjectDaoImpl(__db).getSubjectsByClass(std, div, year) as ArrayList<Subject>

    fun getSubject(std: Byte, div: Byte, code: Byte, year: Byte): Subject? = SubjectDaoImpl(__db).findSubject(std, div, code, year)

    private fun read(cursor: Cursor): Peldevan {
        fun text(column: String): String? {
            val i = getColumnIndexOrThrow(cursor, column)
            return if (cursor.isNull(i)) null else cursor.getString(i)
        }
        return Peldevan(
            cursor.getInt(getColumnIndexOrThrow(cursor, "id")),
            cursor.getShort(getColumnIndexOrThrow(cursor, "code")).toByte(),
            text("regular"), text("long"), text("short"), text("category")
        )
    }
}
