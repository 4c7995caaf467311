package app.student;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Student;

/**
 * The tStudent insert of StudentDaoImpl. Mode 0 keeps a stored row with the same id (INSERT OR
 * IGNORE), any other mode replaces it (INSERT OR REPLACE). (It takes the place of
 * StudentInsertAdapter, which stays out of the build.)
 */
public final class StudentRowInsertAdapter extends EntityInsertionAdapter<Student> {
    static final String COLUMNS = "(`id`,`name`,`std`,`div`,`roll1`,`roll2`,`gender`,`category`,`reg`,`year`,`fName`,`fPhone`,`fWork`,`mName`,`mPhone`,`mWork`,`tongue`,`medium`,`dob`,`address`,`weight1`,`height1`,`weight2`,`height2`,`saralId`,`minority`,`uid`,`birthPlace`,`cast`,`religion`,`account`,`branch`,`ifsc`,`doa`,`blood`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    public final int mode;

    public StudentRowInsertAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    protected String createQuery() {
        return (mode == 0 ? "INSERT OR IGNORE INTO `tStudent` " : "INSERT OR REPLACE INTO `tStudent` ") + COLUMNS;
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Student student) {
        bindColumns(statement, student);
    }

    /** Binds the 35 columns of tStudent as parameters 1 to 35, in the order of COLUMNS. */
    static void bindColumns(SupportSQLiteStatement st, Student s) {
        Object[] values = {
                s.getId(), s.getName(), s.getStd(), s.getDiv(), s.getRollNoSem1(), s.getRollNoSem2(),
                s.getGender(), s.getCastId(), s.getRegNo(), s.getYear(),
                s.getFatherName(), s.getFatherPhone(), s.getFatherWork(),
                s.getMotherName(), s.getMotherPhone(), s.getMotherWork(),
                s.getMotherTongue(), s.getMedium(), s.getBirthDate(), s.getAddress(),
                s.getWeightSem1(), s.getHeightSem1(), s.getWeightSem2(), s.getHeightSem2(),
                s.getStudentID(), s.getMinority(), s.getAdhaar(), s.getBirthPlace(), s.getCast(),
                s.getReligion(), s.getAccount(), s.getBranch(), s.getIFSC(), s.getAdmissionDate(),
                s.getBloodGroup()};
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value == null) {
                st.bindNull(i + 1);
            } else if (value instanceof Number) {
                st.bindLong(i + 1, ((Number) value).longValue());
            } else {
                st.bindString(i + 1, value.toString());
            }
        }
    }
}
