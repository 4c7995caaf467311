package app.teacher;

import data.BaseDao;

import statement.RoomStatement;

import z1.y_2;

public final class TeacherDao implements BaseDao{
	public final y_2 database;
	public final TeacherInsertAdapter insertReplaceAdapter;
	public final TeacherInsertAdapter insertIgnoreAdapter;
	public final TeacherDeleteUpdateAdapter deleteAdapter;
	public final TeacherDeleteUpdateAdapter updateAdapter;
	
	/**
	 * Each adapter class is built twice. Mode 0 gives insert-ignore or delete, and mode 1 gives
	 * insert-replace or update.
	 */
	public TeacherDao(y_2 fromRoom) {
		this.database=fromRoom;
		insertIgnoreAdapter=new TeacherInsertAdapter(fromRoom, 0);
		insertReplaceAdapter=new TeacherInsertAdapter(fromRoom, 1);
		deleteAdapter=new TeacherDeleteUpdateAdapter(fromRoom, 0);
		updateAdapter=new TeacherDeleteUpdateAdapter(fromRoom, 1);
		new RoomStatement(fromRoom, 4);
	}
}
