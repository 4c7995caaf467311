package app.evaluation;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b2_2;
import androidx.recyclerview.widget.e1_2;
import androidx.recyclerview.widget.o1_2;

import app.attendance.CallbackWrapper;
import callback.AdapterDataCallback;
import app.model.Setting;
import app.model.StudentRecord;
import student.StudentViewModel;
import app.subject.SubjectViewModel;

import com.dravivik.cce.R;

import util.AppUtils;

import app.dispatch.StringUtils;

import java.io.File;
import java.util.List;

/**
 * Outer list of students. Each bound row gets its own horizontal EvaluationAdapter and loads that
 * student's evaluations, sums and photo.
 */
public final class StudentAdapter extends androidx.recyclerview.widget.o0_2 {
    public final Context context;
    public final androidx.lifecycle.v_2 lifecycleOwner;
    public final Setting classInfo;
    public final e1_2 viewPool;
    public final EvaluationFragment fragment;
    public final LayoutInflater inflater;
    public List students;
    /**
     * Read at bind time and passed to each new EvaluationAdapter, so a change only reaches rows
     * bound after it.
     */
    public int sectionIndex = 1;
    public final File photoDir;

    public StudentAdapter(Context context, androidx.lifecycle.v_2 lifecycleOwner, Setting setting,
            EvaluationFragment evaluationFragment) {
        o8.p_2.n(lifecycleOwner, "lifecycleOwner");
        o8.p_2.n(evaluationFragment, "evaluationFragment");
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.classInfo = setting;
        this.fragment = evaluationFragment;
        this.inflater = LayoutInflater.from(context);
        // Starts empty so that c() returns 0 until a student list is assigned.
        List emptyList = kb.o_2.i;
        this.students = emptyList;
        this.viewPool = new e1_2();
        this.photoDir = AppUtils.getStorage(context).photoDir;
    }

    @Override
    public final int c() {
        return students.size();
    }

    @Override
    public final void j(o1_2 holder, int position) {
        RecyclerView recyclerView;
        EvaluationStudentViewHolder viewHolder = (EvaluationStudentViewHolder) holder;
        StudentViewModel viewModel = (StudentViewModel) new androidx.lifecycle.v0_2(new Application())
                .o(StudentViewModel.class);
        // position must be below students.size(), which is the size c() reports.
        StudentRecord studentRecord = (StudentRecord) students.get(position);
        String name = studentRecord.getName();
        TextView textView = viewHolder.studentName;
        textView.setText(name);
        viewHolder.gradeRecycler.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(0);
        layoutManager.C = 4;
        recyclerView = viewHolder.gradeRecycler;
        recyclerView.setLayoutManager(layoutManager);
        Context context = this.context;
        Setting setting = this.classInfo;
        androidx.lifecycle.v_2 owner = this.lifecycleOwner;
        EvaluationFragment evaluationFragment = this.fragment;
        int section = this.sectionIndex;
        // A new EvaluationAdapter is built on every bind, so a recycled holder carries nothing
        // over from the previous student.
        EvaluationAdapter evaluationAdapter = new EvaluationAdapter(context,
                setting, studentRecord, owner, evaluationFragment, section);
        recyclerView.setAdapter(evaluationAdapter);
        SubjectViewModel subjectViewModel =
                (SubjectViewModel) new androidx.lifecycle.v0_2(new Application()).o(SubjectViewModel.class);
        Setting currentClass = classInfo;
        o8.p_2.j(currentClass);
        AdapterDataCallback subjectCallback = new AdapterDataCallback(evaluationAdapter, 6);
        // Subjects are looked up from the class settings (std, div, year), not from the student.
        androidx.lifecycle.b0_2 value = subjectViewModel.getSubjects(currentClass.getStd(),
                currentClass.getDiv(), currentClass.getYear());
        CallbackWrapper subjectObserver = new CallbackWrapper(3, subjectCallback);
        value.d(lifecycleOwner, subjectObserver);
        EvaluationViewModel evaluationViewModel =
                (EvaluationViewModel) new androidx.lifecycle.v0_2(new Application()).o(EvaluationViewModel.class);
        byte sem = currentClass.getSem();
        String id = studentRecord.getId();
        EvaluationRepository evaluationRepository = evaluationViewModel.repository;
        evaluationRepository.getClass();
        EvaluationDao evaluationDao = evaluationRepository.evaluationDao;
        evaluationDao.getClass();
        o8.p_2.n(id, "studentId");
        // This query filters only on sem and studentId, so year, std and div do not narrow it. Its
        // result goes to EvaluationSummaryLoader, which then starts the sum query.
        z1.b0_2 query = z1.b0_2.e(2, "SELECT * FROM tEvaluation WHERE sem=? AND studentId=? ORDER BY id ASC");
        query.z(1, sem);
        query.x(2, id);
        androidx.lifecycle.b0_2 value2 = ((z1.y_2) evaluationDao.database).e.b(
                new String[]{"tEvaluation"}, new EvaluationQueryCallable(evaluationDao, query, 0));
        EvaluationSummaryLoader summaryLoader = new EvaluationSummaryLoader(evaluationAdapter, this,
                evaluationViewModel, studentRecord, viewHolder);
        value2.d(lifecycleOwner, new CallbackWrapper(3, summaryLoader));
        // Every inner RecyclerView shares viewPool, so rows can reuse each other's item views.
        recyclerView.setRecycledViewPool(viewPool);
        int size = c();
        new b2_2(position, 100, size, 9).b(viewHolder.a);
        // The photo is looked up in photoDir under a name built from the student id and ".jpg".
        File file = new File(photoDir, StringUtils.concat(studentRecord.getId(), ".jpg"));
        // Only a gender string of exactly "1" gets ic_boy, and any other value gets ic_girl.
        int defaultImage = o8.p_2.e(String.valueOf(studentRecord.getGender()), "1") ? R.drawable.ic_boy : R.drawable.ic_girl;
        ImageView imageView = viewHolder.profileImage;

        // Placeholder drawable first, then the stored photo if there is one
        l2.k_2 loader = s4.l_2.V(imageView.getContext());
        v2.h_2 builder = new v2.h_2(imageView.getContext());
        builder.c = Integer.valueOf(defaultImage);
        builder.d(imageView);
        loader.b(builder.a());
        // With no stored file, the default drawable request is the only one made for this view.
        if (file.exists()) {
            l2.k_2 photoLoader = s4.l_2.V(imageView.getContext());
            v2.h_2 photoBuilder = new v2.h_2(imageView.getContext());
            photoBuilder.c = file;
            photoBuilder.d(imageView);
            photoBuilder.b(100);
            photoBuilder.p = w2.g_2.FIT;
            photoLoader.b(photoBuilder.a());
        }
    }

    @Override
    public final o1_2 k(RecyclerView recyclerView, int viewType) {
        o8.p_2.n(recyclerView, "parent");
        View inflate = this.inflater.inflate(R.layout.fragment_evaluation_parent, recyclerView, false);
        o8.p_2.m(inflate, "inflater.inflate(R.layou…on_parent, parent, false)");
        return new EvaluationStudentViewHolder(inflate);
    }
}
