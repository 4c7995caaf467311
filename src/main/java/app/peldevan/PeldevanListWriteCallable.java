/*
 * Writes a list of Peldevan rows through database.target, treated as an EntityInsertionAdapter,
 * inside one transaction, and returns Unit.INSTANCE. call and writeItems both branch on kind, but
 * every branch runs the same insert.
 */
package app.peldevan;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.EntityInsertionAdapter;

/**
 * Deletes a list of Peldevan rows through target in one transaction. Both kinds run the same delete
 * and return UnitResult.INSTANCE.
 */
public final class PeldevanListWriteCallable implements Callable {
        public final PeldevanDao database;

        /**
         * items is a raw List handed unchanged to insert, so its elements must be entities that
         * target accepts.
         */
        public final List items;
        public final int kind;

        @NonNull
        @Override
        public final Object call() {
            switch (kind) {
                case 0: {
                    final Unit _result = Unit.INSTANCE;
                    writeItems();
                    return _result;
                }
                default:
                    final Unit _result = Unit.INSTANCE;
                    writeItems();
                    return _result;

            }
        }

        public PeldevanListWriteCallable(PeldevanDao database, List items, int kind) {
            this.kind = kind;
            this.database = database;
            this.items = items;
        }

        public final Unit writeItems() {
            switch (kind) {
                case 0:
                    Unit _result = Unit.INSTANCE;
                    // endTransaction in the finally block commits only if setTransactionSuccessful
                    // was reached. If insert throws, the whole list is rolled back and no partial
                    // batch is kept.
                    database.__db.beginTransaction();
                    try {
                        ((EntityInsertionAdapter) database.target).insert(items);
                        database.__db.setTransactionSuccessful();
                    } finally {
                        database.__db.endTransaction();
                    }
                    return _result;
                default: {
                    _result = Unit.INSTANCE;
                    database.__db.beginTransaction();
                    try {
                        ((EntityInsertionAdapter) database.target).insert(items);
                        database.__db.setTransactionSuccessful();
                    } finally {
                        database.__db.endTransaction();
                    }
                    return _result;
                }
            }
        }
    }
