package app.student;

import app.kotlin.p_2;
import z1.b0_2;
import z1.y_2;

public final class StudentQueries {
    public final StudentDaoImpl studentDao;

    public StudentQueries(StudentDaoImpl studentDaoImpl) {
        p_2.n(studentDaoImpl, "studentDao");
        this.studentDao = studentDaoImpl;
        // Both loaders are registered against the table name tStudent, which must match the table
        // their queries read.
        StudentLoader loader = new StudentLoader(studentDaoImpl, b0_2.e(0, "SELECT * FROM tStudent"), 8);
        ((y_2) studentDaoImpl.database).e.b(new String[]{"tStudent"}, loader);
        ((y_2) studentDaoImpl.database).e.b(new String[]{"tStudent"}, new StudentLoader(studentDaoImpl, b0_2.e(0, "SELECT COUNT(id) FROM tStudent"), 9));
    }
}
