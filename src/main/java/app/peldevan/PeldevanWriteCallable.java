/*
 * Performs one write of a single Peldevan inside a database transaction and returns Unit.INSTANCE.
 * call ignores kind and always runs runWrite, which picks the path. Kind 0 inserts through
 * database.target as an EntityInsertionAdapter, kind 1 runs a statement from the
 * PeldevanEntityWriter in database.map, and any other kind runs one from the writer in
 * database.cache. Whether a writer's statement deletes or updates depends on the kind that writer
 * was built with.
 */
package app.peldevan;

import app.model.Peldevan;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs one write for a Peldevan inside a transaction. Kind 0 deletes through target, 1 writes
 * through map, and any other kind writes through cache. Every kind returns UnitResult.INSTANCE.
 */
public final class PeldevanWriteCallable implements Callable {
    public final PeldevanDao database;

    public final Peldevan item;

    public final int kind;

    public PeldevanWriteCallable(PeldevanDao database, Peldevan item, int kind) {
    	this.kind = kind;
        this.database = database;
        this.item = item;
    }

    @Override
	public final Object call() {
        final Unit _result = Unit.INSTANCE;
        switch (kind) {
        	case 0:
        		runWrite();
        		return _result;
        	case 1:
        		runWrite();
        		return _result;
        	default:
        		runWrite();
        		return _result;
        }
	}

    public final Unit runWrite() {
    	final Unit _result = Unit.INSTANCE;
    	switch (kind) {
    	case 0:
    		database.__db.beginTransaction();
    		try {
    			((EntityInsertionAdapter) database.target).insert(item);
    			database.__db.setTransactionSuccessful();
    		} finally {
    			database.__db.endTransaction();
    		}
    		return _result;
    	case 1:
    		database.__db.beginTransaction();
    		try {
    			// The statement is borrowed from the writer and handed back in the inner finally,
    			// so it is returned even when bind or execute throws. The outer finally then ends
    			// the transaction without committing.
    			final SupportSQLiteStatement _stmt = ((PeldevanEntityWriter) database.map).acquire();
    			try {
    				((PeldevanEntityWriter) database.map).bind(_stmt, item);
    				_stmt.execute();
    			} finally {
    				((PeldevanEntityWriter) database.map).release(_stmt);
    			}
    			database.__db.setTransactionSuccessful();
    		} finally {
    			database.__db.endTransaction();
    		}
    		return _result;
    	default:
    		database.__db.beginTransaction();
    		try {
    			final PeldevanEntityWriter _store = (PeldevanEntityWriter) database.cache;
    			final SupportSQLiteStatement _stmt = _store.acquire();
    			try {
    				_store.bind(_stmt, item);
    				_stmt.execute();
    			} finally {
    				_store.release(_stmt);
    			}
    			database.__db.setTransactionSuccessful();
    		} finally {
    			database.__db.endTransaction();
    		}
    		return _result;
    	}
    }
}
