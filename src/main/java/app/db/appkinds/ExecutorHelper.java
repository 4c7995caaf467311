package app.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import callback.RoomCallback;

import com.dravivik.cce.database.CCEDatabase;

import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import notes.Globals;

/**
 * The app's live members of the R8-merged class ExecutorHelper, copied from
 * app/db/ExecutorHelper.java (whose instance kinds are grpc/Firebase/protobuf lambdas that stay out
 * of the build): the accessor for the single {@link CCEDatabase} instance and the shared note
 * selection.
 */
public final class ExecutorHelper {

    private ExecutorHelper() {
    }

    public static boolean[] getBooleanArray() {
        return Globals.booleanArray;
    }

    /**
     * Builds the database on first use and returns the shared instance afterwards.
     */
    public static CCEDatabase getDatabase(Context context) {
        if (CCEDatabase.INSTANCE == null) {
            synchronized (CCEDatabase.class) {
                if (CCEDatabase.INSTANCE != null) {
                    return CCEDatabase.INSTANCE;
                }
                // The application context is used so the shared database never keeps a
                // shorter-lived context such as an activity.
                Context applicationContext = context.getApplicationContext();
                if (StringsKt.isBlank("cce-database")) {
                    throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                }
                RoomDatabase.Builder<CCEDatabase> builder = new RoomDatabase.Builder<>(applicationContext, CCEDatabase.class, "cce-database");
                RoomCallback callback = new RoomCallback();
                // The callback goes on the builder before a() builds the instance.
                builder.addCallback(callback);
                CCEDatabase.INSTANCE = (CCEDatabase) builder.build();
            }
        }
        return CCEDatabase.INSTANCE;
    }
}
