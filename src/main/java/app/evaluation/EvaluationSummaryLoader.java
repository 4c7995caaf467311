/*
 * Acts as the observer body for one student row: it receives that student's evaluation list, hands
 * it to the row's EvaluationAdapter, and then subscribes to a per-subject total query for the same
 * student. The semester in the parent adapter's classInfo picks the SQL filter, the roll-number
 * ordering and the query mode. Results of the total query go to a PresentyAddDialogListener built
 * with the row's holder and the parent adapter. The current total LiveData and its observer are
 * kept in fields, so each new list replaces the earlier subscription, and StudentAdapter can
 * detach it when the holder is rebound.
 */
package app.evaluation;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.attendance.CallbackWrapper;
import app.listener.PresentyAddDialogListener;
import app.model.Setting;
import app.model.Student;

import java.util.List;

public final class EvaluationSummaryLoader extends Lambda implements Function1 {
    public final Student student;
    public final EvaluationViewModel database;
    public final StudentAdapter studentAdapter;
    public final EvaluationAdapter adapter;
    public final EvaluationStudentViewHolder holder;
    /**
     * The total query currently observed for this row; it stays null until the first non-null list
     * arrives and is read by StudentAdapter.clearObservers.
     */
    LiveData summaryLiveData;
    CallbackWrapper summaryObserver;

