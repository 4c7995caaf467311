/*
 * Binds an Allotment to either a delete or a full-row update on tTalvivia, chosen by kind. Room's
 * EntityDeletionOrUpdateAdapter compiles the SQL from createQuery and calls bind for each entity,
 * so the placeholder positions in bindEntity must match that SQL exactly. Kind 0 fills one
 * placeholder, the id. Any other kind fills nineteen: the eighteen columns in table order, then
 * the id again for the WHERE clause.
 */
package app.talvivia;

import app.model.Allotment;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class
TalviviaDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0: delete by id, otherwise update by id
    public final int kind;

    /**
     * kind is fixed per instance, so one adapter serves only deletes or only updates.
     */
    public TalviviaDeleteUpdateAdapter(RoomDatabase database,int kind) {
        super(database);
        this.kind = kind;
    }
    /**
     * The cast throws ClassCastException if the entity is not an Allotment.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
       switch (kind){
           case 0:bindEntity(statement,(Allotment)entity);break;
           default:bindEntity(statement,(Allotment)entity);break;
       }
    }

    public final void bindEntity(SupportSQLiteStatement statement, Allotment entity) {
        switch (kind){
            case 0:{
                Allotment data = entity;
                // A null id binds NULL, and because `id` = NULL is never true in SQL, such a row
                // is neither deleted nor updated.
                if (data.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, data.getId());
                }
            }break;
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
                // These five key fields are bound without a null check, unlike the text and mark
                // fields.
                statement.bindLong(3, data.getYear());
                statement.bindLong(4, data.getSem());
                statement.bindLong(5, data.getStd());
                statement.bindLong(6, data.getDiv());
                statement.bindLong(7, data.getSubjectId());
                if (data.getFe1() == null) {
                    statement.bindNull(8);
                } else {
                    // byteValue keeps the written mark within -128 to 127, and a missing mark is
                    // written as NULL rather than 0.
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
                // WHERE `id` = ?
                if (data.getId() == null) {
                    // Position 19 is the WHERE id, taken from the same getter as position 1. An
                    // update therefore finds the row by its current id and rewrites the id to that
                    // same value.
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, data.getId());
                }
            }break;
        }


    }
    @Override
    public String createQuery() {
       switch (kind){
           case 0:{
               // Removes only rows whose id equals the bound value; with no match nothing changes.
               return "DELETE FROM `tTalvivia` WHERE `id` = ?";
           }
           default:{
               // OR ABORT makes a constraint violation fail this statement and undo its change.
               // Placeholders run 1 to 19 in the order bindEntity fills them.
               return "UPDATE OR ABORT `tTalvivia` SET `id` = ?,`classId` = ?,`year` = ?,`sem` = ?,`std` = ?,`div` = ?,`sub` = ?,`fe1` = ?,`fe2` = ?,`fe3` = ?,`fe4` = ?,`fe5` = ?,`fe6` = ?,`fe7` = ?,`fe8` = ?,`se1` = ?,`se2` = ?,`se3` = ? WHERE `id` = ?";
           }
       }

    }
}
