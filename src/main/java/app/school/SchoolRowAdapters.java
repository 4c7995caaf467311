package app.school;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.School;

/**
 * Room's insert for tSchool (variant 0 OR IGNORE, 1 OR REPLACE); it takes the place of
 * SchoolInsertAdapter, which stays out of the build (delete and update are SchoolWriteAdapter).
 * Columns in table order: id, udise, name, cluster, bit, block, district, hm1, hm2, org, motto,
 * address.
 */
public final class SchoolRowAdapters {
    private static final String COLUMNS = "(`id`,`udise`,`name`,`cluster`,`bit`,`block`,`district`,`hm1`,`hm2`,`org`,`motto`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";

    private SchoolRowAdapters() {
    }

    /** Binds the twelve columns from index 1; returns the next free index. */
    static int bindRow(SupportSQLiteStatement statement, School school) {
        statement.bindLong(1, school.getId());
        String[] texts = {school.getUdise(), school.getName(), school.getCluster(), school.getBit(), school.getBlock(), school.getDistrict(),
                school.getHm1(), school.getHm2(), school.getOrg(), school.getMotto(), school.getAddress()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] == null) {
                statement.bindNull(i + 2);
            } else {
                statement.bindString(i + 2, texts[i]);
            }
        }
        return texts.length + 2;
    }

    public static final class Insert extends EntityInsertionAdapter<School> {
        public final int variant;

        public Insert(RoomDatabase database, int variant) {
            super(database);
            this.variant = variant;
        }

        @Override
        public String createQuery() {
            return (variant == 0 ? "INSERT OR IGNORE INTO `tSchool` " : "INSERT OR REPLACE INTO `tSchool` ") + COLUMNS;
        }

        @Override
        public void bind(SupportSQLiteStatement statement, School school) {
            bindRow(statement, school);
        }
    }
}
