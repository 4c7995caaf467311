/*
 * Updates or deletes a batch of teachers inside one transaction, as a Callable that ends with
 * Unit. Code 0 runs the DAO's update adapter over the array, and any other code runs its delete
 * adapter. If a row fails, endTransaction runs without setTransactionSuccessful and the whole
 * batch rolls back.
 */
package app.teacher;

import java.util.concurrent.Callable;

import kotlin.Unit;

import app.model.ClassTeacher;

import androidx.room.RoomDatabase;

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
	
	public final Unit execute()
	{
		switch(mode)
		{
			case 0:
				RoomDatabase assertTeacherDatabase = dao.database;
				assertTeacherDatabase.beginTransaction();
				try
				{
					// handleMultiple runs the prepared statement once for each array element.
					dao.updateAdapter.handleMultiple(teachers);
					assertTeacherDatabase.setTransactionSuccessful();
					return Unit.INSTANCE;
				}
				finally
				{
					assertTeacherDatabase.endTransaction();
				}
			default:
				RoomDatabase __db = dao.database;
				__db.beginTransaction();
				try
				{
					dao.deleteAdapter.handleMultiple(teachers);
					__db.setTransactionSuccessful();
					return Unit.INSTANCE;
				}
				finally
				{
					__db.endTransaction();
				}
		}
	}
	
	@Override
	public final Object call()
	{
		// The result of execute is discarded. Callers always get Unit.INSTANCE.
		execute();
		return Unit.INSTANCE;
	}
}
