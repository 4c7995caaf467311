/*
 * Gives screens live and background access to tTalvivia rows through the DAO held in a
 * TalviviaRepository built from the app database. The two query methods bind their byte arguments
 * to Room placeholders in order and return LiveData that reloads when tTalvivia changes. save
 * launches a coroutine on the IO dispatcher in the view model scope.
 */
package app.talvivia;

import android.app.Application;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import app.db.ExecutorHelper;
import app.model.Allotment;
import com.dravivik.cce.database.CCEDatabase;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class TalviviaViewModel extends AndroidViewModel {
    public final TalviviaRepository repository;

    public TalviviaViewModel(@NonNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // checkNotNull throws if ExecutorHelper.getDatabase returns null, so construction fails
        // without a database.
        CCEDatabase database = ExecutorHelper.getDatabase(application);
        Intrinsics.checkNotNull(database);
        this.repository = new TalviviaRepository(database.getTalviviaDao());
    }

    // Live rows of tTalvivia for one class, semester, subject and year
    public final LiveData getTalvivia(byte std, byte div, byte sem, byte sub, byte year) {
        TalviviaDao dao = repository.dao;
        // The argument count 5 matches the five placeholders, and bind indexes start at 1 in the
        // order std, div, sem, sub, year; bindLong widens each byte, so a byte of -1 binds as -1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM tTalvivia WHERE std=? AND div=? AND sem=? AND sub=? AND year=? ORDER BY id ASC", 5);
        query.bindLong(1, std);
        query.bindLong(2, div);
        query.bindLong(3, sem);
        query.bindLong(4, sub);
        query.bindLong(5, year);
        // Room reruns the query whenever tTalvivia is invalidated, so observers receive fresh rows
        // in id order.
        return ((RoomDatabase) dao.db).getInvalidationTracker()
                .createLiveData(new String[]{"tTalvivia"}, new TalviviaFetchCallable(dao, query, 1));
    }

    // Live rows of tTalvivia for one class and semester, one per subject, in id order
    public final LiveData getTalviviaList(byte std, byte div, byte sem, byte year) {
        TalviviaDao dao = repository.dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM tTalvivia WHERE std=? AND div=? AND sem=? AND year=? ORDER BY id ASC", 4);
        query.bindLong(1, std);
        query.bindLong(2, div);
        query.bindLong(3, sem);
        query.bindLong(4, year);
        // Same invalidation tracking as getTalvivia, with no sub filter and TalviviaFetchCallable
        // code 0 instead of 1.
        return ((RoomDatabase) dao.db).getInvalidationTracker()
                .createLiveData(new String[]{"tTalvivia"}, new TalviviaFetchCallable(dao, query, 0));
    }

    /**
     * Runs TalviviaSaveBlock on the IO dispatcher inside viewModelScope, so the write stays off
     * the main thread and is cancelled if the view model is cleared first; the returned Job lets
     * callers wait for it or cancel it.
     */
    public final Job save(@NonNull Allotment talvivia) {
        Intrinsics.checkNotNullParameter(talvivia, "talvivia");
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new TalviviaSaveBlock(this, talvivia, null));
    }
}
