package app.gender;

import java.util.concurrent.Callable;

import app.model.Gender;
import z1.y_2;

/**
 * Inserts an array of genders inside one database transaction.
 */
public final class GenderBatchTask implements Callable {
    // Selects which insert adapter of the DAO handles the rows
    public final int mode;
    public final GenderDaoImpl database;
    public final Gender[] bazaar;

    public GenderBatchTask(GenderDaoImpl database, Gender[] bazaar, int mode) {
        this.mode = mode;
        this.database = database;
        this.bazaar = bazaar;
    }

    public final jb.i_2 runInTransaction() {
        jb.i_2 result = jb.i_2.a;
        switch (this.mode) {
            // Mode 0 uses the DAO field uptimeMillis. Any other value uses insertAdapter.
            case 0:
                ((y_2) this.database.database).c();

                // The finally block makes the closing call run even when the insert throws.
                try {
                    ((z1.f_2) this.database.uptimeMillis).I(this.bazaar);
                    ((y_2) this.database.database).n();
                } finally {
                    ((y_2) this.database.database).l();
                }

                // The shared result constant is returned for every mode.
                return result;
            default:
                ((y_2) this.database.database).c();

                try {
                    ((z1.f_2) this.database.insertAdapter).I(this.bazaar);
                    ((y_2) this.database.database).n();
                } finally {
                    ((y_2) this.database.database).l();
                }

                return result;
        }
    }

    @Override
    public final Object call() {
        return this.runInTransaction();
    }
}
