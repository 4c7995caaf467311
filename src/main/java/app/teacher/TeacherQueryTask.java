/*
 * Runs one prepared Room query and builds a result from its cursor, picked by code. Code 0 gives a
 * list of ClassTeacher for all rows, 1 gives the first column of the first row as an Integer, and
 * any other code gives the first row as one ClassTeacher or null. TeacherBottomSheet passes it
 * with code 1 as the Callable of Room LiveData, so call runs again whenever tTeacher changes. Each
 * call closes its cursor but keeps the query for the next run.
 */
package app.teacher;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.ClassTeacher;

import androidx.room.RoomSQLiteQuery;

public final class TeacherQueryTask implements Callable
{
	public final RoomSQLiteQuery query;
	public final TeacherDao dao;
	public final int mode;
	
	public TeacherQueryTask(TeacherDao dao, RoomSQLiteQuery sql, int operationCode)
	{
		this.query=sql;
		this.dao=dao;
		this.mode=operationCode;
	}
	
	@Override
	public final Object call()
	{
		switch(mode)
		{
			case 0:
				final Cursor columnCursor = DBUtil.query(dao.database, query, false, null);
				try
				{
					// Column indexes are looked up by name once before the loop; a missing column
					// throws instead of reading the wrong field.
					final int idColumn = CursorUtil.getColumnIndexOrThrow(columnCursor, "id");
					final int nameColumn = CursorUtil.getColumnIndexOrThrow(columnCursor, "name");
					final int yearColumn = CursorUtil.getColumnIndexOrThrow(columnCursor, "year");
					final int genderColumn = CursorUtil.getColumnIndexOrThrow(columnCursor, "gender");
					// Capacity is set from the row count, and zero rows give an empty list, never
					// null.
					final List<ClassTeacher> classTeachers = new ArrayList<>(columnCursor.getCount());
					while (columnCursor.moveToNext())
					{
						final int id;
						final String name;
						final byte gender;
						final byte year;
						id = columnCursor.getInt(idColumn);
						if (columnCursor.isNull(nameColumn))
						{
							name = null;
						}
						else
						{
							name = columnCursor.getString(nameColumn);
						}
						// Values are read as short and narrowed to byte, so anything outside
						// -128..127 wraps; 200 would become -56.
						year = (byte)columnCursor.getShort(yearColumn);
						gender = (byte)columnCursor.getShort(genderColumn);
						classTeachers.add(new ClassTeacher(id,name,year,gender));
					}
					return classTeachers;
				}
				finally
				{
					columnCursor.close();
				}
			case 1:
				Cursor cu1 = DBUtil.query(dao.database, query, false, null);
				try
				{
					Integer _result;
					// With no row the result is 0; a COUNT without GROUP BY always yields one row,
					// so this case applies only to other queries.
					if (cu1.moveToFirst())
					{
						final Integer _tmp;
						// Column 0 is read regardless of its name, giving 3 from COUNT(id) when
						// three teachers match the year.
						_tmp = cu1.getInt(0);
						_result = _tmp;
					}
					else
					{
						_result = 0;
					}
					return _result;
				}
				finally
				{
					cu1.close();
				}
			default:
				final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
				try
				{
					final int idColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int nameColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
					final int yearColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
					final int genderColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
					final ClassTeacher _result;
					// Only the first row is used, and any further rows are ignored.
					if (_cursor.moveToFirst())
					{
						final int id;
						final String name;
						final byte gender;
						final byte year;
						id = _cursor.getInt(idColumn);
						if (_cursor.isNull(nameColumn))
						{
							name = null;
						}
						else
						{
							name = _cursor.getString(nameColumn);
						}
						year = (byte)_cursor.getShort(yearColumn);
						gender = (byte)_cursor.getShort(genderColumn);
						_result = new ClassTeacher(id,name,year,gender);
					}
					else
					{
						_result = null;
					}
					return _result;
				}
				finally
				{
					_cursor.close();
				}
		}
	}
	
	@Override
	public final void finalize()
	{
		// The query is released only when this task is collected, because call reuses it on every
		// run.
		switch(mode)
		{
			case 0:
				query.release();
				break;
			
			case 1:
				query.release();
				break;
			
			default:
				query.release();
				break;
		}
	}
}
