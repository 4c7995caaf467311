package app.evaluation

import android.content.Context
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.cast.TableStatementAdapter
import app.dao.BaseDao
import app.dispatch.MenuCallback
import app.model.Evaluation
import com.dravivik.cce.R

/**
 * The live kinds of the R8-merged EvaluationDao.java (left out of the build; its other kind is
 * appcompat's PopupMenu body): the tEvaluation DAO, and the popup form that
 * SubjectItemClickListener uses as a PopupMenu. The fields are untyped because each form stores
 * other things in them: in the popup form database holds the context, insertAdapter the menu,
 * deleteAdapter the popup helper, upsertAdapter the anchor and updateAdapter the item listener.
 */
class EvaluationDao : BaseDao {
    @JvmField val database: Any?
    /** Same object as database (the backup reads it under this name). */
    @JvmField val db: Any?
    @JvmField val deleteAdapter: Any?
    @JvmField val insertAdapter: Any?
    @JvmField var tableDeleteAdapter: TableStatementAdapter? = null
    @JvmField var updateAdapter: Any? = null
    @JvmField val upsertAdapter: Any?

    /** Table form: kind 0 of the delete/update adapter binds the DELETE by id, kind 1 the UPDATE. */
    constructor(database: RoomDatabase) {
        this.database = database
        this.db = database
        this.insertAdapter = EvaluationInsertionAdapter(database, 0)
        this.upsertAdapter = EvaluationInsertionAdapter(database, 1)
        this.deleteAdapter = EvaluationDeleteUpdateAdapter(database, 0)
        this.updateAdapter = EvaluationDeleteUpdateAdapter(database, 1)
        this.tableDeleteAdapter = TableStatementAdapter(database, 1)
    }

    /** Popup form (PopupMenu(context, anchor) with Gravity.END). */
    constructor(context: ContextThemeWrapper, anchor: View) {
        this.database = context
        this.db = context
        this.upsertAdapter = anchor
        val menu = MenuBuilder(context)
        this.insertAdapter = menu
        menu.setCallback(MenuCallback(this, 7))
        val helper = MenuPopupHelper(context, menu, anchor, false, R.attr.popupMenuStyle, 0)
        helper.gravity = 8388613
        helper.setOnDismissListener(null)
        this.deleteAdapter = helper
    }

    /** Every row of one class and term, ordered by id; never null. */
    fun findByClass(std: Byte, div: Byte, sem: Byte, year: Byte): ArrayList<Evaluation> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM tEvaluation WHERE std=? AND div=? AND sem=? AND year=? ORDER BY id ASC", 4)
        statement.bindLong(1, std.toLong())
        statement.bindLong(2, div.toLong())
        statement.bindLong(3, sem.toLong())
        statement.bindLong(4, year.toLong())
        (database as RoomDatabase).assertNotSuspendingTransaction()
        // The callable releases the statement when it is collected, as Room's query callables do.
        @Suppress("UNCHECKED_CAST")
        return EvaluationQueryCallable(this, statement, 0).queryRows() as ArrayList<Evaluation>
    }

    /** The row with this id, or null (a null id never matches). */
    fun findById(id: String?): Evaluation? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM tEvaluation WHERE id=?", 1)
        if (id == null) statement.bindNull(1) else statement.bindString(1, id)
        (database as RoomDatabase).assertNotSuspendingTransaction()
        val rows = EvaluationQueryCallable(this, statement, 0).queryRows()
        return if (rows.isEmpty()) null else rows[0] as Evaluation
    }

    /** Number of rows with this id (0 or 1). */
    fun countEvaluations(id: String?): Int {
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tEvaluation WHERE id=?", 1)
        if (id == null) statement.bindNull(1) else statement.bindString(1, id)
        val db = database as RoomDatabase
        db.assertNotSuspendingTransaction()
        val cursor = query(db, statement, false, null)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /** Inserts one row; an existing id is left as it is. */
    @Suppress("UNCHECKED_CAST")
    fun insertEvaluation(evaluation: Evaluation) {
        val db = database as RoomDatabase
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (insertAdapter as EntityInsertionAdapter<Evaluation>).insert(evaluation)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** Updates the row with the evaluation's id. */
    @Suppress("UNCHECKED_CAST")
    fun insertEvaluations(evaluation: Evaluation) {
        val db = database as RoomDatabase
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (updateAdapter as EntityDeletionOrUpdateAdapter<Evaluation>).handle(evaluation)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** Popup form only: inflates the resource into the menu. */
    fun inflateMenu(menuRes: Int) {
        SupportMenuInflater(database as Context).inflate(menuRes, insertAdapter as MenuBuilder)
    }

    /** Popup form only: shows the popup (MenuPopupHelper.show throws without an anchor). */
    fun showPopupMenu() {
        val popupHelper = deleteAdapter as MenuPopupHelper
        if (!popupHelper.isShowing) popupHelper.show()
    }
}
