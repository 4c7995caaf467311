/*
 * Fills Room's 18-placeholder insert into tTalvivia from an Allotment, writing the columns in
 * table order from id through se3. Room's EntityInsertionAdapter compiles the SQL that createQuery
 * returns and calls bind once per entity. The bind positions here and the column list in
 * createQuery therefore have to stay in step. Kind 0 yields INSERT OR IGNORE, and any other kind
 * yields INSERT OR REPLACE.
 */
package app.talvivia;

import app.model.Allotment;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/**
 * Binds an Allotment to an insert into tTalvivia. kind only picks the conflict policy; the bound
 * values are the same either way.
 */
public final class   TalviviaInsertAdapter extends EntityInsertionAdapter {
    // 0: insert or ignore, otherwise insert or replace
    public final int kind;

    /**
     * Each instance keeps one conflict policy for its lifetime, so code that needs both policies
     * needs two adapters.
     */
    public TalviviaInsertAdapter(RoomDatabase database,int kind) {
        super(database);
        this.kind = kind;
    }
    /**
     * The cast throws ClassCastException when given anything other than an Allotment.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind){
            case 0:bindEntity(statement,(Allotment)entity);break;
            default:bindEntity(statement,(Allotment)entity);break;
        }
    }

    /**
     * Position n is the n-th column listed in createQuery: 1 is id, 2 is classId taken from
     * getStdDivId, 3 to 7 are the key fields, 8 to 15 are fe1 to fe8, and 16 to 18 are se1 to se3.
     */
    public final void bindEntity(SupportSQLiteStatement statement, Allotment entity) {
       switch (kind){
           case 0:{
               Allotment data = entity;
               // Text columns bind NULL for a null value, not an empty string.
               if (data.getId() == null) {
                   statement.bindNull(1);
               } else {
                   statement.bindString(1, data.getId());
               }
               if (data.getStdDivId() == null) {
                   statement.bindNull(2);
               } else {
                   statement.bindString(2, data.getStdDivId());
               }
               // Key fields are bound with no null check, so they reach SQLite as integers every
               // time.
               statement.bindLong(3, data.getYear());
               statement.bindLong(4, data.getSem());
               statement.bindLong(5, data.getStd());
               statement.bindLong(6, data.getDiv());
               statement.bindLong(7, data.getSubjectId());
               // Each optional mark binds NULL when absent, so an unrecorded mark stays distinct
               // from a mark of 0 when read back.
               if (data.getFe1() == null) {
                   statement.bindNull(8);
               } else {
                   // byteValue bounds the written number to -128..127, and the fetch side narrows
                   // back to byte the same way.
                   statement.bindLong(8, data.getFe1().byteValue());
               }
               if (data.getFe2() == null) {
                   statement.bindNull(9);
               } else {
                   statement.bindLong(9, data.getFe2().byteValue());
               }
               if (data.getFe3() == null) {
                   statement.bindNull(10);
               } else {
                   statement.bindLong(10, data.getFe3().byteValue());
               }
               if (data.getFe4() == null) {
                   statement.bindNull(11);
               } else {
                   statement.bindLong(11, data.getFe4().byteValue());
               }
               if (data.getFe5() == null) {
                   statement.bindNull(12);
               } else {
                   statement.bindLong(12, data.getFe5().byteValue());
               }
               if (data.getFe6() == null) {
                   statement.bindNull(13);
               } else {
                   statement.bindLong(13, data.getFe6().byteValue());
               }
               if (data.getFe7() == null) {
                   statement.bindNull(14);
               } else {
                   statement.bindLong(14, data.getFe7().byteValue());
               }
               if (data.getFe8() == null) {
                   statement.bindNull(15);
               } else {
                   statement.bindLong(15, data.getFe8().byteValue());
               }
               if (data.getSe1() == null) {
                   statement.bindNull(16);
               } else {
                   statement.bindLong(16, data.getSe1().byteValue());
               }
               if (data.getSe2() == null) {
                   statement.bindNull(17);
               } else {
                   statement.bindLong(17, data.getSe2().byteValue());
               }
               if (data.getSe3() == null) {
                   statement.bindNull(18);
               } else {
                   statement.bindLong(18, data.getSe3().byteValue());
               }
           }break;
           // Bound exactly as in kind 0. A change to one branch must be copied to the other, or
           // the two policies will write different values.
           default:{
               Allotment data = entity;
               if (data.getId() == null) {
                   statement.bindNull(1);
               } else {
                   statement.bindString(1, data.getId());
               }
               if (data.getStdDivId() == null) {
                   statement.bindNull(2);
               } else {
                   statement.bindString(2, data.getStdDivId());
               }
               statement.bindLong(3, data.getYear());
               statement.bindLong(4, data.getSem());
               statement.bindLong(5, data.getStd());
               statement.bindLong(6, data.getDiv());
               statement.bindLong(7, data.getSubjectId());
               if (data.getFe1() == null) {
                   statement.bindNull(8);
               } else {
                   statement.bindLong(8, data.getFe1().byteValue());
               }
               if (data.getFe2() == null) {
                   statement.bindNull(9);
               } else {
                   statement.bindLong(9, data.getFe2().byteValue());
               }
               if (data.getFe3() == null) {
                   statement.bindNull(10);
               } else {
                   statement.bindLong(10, data.getFe3().byteValue());
               }
               if (data.getFe4() == null) {
                   statement.bindNull(11);
               } else {
                   statement.bindLong(11, data.getFe4().byteValue());
               }
               if (data.getFe5() == null) {
                   statement.bindNull(12);
               } else {
                   statement.bindLong(12, data.getFe5().byteValue());
               }
               if (data.getFe6() == null) {
                   statement.bindNull(13);
               } else {
                   statement.bindLong(13, data.getFe6().byteValue());
               }
               if (data.getFe7() == null) {
                   statement.bindNull(14);
               } else {
                   statement.bindLong(14, data.getFe7().byteValue());
               }
               if (data.getFe8() == null) {
                   statement.bindNull(15);
               } else {
                   statement.bindLong(15, data.getFe8().byteValue());
               }
               if (data.getSe1() == null) {
                   statement.bindNull(16);
               } else {
                   statement.bindLong(16, data.getSe1().byteValue());
               }
               if (data.getSe2() == null) {
                   statement.bindNull(17);
               } else {
                   statement.bindLong(17, data.getSe2().byteValue());
               }
               if (data.getSe3() == null) {
                   statement.bindNull(18);
               } else {
                   statement.bindLong(18, data.getSe3().byteValue());
               }
           }break;
       }

    }

    @Override
    public String createQuery() {
       switch (kind){
           case 0:{
               // OR IGNORE skips a row that would break a uniqueness or other constraint, raises
               // no error, and leaves the existing row untouched.
               return "INSERT OR IGNORE INTO `tTalvivia` (`id`,`classId`,`year`,`sem`,`std`,`div`,`sub`,`fe1`,`fe2`,`fe3`,`fe4`,`fe5`,`fe6`,`fe7`,`fe8`,`se1`,`se2`,`se3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

           }
           default:{
               // OR REPLACE deletes any existing row that conflicts on a unique key and then
               // inserts this one, so every column takes the new value, including marks bound as
               // NULL.
               return "INSERT OR REPLACE INTO `tTalvivia` (`id`,`classId`,`year`,`sem`,`std`,`div`,`sub`,`fe1`,`fe2`,`fe3`,`fe4`,`fe5`,`fe6`,`fe7`,`fe8`,`se1`,`se2`,`se3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

           }
       }

    }
}
