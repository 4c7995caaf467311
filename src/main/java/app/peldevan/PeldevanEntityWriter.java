/*
 * Supplies Room with the SQL and the parameter bindings for one statement on tPeldevan, chosen by
 * kind. Room calls createQuery to prepare the statement and calls bind for each entity. bind casts
 * the entity to Peldevan and delegates to bindEntity, which fills the placeholders in the order
 * createQuery declares them.
 */
package app.peldevan;

import app.model.Peldevan;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Statement writer for tPeldevan. Kind 0 deletes by id; any other kind rewrites every column of the
 * row whose id matches.
 */
public final class PeldevanEntityWriter extends EntityDeletionOrUpdateAdapter {
        public final int kind;

        public PeldevanEntityWriter(@NonNull RoomDatabase db, int kind) {
            super(db);
            this.kind = kind;
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object entity) {
            // Both branches do the same thing; the kind choice that changes the bindings is made
            // in bindEntity.
            switch (kind) {
                case 0: {
                    bindEntity(statement, (Peldevan) entity);
                    break;
                }
                default:
                    bindEntity(statement, (Peldevan) entity);
            }
        }

        @Override
        public final String createQuery() {
            switch (kind) {
                case 0: {
                    return "DELETE FROM `tPeldevan` WHERE `id` = ?";

                }
                default:
                    // OR ABORT makes a constraint conflict abort this statement and throw, instead
                    // of replacing rows.
                    return "UPDATE OR ABORT `tPeldevan` SET `id` = ?,`code` = ?,`regular` = ?,"
                            + "`long` = ?,`short` = ?,`category` = ? WHERE `id` = ?";

            }
        }

        public final void bindEntity(SupportSQLiteStatement statement, Peldevan entity) {
            switch (kind) {
                case 0: {
                    // The delete query has a single placeholder, the id in its WHERE clause.
                    statement.bindLong(1, entity.getId());
                    break;
                }
                default:
                    // Example: a Peldevan with id 5 and code 3 binds 5 at index 1 and again at
                    // index 7, so the row keeps its id. Null text fields are bound as SQL NULL
                    // rather than passed to bindString.
                    statement.bindLong(1, entity.getId());
                    statement.bindLong(2, entity.getPeldevanCode());
                    if (entity.getPeldevanRegular() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, entity.getPeldevanRegular());
                    }
                    if (entity.getPeldevanLong() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, entity.getPeldevanLong());
                    }
                    if (entity.getPeldevanShort() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, entity.getPeldevanShort());
                    }
                    if (entity.getPeldevanCategory() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, entity.getPeldevanCategory());
                    }
                    statement.bindLong(7, entity.getId());
            }
        }
    }
