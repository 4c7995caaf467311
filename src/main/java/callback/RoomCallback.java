package callback;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Registered on the database builder: reports when the CCE database is created and opened.
 */
public final class RoomCallback extends RoomDatabase.Callback {
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        System.out.println("cce-database-> created " + db.getPath());
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        System.out.println("cce-database-> opened, version " + db.getVersion());
    }
}