    public EvaluationSummaryLoader(EvaluationAdapter evaluationAdapter, StudentAdapter parentAdapter,
            EvaluationViewModel evaluationViewModel, Student studentRecord,
            EvaluationStudentViewHolder evaluationStudentViewHolder) {
        // Arity 1 matches the single list argument of invoke.
        super(1);
        adapter = evaluationAdapter;
        studentAdapter = parentAdapter;
        database = evaluationViewModel;
        student = studentRecord;
        holder = evaluationStudentViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        List<StudentSumEvaluation> list = (List) obj;
        // A null list is ignored: the grade adapter and any existing total subscription stay as
        // they are.
        if (list != null) {
            EvaluationAdapter evaluationAdapter = adapter;
            evaluationAdapter.getClass();
            evaluationAdapter.setEvaluatedSubjects((List) list);
            evaluationAdapter.notifyDataSetChanged();
            System.out.println((Object) ("eval->" + list));
            StudentAdapter studentAdapter = this.studentAdapter;
            byte sem = ((Setting) studentAdapter.classInfo).getSem();
            LiveData liveData;
            // Semester 1 filters on sem=1 and orders by roll1. Every other value, for example 2 or
            // 0, takes the else branch with sem=2, roll2 and mode 2.
            if (sem == 1) {
                byte std = ((Setting) studentAdapter.classInfo).getStd();
                byte div = ((Setting) studentAdapter.classInfo).getDiv();
                String id = student.getId();
                EvaluationViewModel evaluationViewModel = database;
                EvaluationRepository evaluationRepository = evaluationViewModel.repository;
                evaluationRepository.getClass();
                EvaluationDao evaluationDao = evaluationRepository.evaluationDao;
                evaluationDao.getClass();
                // Throws before a query is acquired if the student has no id.
                Intrinsics.checkNotNullParameter(id, "stuId");
                // Parameters are 1 std, 2 div and 3 the student id. The WHERE clause tests
                // tEvaluation columns, so a student without matching evaluations yields no rows;
                // otherwise each subject gets one row whose total adds fe1 to fe8 and se1 to se3,
                // with NULL marks counted as 0.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                        "SELECT tStudent.name, tStudent.id, tEvaluation.sub, Sum(COALESCE(tEvaluation.fe1,0)+COALESCE(tEvaluation.fe2,0)+COALESCE(tEvaluation.fe3,0)+COALESCE(tEvaluation.fe4,0)+COALESCE(tEvaluation.fe5,0)+COALESCE(tEvaluation.fe6,0)+COALESCE(tEvaluation.fe7,0)+COALESCE(tEvaluation.fe8,0)+ COALESCE(tEvaluation.se1,0)+COALESCE(tEvaluation.se2,0)+COALESCE(tEvaluation.se3,0)) AS sumT FROM tStudent LEFT JOIN tEvaluation ON tStudent.id = tEvaluation.studentId WHERE tEvaluation.std=? AND tEvaluation.div=? AND tEvaluation.sem=1 AND tEvaluation.studentId=? GROUP BY tStudent.name, tStudent.id, tEvaluation.sub ORDER BY tStudent.roll1 ASC", 3);
                query.bindLong(1, std);
                query.bindLong(2, div);
                query.bindString(3, id);
                // The LiveData reruns the positional mapping of mode 1 whenever tStudent or
                // tEvaluation is invalidated.
                liveData = ((RoomDatabase) evaluationDao.database).getInvalidationTracker().createLiveData(
                        new String[]{"tStudent", "tEvaluation"}, new EvaluationQueryCallable(evaluationDao, query, 1));
            } else {
                byte std2 = ((Setting) studentAdapter.classInfo).getStd();
                byte div2 = ((Setting) studentAdapter.classInfo).getDiv();
                String id2 = student.getId();
                EvaluationViewModel evaluationViewModel2 = database;
                EvaluationRepository evaluationRepository2 = evaluationViewModel2.repository;
                evaluationRepository2.getClass();
                EvaluationDao evaluationDao2 = evaluationRepository2.evaluationDao;
                evaluationDao2.getClass();
                Intrinsics.checkNotNullParameter(id2, "stuId");
                RoomSQLiteQuery query2 = RoomSQLiteQuery.acquire(
                        "SELECT tStudent.name, tStudent.id, tEvaluation.sub, Sum(COALESCE(tEvaluation.fe1,0)+COALESCE(tEvaluation.fe2,0)+COALESCE(tEvaluation.fe3,0)+COALESCE(tEvaluation.fe4,0)+COALESCE(tEvaluation.fe5,0)+COALESCE(tEvaluation.fe6,0)+COALESCE(tEvaluation.fe7,0)+COALESCE(tEvaluation.fe8,0)+ COALESCE(tEvaluation.se1,0)+COALESCE(tEvaluation.se2,0)+COALESCE(tEvaluation.se3,0)) AS sumT FROM tStudent LEFT JOIN tEvaluation ON tStudent.id = tEvaluation.studentId WHERE tEvaluation.std=? AND tEvaluation.div=? AND tEvaluation.sem=2 AND tEvaluation.studentId=? GROUP BY tStudent.name, tStudent.id, tEvaluation.sub ORDER BY tStudent.roll2 ASC", 3);
                query2.bindLong(1, std2);
                query2.bindLong(2, div2);
                query2.bindString(3, id2);
                liveData = ((RoomDatabase) evaluationDao2.database).getInvalidationTracker().createLiveData(
                        new String[]{"tStudent", "tEvaluation"}, new EvaluationQueryCallable(evaluationDao2, query2, 2));
            }
            PresentyAddDialogListener presentyAddDialogListener = new PresentyAddDialogListener(4, holder,
                    (Object) studentAdapter);
            CallbackWrapper summaryObserver = new CallbackWrapper(3, presentyAddDialogListener);
            // Each new evaluation list builds a new total LiveData, so the previous observer is
            // removed first; otherwise every earlier total query would keep updating this row.
            if (this.summaryLiveData != null) {
                this.summaryLiveData.removeObserver(this.summaryObserver);
            }
            this.summaryLiveData = liveData;
            this.summaryObserver = summaryObserver;
            // The parent adapter's lifecycle owner is used, so LiveData drops the observer when
            // that owner is destroyed.
            liveData.observe(studentAdapter.lifecycleOwner, summaryObserver);
        }
        return Unit.INSTANCE;
    }
}
