package app.student;

import java.util.concurrent.Callable;

import app.model.StudentRecord;

/**
 * Same shape as StudentListInsertTask, but it takes an array and uses the other two adapters. Mode
 * 0 passes the records to deleteAdapter; any other value passes them to updateAdapter.
 */
public final class StudentArrayInsertTask implements Callable {
    public final int mode;
    public final StudentDaoImpl owner;
    public final StudentRecord[] students;

    public StudentArrayInsertTask(StudentDaoImpl owner, StudentRecord[] students, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.students = students;
    }

    public final jb.i_2 insertInTransaction() {
        jb.i_2 result = jb.i_2.a;
        int mode = this.mode;
        StudentRecord[] students = this.students;
        StudentDaoImpl owner = this.owner;
        switch (mode) {
            case 0:
                ((z1.y_2) owner.database).c();
                try {
                    ((z1.f_2) owner.deleteAdapter).I(students);
                    ((z1.y_2) owner.database).n();
                } finally {
                    ((z1.y_2) owner.database).l();
                }
                return result;
            default:
                ((z1.y_2) owner.database).c();
                try {
                    ((z1.f_2) owner.updateAdapter).I(students);
                    ((z1.y_2) owner.database).n();
                } finally {
                    ((z1.y_2) owner.database).l();
                }
                return result;
        }
    }

    /**
     * Always returns jb.i_2.a, and the mode only matters inside insertInTransaction.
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
