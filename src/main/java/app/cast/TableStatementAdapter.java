/*
 * Room statement with no bound arguments that deletes every row of tEvaluation; createQuery
 * returns the same SQL whatever kind holds.
 */
package app.cast;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement of EvaluationDao (kind 1): clears the evaluation table.
 */
public final class TableStatementAdapter extends SharedSQLiteStatement {
    public final int kind;

    public TableStatementAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM tEvaluation";
    }
}
