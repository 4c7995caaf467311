/*
 * Loads, for the class and year in a Setting, the subjects, a semester student count and a
 * per-subject count of notes, then merges the counts into the subject list. Every subject starts
 * with count 0 and is replaced by a counted row with the same code when one exists. The adapter,
 * layout manager and title are then posted to the views. The body queries Room directly, so it
 * must run off the main thread.
 */
package app.progress;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import android.content.Context;
import android.database.Cursor;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;
import com.dravivik.cce.database.CCEDatabase;

import app.model.Setting;
import app.model.Subject;

import app.notes.NoteDao;

import app.subject.SubjectDaoImpl;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Coroutine that loads the DES progress of each subject and shows it in the list.
 */
public final class DesLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CCEDatabase database;
    /**
     * Supplies std, div, year and sem, which filter every query below.
     */
    public final Setting params;
    public final ProgressFragment fragment;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public DesLoadCoroutine(CCEDatabase database, Setting params, ProgressFragment fragment, RecyclerView recyclerView, TextView titleView, Continuation completion) {
        // Arity 2 matches the two-argument invoke.
        super(2, completion);
        this.database = database;
        this.params = params;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh instance with the same captured fields for each start of the coroutine.
        return new DesLoadCoroutine(database, params, fragment, recyclerView, titleView, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body at once on a new instance; the body has no suspension points, so the
        // result is Unit.
        DesLoadCoroutine coroutine = (DesLoadCoroutine) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure.
        ResultKt.throwOnFailure(result);
        CCEDatabase database = this.database;
        Objects.requireNonNull(database);

        SubjectDaoImpl subjectDao = database.getSubjectDao();
        Setting params = this.params;
        // Each subject becomes a base entry with count 0, so subjects without notes still get a
        // bar.
        ArrayList<Subject> loadedSubjectList = subjectDao.getSubjectsByClass(params.getStd(), params.getDiv(), params.getYear());
        ArrayList<SubjectProgress> sa = new ArrayList<>();
        for (Subject subject : loadedSubjectList) {
            String subjectRegular = subject.getSubjectRegular();
            // A subject without a regular name throws here and aborts the whole load.
            Objects.requireNonNull(subjectRegular);
            byte subjectCode = subject.getSubjectCode();
            sa.add(new SubjectProgress(subjectRegular, subjectCode, 0));
        }

        int c;
        // Semester 1 uses countSem1 and any other value, including 0, uses countSem2; c is the
        // total passed to the adapter and the title.
        if (params.getSem() == 1) {
            c = database.getSchoolDao().countSem1(params.getStd(), params.getDiv(), params.getYear());
        } else {
            c = database.getSchoolDao().countSem2(params.getStd(), params.getDiv(), params.getYear());
        }

        NoteDao noteDao = database.getNoteDao();
        byte std = params.getStd();
        byte div = params.getDiv();
        byte sem = params.getSem();
        byte year = params.getYear();
        // The WHERE filters on tNote columns, so subjects with no matching notes yield no row;
        // their zero entries from the base list cover them.
        RoomSQLiteQuery groupedQuery = RoomSQLiteQuery.acquire(
                "SELECT DISTINCT tSubject.regular, tSubject.code, Count(tNote.id) AS countFeSe FROM tSubject LEFT OUTER JOIN tNote ON tSubject.code = tNote.sub WHERE tNote.std=? AND tNote.div=? AND tNote.sem=? AND tNote.year=? GROUP BY tSubject.id ORDER BY tSubject.code ASC", 4);
        groupedQuery.bindLong(1, std);
        groupedQuery.bindLong(2, div);
        groupedQuery.bindLong(3, sem);
        groupedQuery.bindLong(4, year);
        ((RoomDatabase) noteDao.database).assertNotMainThread();
        Cursor groupedCursor = DBUtil.query((RoomDatabase) noteDao.database, groupedQuery, false, null);
        ArrayList<SubjectProgress> p;
        try {
            p = new ArrayList<>(groupedCursor.getCount());
            while (groupedCursor.moveToNext()) {
                String regular = groupedCursor.isNull(0) ? null : groupedCursor.getString(0);
                // The code column is read as a short and narrowed to byte to match SubjectProgress
                // codes.
                byte code = (byte) groupedCursor.getShort(1);
                int countFeSe = groupedCursor.getInt(2);
                p.add(new SubjectProgress(regular, code, countFeSe));
            }
        } finally {
            // Cursor and query are released even when reading a row throws.
            groupedCursor.close();
            groupedQuery.release();
        }

        // Replace each entry with the counted one of the same code, if there is one
        int size = sa.size();
        // If p holds two rows with the same code, the later one wins. E.g. base
        // [(Math,3,0),(Art,5,0)] and p [(Math,3,7)] give [(Math,3,7),(Art,5,0)]; rows of p with no
        // matching code are dropped.
        for (int index = 0; index < size; index++) {
            int groupedSize = p.size();
            for (int groupedIndex = 0; groupedIndex < groupedSize; groupedIndex++) {
                if (sa.get(index).code == p.get(groupedIndex).code) {
                    sa.set(index, p.get(groupedIndex));
                }
            }
        }

        ProgressFragment fragment = this.fragment;
        Context context = fragment.requireContext();
        ProgressBarAdapter adapter = new ProgressBarAdapter(context, c, sa);
        RecyclerView recyclerView = this.recyclerView;
        // View changes are posted because this body runs off the main thread.
        recyclerView.post(() -> recyclerView.setAdapter(adapter));
        fragment.getContext();
        recyclerView.post(() -> recyclerView.setLayoutManager(new LinearLayoutManager(context)));
        String title = fragment.requireContext().getString(R.string.progress_des_title);
        // c is substituted into the format string from the resource.
        String text = String.format(title, c);
        titleView.post(() -> titleView.setText(text));
        String expression = "coroutineCount-->subs->" + loadedSubjectList.size() + " sacount->" + sa.size() + " c->" + c + " p->" + p + " ";
        // Writes the counts to standard output for debugging.
        System.out.println(expression);
        return Unit.INSTANCE;
    }
}
