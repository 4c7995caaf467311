package app.teacher;

import android.database.Cursor;

import da.h_2;

import app.evaluation.l_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.ClassTeacher;

import z1.b0_2;

/**
 * Mode 0 maps every row to a list, mode 1 reads one integer, and any other mode maps only the
 * first row or returns null.
 */
public final class TeacherQueryTask implements Callable
{
	public final b0_2 query;
	public final TeacherDao dao;
	public final int mode;
	
	public TeacherQueryTask(TeacherDao dao, b0_2 sql, int operationCode)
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
				final Cursor columnCursor = l_2.Z(dao.database, query);
				try
				{
					// Columns are looked up by name, so the query must select id, name, year and
					// gender.
					final int idColumn = h_2.j(columnCursor, "id");
					final int nameColumn = h_2.j(columnCursor, "name");
					final int yearColumn = h_2.j(columnCursor, "year");
					final int genderColumn = h_2.j(columnCursor, "gender");
					final List<ClassTeacher> classTeachers = new ArrayList<>(columnCursor.getCount());
					while (columnCursor.moveToNext())
					{
						final int id;
						final String name;
						final byte gender;
						final byte year;
						id = columnCursor.getInt(idColumn);
						// A NULL name stays null rather than becoming an empty string.
						if (columnCursor.isNull(nameColumn))
						{
							name = null;
						}
						else
						{
							name = columnCursor.getString(nameColumn);
						}
						// Year and gender are narrowed to byte, so values outside -128..127 wrap.
						// For example, 300 becomes 44.
						year = (byte)columnCursor.getShort(yearColumn);
						gender = (byte)columnCursor.getShort(genderColumn);
						classTeachers.add(new ClassTeacher(id,name,year,gender));
					}
					return classTeachers;
				}
				finally
				{
					// Closes the cursor even if reading a row throws.
					columnCursor.close();
				}
			case 1:
				Cursor cu1 = l_2.Z(dao.database, query);
				try
				{
					Integer _result;
					if (cu1.moveToFirst())
					{
						final Integer _tmp;
						_tmp = cu1.getInt(0);
						_result = _tmp;
					}
					else
					{
						// An empty result counts as 0.
						_result = 0;
					}
					return _result;
				}
				finally
				{
					cu1.close();
				}
			default:
				final Cursor _cursor = l_2.Z(dao.database, query);
				try
				{
					final int idColumn = h_2.j(_cursor, "id");
					final int nameColumn = h_2.j(_cursor, "name");
					final int yearColumn = h_2.j(_cursor, "year");
					final int genderColumn = h_2.j(_cursor, "gender");
					final ClassTeacher _result;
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
		switch(mode)
		{
			case 0:
				query.n();
				break;
			
			case 1:
				query.n();
				break;
			
			default:
				query.n();
				break;
		}
	}
}
