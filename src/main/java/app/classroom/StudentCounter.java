package app.classroom;

import z1.b0_2;
import z1.y_2;

public final class StudentCounter {
    public final StdDao stdDao;

    /**
     * Keeps the DAO so StudentViewModel can build its own tStd queries.
     */
    public StudentCounter(StdDao stdDao) {
        this.stdDao = stdDao;
        // Builds the student count query; the resulting LiveData is not kept.
        b0_2 query = b0_2.e(0, "SELECT COUNT(id) FROM tStd");
        ((y_2) stdDao.database).e.b(new String[]{"tStd"}, new StdQueryCallable(stdDao, query, 3));
    }
}
