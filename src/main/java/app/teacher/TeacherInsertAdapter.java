/*
 * Gives Room the insert SQL and bindings for a tTeacher row. Code 0 builds INSERT OR IGNORE, which
 * leaves an existing row with the same id untouched; any other code builds INSERT OR REPLACE,
 * which overwrites it. Both modes bind id, name, year and gender in that order, matching the four
 * placeholders.
 */
package app.teacher;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ClassTeacher;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class TeacherInsertAdapter extends EntityInsertionAdapter
{
	public final int mode;
	
	public TeacherInsertAdapter(RoomDatabase roomdb, int operationCode) {
		super(roomdb);
		this.mode=operationCode;
	}
	
	@Override
	public final String createQuery() {
		switch(mode)
		{
			case 0:
				return "INSERT OR IGNORE INTO `tTeacher` (`id`,`name`,`year`,`gender`) VALUES (?,?,?,?)";
			default:
				return "INSERT OR REPLACE INTO `tTeacher` (`id`,`name`,`year`,`gender`) VALUES (?,?,?,?)";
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
				// A null name is bound as SQL NULL so bindString is never given null.
				if (teacher.getName() == null) {
					sql.bindNull(2);
				} else {
					sql.bindString(2, teacher.getName());
				}
				// Year and gender are bytes, widened to long for binding.
				sql.bindLong(3, teacher.getYear());
				sql.bindLong(4, teacher.getGender());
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
				break;
		}
	}
}
