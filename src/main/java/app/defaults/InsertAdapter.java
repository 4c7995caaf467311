/*
 * Gives Room the insert statement and parameter binding for one of two tables, chosen by kind.
 * Room compiles the SQL from createQuery and then calls bind for each entity it writes, so the
 * placeholders filled in bind must follow the column order in that SQL exactly.
 */
package app.defaults;

import app.model.DefaultValues;
import app.model.Peldevan;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertAdapter extends EntityInsertionAdapter {
    // 0 writes tDefault rows, any other value writes tPeldevan rows
    public final int kind;
    public final Object holder;

    public InsertAdapter(Object obj, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.holder = obj;
    }

    /**
     * For tDefault, OR REPLACE means a row whose id already exists is overwritten, so repeated
     * saves with id 1 leave a single row.
     */
    @Override // z1.EntityInsertionAdapter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `tDefault` (`id`,`tongue`,`medium`,`address`,`fWork`,`mWork`,`cast`) VALUES (?,?,?,?,?,?,?)";
            default:
                // An id of 0 is bound as NULL, so a new Peldevan with the default id does not store
                // 0 as its key. OR IGNORE skips any row that breaks a uniqueness constraint and
                // keeps the stored row.
                return "INSERT OR IGNORE INTO `tPeldevan` (`id`,`code`,`regular`,`long`,`short`,`category`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }

    /**
     * Casts obj to DefaultValues or Peldevan by kind; an object of the other type throws
     * ClassCastException.
     */
    @Override // z1.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                DefaultValues FamilyInfo = (DefaultValues) obj;
                // Placeholders 1 to 7 follow the column order id, tongue, medium, address, fWork,
                // mWork, cast, and each null string is bound with bindNull.
                sqliteStatement.bindLong(1, FamilyInfo.getId());
                if (FamilyInfo.getMotherTongue() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, FamilyInfo.getMotherTongue());
                }
                if (FamilyInfo.getMedium() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, FamilyInfo.getMedium());
                }
                if (FamilyInfo.getAddress() == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, FamilyInfo.getAddress());
                }
                if (FamilyInfo.getFatherWork() == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, FamilyInfo.getFatherWork());
                }
                if (FamilyInfo.getMotherWork() == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, FamilyInfo.getMotherWork());
                }
                if (FamilyInfo.getCast() == null) {
                    sqliteStatement.bindNull(7);
                    return;
                } else {
                    sqliteStatement.bindString(7, FamilyInfo.getCast());
                    return;
                }
            default:
                Peldevan peldevan = (Peldevan) obj;
                // The id fills the nullif placeholder, so an id of 0 reaches the table as NULL;
                // code is a number bound with no null check, while the four text fields may be
                // null.
                sqliteStatement.bindLong(1, peldevan.getId());
                sqliteStatement.bindLong(2, peldevan.getPeldevanCode());
                if (peldevan.getPeldevanRegular() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, peldevan.getPeldevanRegular());
                }
                if (peldevan.getPeldevanLong() == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, peldevan.getPeldevanLong());
                }
                if (peldevan.getPeldevanShort() == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, peldevan.getPeldevanShort());
                }
                if (peldevan.getPeldevanCategory() == null) {
                    sqliteStatement.bindNull(6);
                    return;
                } else {
                    sqliteStatement.bindString(6, peldevan.getPeldevanCategory());
                    return;
                }
        }
    }
}
