package app.teacher;

import c2.h_2;

import app.model.ClassTeacher;

import z1.f_2;
import z1.y_2;

/**
 * Mode 0 deletes by id. Any other mode rewrites every column of the row with that id.
 */
public final class TeacherDeleteUpdateAdapter extends f_2
{
	public final int mode;
	
	public TeacherDeleteUpdateAdapter(y_2 roomdb, int operationCode) {
		super(roomdb,0);
		this.mode=operationCode;
	}
	
	@Override
	public final String o() {
		switch(mode)
		{
			case 0:
				return "DELETE FROM `tTeacher` WHERE `id` = ?";
			default:
				return "UPDATE OR ABORT `tTeacher` SET `id` = ?,`name` = ?,`year` = ?,`gender` = ? WHERE `id` = ?";
		}
	}
	
	@Override
	public final void H(h_2 statement, Object value) {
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
	
	public final void bindEntity(final h_2 sql, ClassTeacher teacher) {
		switch(mode)
		{
			case 0:
				sql.z(1, teacher.getId());
				break;
			default:
				sql.z(1, teacher.getId());
				if (teacher.getName() == null) {
					sql.G(2);
				} else {
					sql.x(2, teacher.getName());
				}
				sql.z(3, teacher.getYear());
				sql.z(4, teacher.getGender());
				// The WHERE id is bound from the same value as the SET id, so the key itself never
				// changes here. On a constraint conflict, OR ABORT aborts the statement.
				sql.z(5, teacher.getId());
				break;
		}
	}
}
