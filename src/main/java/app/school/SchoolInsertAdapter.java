/*
 * Supplies Room with the insert statement and the parameter binding for School rows in table
 * tSchool, with the conflict rule picked by variant. Room prepares the statement from
 * createQuery() and then calls bind() for each entity, which casts it to School and fills all
 * twelve placeholders through bindSchool(). Variant 0 skips conflicting rows and any other value
 * replaces them; binding is the same in both.
 */
package app.school;

import app.model.School;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each instance is fixed to one conflict rule, so using both rules takes two instances.
 */
public final class SchoolInsertAdapter extends EntityInsertionAdapter {
    public final int variant;

    public SchoolInsertAdapter(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // 0 selects INSERT OR IGNORE; every other value selects INSERT OR REPLACE.
        switch (variant) {
            case 0:
                // With OR IGNORE, a row that would break a uniqueness or primary key constraint is
                // dropped without an error, and the stored row stays as it was.
                return "INSERT OR IGNORE INTO `tSchool` (`id`,`udise`,`name`,`cluster`,`bit`,`block`,`district`,`hm1`,`hm2`,`org`,`motto`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // With OR REPLACE, SQLite deletes the conflicting stored rows before inserting.
                // Every column of a stored school with the same key then takes the new values,
                // nulls included.
                return "INSERT OR REPLACE INTO `tSchool` (`id`,`udise`,`name`,`cluster`,`bit`,`block`,`district`,`hm1`,`hm2`,`org`,`motto`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Both branches behave the same; an entity that is not a School fails at the cast with
        // ClassCastException.
        switch (variant) {
            case 0:
                bindSchool(statement, (School) entity);
                return;
            default:
                bindSchool(statement, (School) entity);
                return;
        }
    }

    /**
     * Placeholders are numbered from 1 in the column order of the query: id 1, udise 2, name 3,
     * cluster 4, bit 5, block 6, district 7, hm1 8, hm2 9, org 10, motto 11, address 12.
     * Reordering either the query or these calls would store values in the wrong columns.
     */
    public final void bindSchool(SupportSQLiteStatement statement, School school) {
        switch (variant) {
            case 0:
                {
                    // The id is bound unconditionally as a long; it has no null branch, unlike the
                    // text columns.
                    statement.bindLong(1, school.getId());
                    // Each text field gets its own null check, so a null field binds SQL NULL and
                    // bindString only ever receives non-null values.
                    if (school.getUdise() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, school.getUdise());
                    }
                    // The local name is reused for block, hm1 and hm2 below and is reassigned
                    // before each check.
                    String name = school.getName();
                    if (name == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, name);
                    }
                    if (school.getCluster() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, school.getCluster());
                    }
                    if (school.getBit() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, school.getBit());
                    }
                    name = school.getBlock();
                    if (name == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, name);
                    }
                    if (school.getDistrict() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, school.getDistrict());
                    }
                    name = school.getHm1();
                    if (name == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, name);
                    }
                    name = school.getHm2();
                    if (name == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, name);
                    }
                    if (school.getOrg() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, school.getOrg());
                    }
                    if (school.getMotto() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, school.getMotto());
                    }
                    if (school.getAddress() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, school.getAddress());
                    }
                    return;
                }
            default:
                {
                    // Binds exactly as the branch above does, column for column, because both
                    // insert queries share the same column list.
                    statement.bindLong(1, school.getId());
                    if (school.getUdise() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, school.getUdise());
                    }
                    String name = school.getName();
                    if (name == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, name);
                    }
                    if (school.getCluster() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, school.getCluster());
                    }
                    if (school.getBit() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, school.getBit());
                    }
                    name = school.getBlock();
                    if (name == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, name);
                    }
                    if (school.getDistrict() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, school.getDistrict());
                    }
                    name = school.getHm1();
                    if (name == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, name);
                    }
                    name = school.getHm2();
                    if (name == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, name);
                    }
                    if (school.getOrg() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, school.getOrg());
                    }
                    if (school.getMotto() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, school.getMotto());
                    }
                    if (school.getAddress() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, school.getAddress());
                    }
                    return;
                }
        }
    }
}
