package app.school;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.School;

/**
 * Room's statements for tSchool: insert (variant 0 OR IGNORE, 1 OR REPLACE) and delete (variant 0)
 * or update (variant 1). Columns in table order: id, udise, name, cluster, bit, block, district,
 * hm1, hm2, org, motto, address.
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

    public static final class Change extends EntityDeletionOrUpdateAdapter<School> {
        public final int variant;

        public Change(RoomDatabase database, int variant) {
            super(database);
            this.variant = variant;
        }

        @Override
        public String createQuery() {
            return variant == 0 ? "DELETE FROM `tSchool` WHERE `id` = ?"
                    : "UPDATE OR ABORT `tSchool` SET `id` = ?,`udise` = ?,`name` = ?,`cluster` = ?,`bit` = ?,`block` = ?,`district` = ?,`hm1` = ?,`hm2` = ?,`org` = ?,`motto` = ?,`address` = ? WHERE `id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, School school) {
            if (variant == 0) {
                statement.bindLong(1, school.getId());
            } else {
                statement.bindLong(bindRow(statement, school), school.getId());
            }
        }
    }
}
