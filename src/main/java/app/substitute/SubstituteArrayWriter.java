package app.substitute;

import app.model.Substitute;

import java.util.concurrent.Callable;

import jb.i_2;
import z1.y_2;

/**
 * Callable that writes an array of Substitute rows, with switching choosing the adapter.
 */
public final class SubstituteArrayWriter implements Callable {
    public final int switching;
    public final SubstituteDao dao;
    public final Substitute[] substitutes;

    public SubstituteArrayWriter(SubstituteDao database, Substitute[] substitutes, int switching) {
        super();
        this.switching = switching;
        this.dao = database;
        this.substitutes = substitutes;
    }

    @Override
    public final Object call() {
        return insertSubstitutes();
    }

    // Inserts the array inside a transaction; each case uses its own insertion adapter
    public final i_2 insertSubstitutes() {
        // Case 0 uses insertAllAdapter; any other value uses insertAdapter.
        switch (switching) {
            case 0:
                {
                    Object db = dao.db;
                    ((y_2) db).c();
                    try {
                        ((z1.f_2) dao.insertAllAdapter).I(substitutes);
                        ((y_2) db).n();
                    } finally {
                        ((y_2) db).l();
                    }
                    return i_2.a;
                }
            default:
                {
                    Object db = dao.db;
                    ((y_2) db).c();
                    try {
                        ((z1.f_2) dao.insertAdapter).I(substitutes);
                        ((y_2) db).n();
                    } finally {
                        ((y_2) db).l();
                    }
                    return i_2.a;
                }
        }
    }
}
