package app.student;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes a whole list of students through one of the owner's adapters. Mode 0 uses insertAdapter;
 * any other value uses replaceAdapter.
 */
public final class StudentListInsertTask implements Callable {
    public final int mode;
    public final StudentDaoImpl owner;
    public final List students;

    public StudentListInsertTask(StudentDaoImpl owner, List students, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.students = students;
    }

    public final jb.i_2 insertInTransaction() {
        jb.i_2 result = jb.i_2.a;
        int mode = this.mode;
        List students = this.students;
        StudentDaoImpl owner = this.owner;
        switch (mode) {
            case 0:
                ((z1.y_2) owner.database).c();
                // l() sits in finally, so it runs even when K throws. n() is reached only after K
                // returns normally.
                try {
                    ((z1.f_2) owner.insertAdapter).K(students);
                    ((z1.y_2) owner.database).n();
                } finally {
                    ((z1.y_2) owner.database).l();
                }
                return result;
            default:
                ((z1.y_2) owner.database).c();
                try {
                    ((z1.f_2) owner.replaceAdapter).K(students);
                    ((z1.y_2) owner.database).n();
                } finally {
                    ((z1.y_2) owner.database).l();
                }
                return result;
        }
    }

    /**
     * Both modes do the same thing here, because the mode only matters inside insertInTransaction.
     * The result is always jb.i_2.a.
     */
    @Override
    public final Object call() {
        int mode = this.mode;
        jb.i_2 result = jb.i_2.a;
        switch (mode) {
            case 0:
                insertInTransaction();
                return result;
            default:
                insertInTransaction();
                return result;
        }
    }
}
