/*
 * Gives Room the SQL and bindings to delete or update a tTeacher row by id. Code 0 selects delete
 * and any other code selects update, so TeacherDao keeps one instance of each. The base class
 * prepares the statement from createQuery and calls bind for each entity handled.
 */
package app.teacher;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ClassTeacher;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class TeacherDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter
{
	public final int mode;
	
	public TeacherDeleteUpdateAdapter(RoomDatabase roomdb, int operationCode) {
		super(roomdb);
		this.mode=operationCode;
	}
	
	@Override
	public final String createQuery() {
		switch(mode)
		{
			case 0:
				return "DELETE FROM `tTeacher` WHERE `id` = ?";
			default:
				// With OR ABORT, a constraint conflict, such as an id already taken, fails the
				// statement.
				return "UPDATE OR ABORT `tTeacher` SET `id` = ?,`name` = ?,`year` = ?,`gender` = ? WHERE `id` = ?";
		}
	}
	
	@Override
	public final void bind(SupportSQLiteStatement statement, Object value) {
		switch(mode)
		{
			case 0:
				bindEntity(statement, (ClassTeacher)value);
				break;
			
			default:
				bindEntity(statement, (ClassTeacher)value);
				break;
		}
	}
	
	public final void bindEntity(final SupportSQLiteStatement sql, ClassTeacher teacher) {
		switch(mode)
		{
			case 0:
				sql.bindLong(1, teacher.getId());
				break;
			default:
				sql.bindLong(1, teacher.getId());
				if (teacher.getName() == null) {
					sql.bindNull(2);
				} else {
					sql.bindString(2, teacher.getName());
				}
				sql.bindLong(3, teacher.getYear());
				sql.bindLong(4, teacher.getGender());
				// The fifth placeholder is the WHERE key, filled with the same getId as the first;
				// teacher 304 binds 304 twice, so the row keeps its id.
				sql.bindLong(5, teacher.getId());
				break;
		}
	}
}
