package app.gender;

import java.util.List;
import java.util.concurrent.Callable;

import z1.y_2;

/**
 * Deletes or updates a list of genders inside one database transaction.
 */
public final class GenderListTask implements Callable {
    // Selects which delete/update adapter of the DAO handles the rows
    public final int mode;
    public final GenderDaoImpl database;
    public final List gender;

    public GenderListTask(GenderDaoImpl database, List gender, int mode) {
        this.mode = mode;
        this.database = database;
        this.gender = gender;
    }

    public final jb.i_2 runInTransaction() {
        jb.i_2 result = jb.i_2.a;
        switch (this.mode) {
            // Mode 0 uses the DAO field code. Any other value uses deleteOrUpdateAdapter.
            case 0:
                ((y_2) this.database.database).c();

                // The finally block makes the closing call run even when the statement throws.
                try {
                    ((z1.f_2) this.database.code).K(this.gender);
                    ((y_2) this.database.database).n();
                } finally {
                    ((y_2) this.database.database).l();
                }

                // The shared result constant is returned for every mode.
                return result;
            default:
                ((y_2) this.database.database).c();

                try {
                    ((z1.f_2) this.database.deleteOrUpdateAdapter).K(this.gender);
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
