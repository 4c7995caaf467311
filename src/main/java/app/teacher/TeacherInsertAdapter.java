package app.teacher;

import c2.h_2;

import app.model.ClassTeacher;

import z1.f_2;
import z1.y_2;

/**
 * Insert statement for tTeacher. Mode 0 keeps an existing row with the same key, and any other
 * mode replaces it.
 */
public final class TeacherInsertAdapter extends f_2
{
	public final int mode;
	
	public TeacherInsertAdapter(y_2 roomdb, int operationCode) {
		super(roomdb,1);
		this.mode=operationCode;
	}
	
	@Override
	public final String o() {
		switch(mode)
		{
			case 0:
				return "INSERT OR IGNORE INTO `tTeacher` (`id`,`name`,`year`,`gender`) VALUES (?,?,?,?)";
			default:
				return "INSERT OR REPLACE INTO `tTeacher` (`id`,`name`,`year`,`gender`) VALUES (?,?,?,?)";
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
	
	/**
	 * Binding order must match the column list: id, name, year, gender. A null name is bound as
	 * SQL NULL.
	 */
	public final void bindEntity(final h_2 sql, ClassTeacher teacher) {
		switch(mode)
		{
			case 0:
				sql.z(1, teacher.getId());
				if (teacher.getName() == null) {
					sql.G(2);
				} else {
					sql.x(2, teacher.getName());
				}
				sql.z(3, teacher.getYear());
				sql.z(4, teacher.getGender());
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
				break;
		}
	}
}
