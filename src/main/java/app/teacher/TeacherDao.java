package app.teacher;

import app.dao.BaseDao;

import java.util.List;

import app.model.ClassTeacher;
import androidx.room.RoomDatabase;

public final class TeacherDao implements BaseDao{
	public final RoomDatabase database;
	public final TeacherInsertAdapter insertReplaceAdapter;
	public final TeacherInsertAdapter insertIgnoreAdapter;
	public final TeacherDeleteUpdateAdapter deleteAdapter;
	public final TeacherDeleteUpdateAdapter updateAdapter;
	
	/**
	 * Each adapter class is built twice. Mode 0 gives insert-ignore or delete, and mode 1 gives
	 * insert-replace or update.
	 */
	public TeacherDao(RoomDatabase fromRoom) {
		this.database=fromRoom;
		insertIgnoreAdapter=new TeacherInsertAdapter(fromRoom, 0);
		insertReplaceAdapter=new TeacherInsertAdapter(fromRoom, 1);
		deleteAdapter=new TeacherDeleteUpdateAdapter(fromRoom, 0);
		updateAdapter=new TeacherDeleteUpdateAdapter(fromRoom, 1);
		new TeacherDeleteUpdateAdapter(fromRoom, 4);
	}

	/** Adds one teacher, replacing a row with the same id. */
	public final void saveSingleTeacher(ClassTeacher teacher) {
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			insertReplaceAdapter.insert(teacher);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/** Adds every teacher of the list, replacing rows with the same ids. */
	public final void saveTeacherList(List<ClassTeacher> teacher) {
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			insertReplaceAdapter.insert(teacher);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/** Updates the teacher with the same id. */
	public final void saveTeacher(ClassTeacher teacher) {
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			updateAdapter.handle(teacher);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/** Deletes the teacher with the same id. */
	public final void deleteTeacher(ClassTeacher teacher) {
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			deleteAdapter.handle(teacher);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/** The app's user (the first tUser row), as the backup writer reads it through this DAO. */
	public final app.model.User getUser() {
		return new app.school2.UserDaoImpl(database).findFirstUser();
	}
}
