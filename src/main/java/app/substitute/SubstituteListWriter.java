package app.substitute;

import app.model.Substitute;

import java.util.List;
import java.util.concurrent.Callable;

import jb.i_2;
import z1.y_2;

/**
 * Callable that applies a list of Substitute rows through the deletion or update adapter.
 */
public final class SubstituteListWriter implements Callable {
    public final int switching;
    public final SubstituteDao dao;
    public final List<Substitute> substitutes;

    public SubstituteListWriter(SubstituteDao database, List<Substitute> substitutes, int switching) {
        super();
        this.switching = switching;
        this.dao = database;
        this.substitutes = substitutes;
    }

    @Override
    public final Object call() {
        // Despite its name, the called method updates rather than deletes when switching is not 0.
        return deleteSubstitutes();
    }

    // Applies the list inside a transaction; case 0 deletes, the default updates
    public final i_2 deleteSubstitutes() {
        // Rows whose id matches nothing are left untouched by either statement, without an error.
        switch (switching) {
            case 0:
                {
                    Object db = dao.db;
                    ((y_2) db).c();
                    try {
                        ((z1.f_2) dao.deletionAdapter).K(substitutes);
                        ((y_2) db).n();
                    } finally {
                        ((y_2) db).l();
                    }
                    // n() is reached only after K returns for the whole list; l() runs in finally
                    // either way.
                    return i_2.a;
                }
            default:
                {
                    Object db = dao.db;
                    ((y_2) db).c();
                    try {
                        ((z1.f_2) dao.updateAdapter).K(substitutes);
                        ((y_2) db).n();
                    } finally {
                        ((y_2) db).l();
                    }
                    return i_2.a;
                }
        }
    }
}
