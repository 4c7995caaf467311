/*
 * Binds one row per student in a RecyclerView. Each row shows the student's name and photo, plus a
 * nested horizontal list of grades driven by a new EvaluationAdapter. On each bind, the row
 * subscribes to the class's subjects and to the student's evaluations for the current semester.
 * The evaluation observer, an EvaluationSummaryLoader, then opens a per-subject total query of its
 * own. boundObservers records these subscriptions per holder, so rebinding a recycled holder first
 * detaches the previous student's observers. classInfo, lifecycleOwner and sectionIndex are shared
 * by every row, and all nested lists share one view pool.
 */
package app.evaluation;

import androidx.lifecycle.LifecycleOwner;
import kotlin.collections.CollectionsKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b2_2;

import app.attendance.CallbackWrapper;
import callback.AdapterDataCallback;
import app.model.Setting;
import app.model.Student;
import app.student.StudentViewModel;
import app.subject.SubjectViewModel;

import com.dravivik.cce.R;

import app.util.AppUtils;

import app.dispatch.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StudentAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final Setting classInfo;
    public final RecyclerView.RecycledViewPool viewPool;
    public final EvaluationFragment fragment;
    public final LayoutInflater inflater;
    /**
     * Public and starts empty. getItemCount and onBindViewHolder read it directly, so a new list
     * needs the usual RecyclerView notification before rows reflect it.
     */
    public List students;
    /**
     * Read once per bind and passed to the new EvaluationAdapter, so changing it affects only rows
     * bound afterwards.
     */
    public int sectionIndex = 1;
    public final File photoDir;
    /**
     * For each holder: the subject LiveData and its observer, the evaluation LiveData and its
     * observer, and the EvaluationSummaryLoader; clearObservers depends on this order.
     */
    private final Map<RecyclerView.ViewHolder, Object[]> boundObservers = new HashMap<>();

    public StudentAdapter(Context context, LifecycleOwner lifecycleOwner, Setting setting,
            EvaluationFragment evaluationFragment) {
        // Only the owner and the fragment are checked here; classInfo is checked when a row is
        // bound.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(evaluationFragment, "evaluationFragment");
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.classInfo = setting;
        this.fragment = evaluationFragment;
        this.inflater = LayoutInflater.from(context);
        List emptyList = CollectionsKt.emptyList();
        this.students = emptyList;
        // One pool is shared by every row's nested grade list, so item views can be reused across
        // rows.
        this.viewPool = new RecyclerView.RecycledViewPool();
        this.photoDir = AppUtils.getStorage(context).photoDir;
    }

    @Override
    public final int getItemCount() {
        return students.size();
    }

    /**
     * Removes the holder's entry and detaches all three subscriptions; on a holder's first bind
     * there is no entry and nothing happens.
     */
    private void clearObservers(RecyclerView.ViewHolder holder) {
        Object[] previous = boundObservers.remove(holder);
        if (previous != null) {
            ((LiveData) previous[0]).removeObserver((Observer) previous[1]);
            ((LiveData) previous[2]).removeObserver((Observer) previous[3]);
            EvaluationSummaryLoader loader = (EvaluationSummaryLoader) previous[4];
            // The total pair is read from the loader at removal time because it changes each time
            // the loader receives a list; it stays null if no list has arrived yet.
            if (loader.summaryLiveData != null) loader.summaryLiveData.removeObserver(loader.summaryObserver);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView recyclerView;
        EvaluationStudentViewHolder viewHolder = (EvaluationStudentViewHolder) holder;
        StudentViewModel viewModel = (StudentViewModel) new ViewModelProvider.AndroidViewModelFactory(new Application())
                .create(StudentViewModel.class);
        Student studentRecord = (Student) students.get(position);
        String name = studentRecord.getName();
        TextView textView = viewHolder.studentName;
        textView.setText(name);
        viewHolder.gradeRecycler.getContext();
        // Orientation 0 is horizontal, and the nested list gets an initial prefetch count of 4.
        LinearLayoutManager layoutManager = new LinearLayoutManager(viewHolder.gradeRecycler.getContext(), 0, false);
        layoutManager.setInitialPrefetchItemCount(4);
        recyclerView = viewHolder.gradeRecycler;
        recyclerView.setLayoutManager(layoutManager);
        Context context = this.context;
        Setting setting = this.classInfo;
        LifecycleOwner owner = this.lifecycleOwner;
        EvaluationFragment evaluationFragment = this.fragment;
        int section = this.sectionIndex;
        // A new grade adapter is built on every bind and carries the current sectionIndex.
        EvaluationAdapter evaluationAdapter = new EvaluationAdapter(context,
                setting, studentRecord, owner, evaluationFragment, section);
        recyclerView.setAdapter(evaluationAdapter);
        SubjectViewModel subjectViewModel =
                (SubjectViewModel) new ViewModelProvider.AndroidViewModelFactory(new Application()).create(SubjectViewModel.class);
        Setting currentClass = classInfo;
        Intrinsics.checkNotNull(currentClass);
        AdapterDataCallback subjectCallback = new AdapterDataCallback(evaluationAdapter, 6);
        // Must run before the new observe calls and before the put below, so a recycled holder
        // stops receiving the previous student's data and its map entry is replaced, not lost.
        clearObservers(holder);
        LiveData value = subjectViewModel.getSubjects(currentClass.getStd(),
                currentClass.getDiv(), currentClass.getYear());
        CallbackWrapper subjectObserver = new CallbackWrapper(3, subjectCallback);
        value.observe(lifecycleOwner, subjectObserver);
        EvaluationViewModel evaluationViewModel =
                (EvaluationViewModel) new ViewModelProvider.AndroidViewModelFactory(new Application()).create(EvaluationViewModel.class);
        byte sem = currentClass.getSem();
        String id = studentRecord.getId();
        EvaluationRepository evaluationRepository = evaluationViewModel.repository;
        evaluationRepository.getClass();
        EvaluationDao evaluationDao = evaluationRepository.evaluationDao;
        evaluationDao.getClass();
        Intrinsics.checkNotNullParameter(id, "studentId");
        // SELECT * feeds the name-based mapping of mode 0; parameter 1 is the class semester and
        // parameter 2 the student id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tEvaluation WHERE sem=? AND studentId=? ORDER BY id ASC", 2);
        query.bindLong(1, sem);
        query.bindString(2, id);
        // Recomputes only when tEvaluation changes; each result goes to the
        // EvaluationSummaryLoader, which then opens the per-subject total query.
        LiveData value2 = ((RoomDatabase) evaluationDao.database).getInvalidationTracker().createLiveData(
                new String[]{"tEvaluation"}, new EvaluationQueryCallable(evaluationDao, query, 0));
        EvaluationSummaryLoader summaryLoader = new EvaluationSummaryLoader(evaluationAdapter, this,
                evaluationViewModel, studentRecord, viewHolder);
        CallbackWrapper summaryObserver = new CallbackWrapper(3, summaryLoader);
        value2.observe(lifecycleOwner, summaryObserver);
        // Stored in the order in which clearObservers reads it back.
        boundObservers.put(holder, new Object[]{value, subjectObserver, value2, summaryObserver, summaryLoader});
        recyclerView.setRecycledViewPool(viewPool);
        int size = getItemCount();
        new b2_2(position, 100, size, 9).b(viewHolder.itemView);
        File file = new File(photoDir, StringUtils.concat(studentRecord.getId(), ".jpg"));
        // gender is compared as text: 1 picks ic_boy, and any other value, for example 0 or 2,
        // picks ic_girl.
        int defaultImage = Intrinsics.areEqual(String.valueOf(studentRecord.getGender()), "1") ? R.drawable.ic_boy : R.drawable.ic_girl;
        ImageView imageView = viewHolder.profileImage;

        // Placeholder drawable first, then the stored photo if there is one
        ImageLoader loader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(Integer.valueOf(defaultImage));
        builder.target(imageView);
        loader.enqueue(builder.build());
        // The photo request is enqueued after the placeholder, and only when the file exists, with
        // a 100 ms crossfade and FIT scaling.
        if (file.exists()) {
            ImageLoader photoLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder photoBuilder = new ImageRequest.Builder(imageView.getContext());
            photoBuilder.data(file);
            photoBuilder.target(imageView);
            photoBuilder.crossfade(100);
            photoBuilder.scale(Scale.FIT);
            photoLoader.enqueue(photoBuilder.build());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = this.inflater.inflate(R.layout.fragment_evaluation_parent, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…on_parent, parent, false)");
        return new EvaluationStudentViewHolder(inflate);
    }
}
