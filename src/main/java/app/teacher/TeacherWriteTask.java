package app.teacher;

import java.util.concurrent.Callable;

import jb.i_2;

import app.model.ClassTeacher;

import z1.y_2;

/**
 * Updates (mode 0) or deletes (any other mode) all given teachers within one begin/finally block.
 */
public final class TeacherWriteTask implements Callable
{
	public final TeacherDao dao;
	public final ClassTeacher[] teachers;
	public final int mode;
	
	public TeacherWriteTask(TeacherDao d, ClassTeacher[] teacher, int operationCode)
	{
		mode=operationCode;
		dao=d;
		teachers=teacher;
	}
	
	public final i_2 execute()
	{
		switch(mode)
		{
			case 0:
				y_2 assertTeacherDatabase = dao.database;
				assertTeacherDatabase.c();
				try
				{
					dao.updateAdapter.I(teachers);
					assertTeacherDatabase.n();
					return i_2.a;
				}
				finally
				{
					assertTeacherDatabase.l();
				}
			default:
				y_2 __db = dao.database;
				__db.c();
				try
				{
					dao.deleteAdapter.I(teachers);
					__db.n();
					return i_2.a;
				}
				finally
				{
					__db.l();
				}
		}
	}
	
	@Override
	public final Object call()
	{
		// The result of execute is discarded. Callers always get i_2.a.
		execute();
		return i_2.a;
	}
}
