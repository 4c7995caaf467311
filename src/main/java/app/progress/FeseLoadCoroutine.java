/*
 * Loads every peldevan outside category '001', a semester student count and per-code counts of
 * evaluations for the class in a Setting, then merges the counts into the peldevan list by code.
 * The merged list, the count and a title are posted to the views. Each peldevan keeps count 0
 * unless a counted row with an equal code exists. Room is queried directly, so this must run off
 * the main thread.
 */
package app.progress;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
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

import app.evaluation.EvaluationDao;

import app.model.Setting;
import app.model.Peldevan;

import app.peldevan.PeldevanDao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Coroutine that loads the FESE progress of each peldevan and shows it in the list.
 */
public final class FeseLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CCEDatabase database;
    /**
     * Supplies std, div, year and sem for the count and evaluation queries; the peldevan query
     * itself is unfiltered.
     */
    public final Setting params;
    public final ProgressFragment fragment;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public FeseLoadCoroutine(CCEDatabase database, Setting params, ProgressFragment fragment, RecyclerView recyclerView, TextView titleView, Continuation completion) {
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
        // Each start gets a fresh instance carrying the same captured fields.
        return new FeseLoadCoroutine(database, params, fragment, recyclerView, titleView, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body synchronously; with no suspension points it always finishes and returns
        // Unit.
        FeseLoadCoroutine coroutine = (FeseLoadCoroutine) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in the resumed result.
        ResultKt.throwOnFailure(result);
        CCEDatabase database = this.database;
        Objects.requireNonNull(database);

        PeldevanDao peldevanDao = database.getPeldevanDao();
        // Rows are ordered by category descending, and the bars follow this order since the merged
        // list keeps it.
        RoomSQLiteQuery peldevanQuery = RoomSQLiteQuery.acquire("SELECT * FROM tPeldevan WHERE category!='001' ORDER BY category DESC", 0);
        ((RoomDatabase) peldevanDao.database).assertNotMainThread();
        // assertNotMainThread has just thrown if this is on the main thread.
        Cursor peldevanCursor = DBUtil.query((RoomDatabase) peldevanDao.database, peldevanQuery, false, null);
        ArrayList<Peldevan> loadedPeldevanList;
        try {
            // Column indexes are resolved once by name; a missing column throws
            // IllegalArgumentException.
            int idIndex = CursorUtil.getColumnIndexOrThrow(peldevanCursor, "id");
            int codeIndex = CursorUtil.getColumnIndexOrThrow(peldevanCursor, "code");
            int regularIndex = CursorUtil.getColumnIndexOrThrow(peldevanCursor, "regular");
            int longIndex = CursorUtil.getColumnIndexOrThrow(peldevanCursor, "long");
            int shortIndex = CursorUtil.getColumnIndexOrThrow(peldevanCursor, "short");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(peldevanCursor, "category");
            loadedPeldevanList = new ArrayList<>(peldevanCursor.getCount());
            while (peldevanCursor.moveToNext()) {
                int id = peldevanCursor.getInt(idIndex);
                // Codes are read as short and narrowed to byte, as in the merge below.
                byte code = (byte) peldevanCursor.getShort(codeIndex);
                // Nullable text columns become null instead of the cursor's string.
                String regular = peldevanCursor.isNull(regularIndex) ? null : peldevanCursor.getString(regularIndex);
                String longName = peldevanCursor.isNull(longIndex) ? null : peldevanCursor.getString(longIndex);
                String shortName = peldevanCursor.isNull(shortIndex) ? null : peldevanCursor.getString(shortIndex);
                String category = peldevanCursor.isNull(categoryIndex) ? null : peldevanCursor.getString(categoryIndex);
                loadedPeldevanList.add(new Peldevan(id, code, regular, longName, shortName, category));
            }
        } finally {
            peldevanCursor.close();
            peldevanQuery.release();
        }

        ArrayList<SubjectProgress> sa = new ArrayList<>();
        for (Peldevan peldevan : loadedPeldevanList) {
            String peldevanRegular = peldevan.getPeldevanRegular();
            // A peldevan without a regular name throws here and aborts the whole load.
            Objects.requireNonNull(peldevanRegular);
            byte peldevanCode = peldevan.getPeldevanCode();
            // Every peldevan starts at count 0 so it still shows when it has no evaluations.
            sa.add(new SubjectProgress(peldevanRegular, peldevanCode, 0));
        }

        Setting params = this.params;
        int c;
        // Semester 1 takes countSem1; any other semester value takes countSem2.
        if (params.getSem() == 1) {
            c = database.getSchoolDao().countSem1(params.getStd(), params.getDiv(), params.getYear());
        } else {
            c = database.getSchoolDao().countSem2(params.getStd(), params.getDiv(), params.getYear());
        }

        EvaluationDao evaluationDao = database.getEvaluationDao();
        byte std = params.getStd();
        byte div = params.getDiv();
        byte sem = params.getSem();
        byte year = params.getYear();
        // The WHERE on tEvaluation columns drops subjects with no matching evaluations, so every
        // counted row has at least one and Count(*) is the number of evaluations per subject id.
        // Rows are keyed by subject code, which the merge compares with peldevan codes.
        RoomSQLiteQuery groupedQuery = RoomSQLiteQuery.acquire(
                "SELECT DISTINCT tSubject.regular, tSubject.code, Count(*) AS countFeSe FROM tSubject LEFT OUTER JOIN tEvaluation ON tSubject.code = tEvaluation.sub WHERE tEvaluation.std=? AND tEvaluation.div=? AND tEvaluation.sem=? AND tEvaluation.year=? GROUP BY tSubject.id ORDER BY tSubject.code ASC", 4);
        groupedQuery.bindLong(1, std);
        groupedQuery.bindLong(2, div);
        groupedQuery.bindLong(3, sem);
        groupedQuery.bindLong(4, year);
        // The same RoomDatabase is used for both the main-thread assertion and the query.
        RoomDatabase roomDatabase = (RoomDatabase) evaluationDao.database;
        roomDatabase.assertNotMainThread();
        Cursor groupedCursor = DBUtil.query(roomDatabase, groupedQuery, false, null);
        ArrayList<SubjectProgress> p;
        try {
            p = new ArrayList<>(groupedCursor.getCount());
            while (groupedCursor.moveToNext()) {
                String regular = groupedCursor.isNull(0) ? null : groupedCursor.getString(0);
                byte code = (byte) groupedCursor.getShort(1);
                int countFeSe = groupedCursor.getInt(2);
                p.add(new SubjectProgress(regular, code, countFeSe));
            }
        } finally {
            // Closing in finally returns the query to Room's pool even if reading fails.
            groupedCursor.close();
            groupedQuery.release();
        }

        // Replace each entry with the counted one of the same code, if there is one
        int size = sa.size();
        // A peldevan with code 4 and count 0 becomes the counted row (name, 4, 9) if p holds code
        // 4 with 9; its name is then taken from the counted row, which may be null. Rows of p with
        // no matching peldevan code are dropped, and for duplicate codes the last one wins.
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
        // The adapter receives the merged list and the semester count c.
        ProgressBarAdapter adapter = new ProgressBarAdapter(context, c, sa);
        RecyclerView recyclerView = this.recyclerView;
        // Adapter and layout manager are posted because this body runs off the main thread.
        recyclerView.post(() -> recyclerView.setAdapter(adapter));
        fragment.getContext();
        recyclerView.post(() -> recyclerView.setLayoutManager(new LinearLayoutManager(context)));
        String title = fragment.requireContext().getString(R.string.progress_fese_title);
        // c fills the format string from the resource.
        String text = String.format(title, c);
        titleView.post(() -> titleView.setText(text));
        String expression = "coroutineCount-->subs->" + loadedPeldevanList.size() + " sacount->" + sa.size() + " c->" + c + " p->" + p + " ";
        // Debug output to standard output only.
        System.out.println(expression);
        return Unit.INSTANCE;
    }
}
