/*
 * Binds each entry of subjects, read as a Student record, to a row with a name and its own
 * horizontal RecyclerView of subject notes. Every bind builds a fresh SubjectNoteAdapter and feeds
 * it from two LiveData sources. One gives the class's subjects. The other gives that student's
 * tNote rows for the current semester, and Room runs it again whenever tNote changes. The
 * observers from a holder's previous bind are detached first, so a recycled row never feeds an
 * adapter it no longer shows. All inner lists share one RecycledViewPool.
 */
package app.notes;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b2_2;
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool;
import androidx.recyclerview.widget.RecyclerView;

import app.velrilin.ui.VisibilityClickListener;
import app.model.Setting;
import app.model.Student;
import app.student.StudentViewModel;
import app.subject.SubjectViewModel;

import com.dravivik.cce.R;

import java.util.List;

/** Lists the students of a class, each with a row of subject notes. */
public final class SubjectListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final Context context;
    public final androidx.fragment.app.Fragment fragment;
    /**
     * Owns the notes observers; the subject observers use the fragment's view lifecycle instead.
     */
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    /**
     * Supplies the std, div, year and sem used by the queries made in each bind.
     */
    public final Setting classInfo;
    public final NotesFragment noteFragment;
    public final LayoutInflater inflater;
    /**
     * Elements are cast to Student in onBindViewHolder.
     */
    public List subjects;
    /**
     * One pool serves every row's inner RecyclerView, so note item views scrolled out of one row
     * can be reused by another.
     */
    public final RecycledViewPool recycledViewPool;
    /**
     * Per holder: subject LiveData, its observer, note LiveData, its observer, from the last bind.
     */
    private final java.util.Map<RecyclerView.ViewHolder, Object[]> boundObservers = new java.util.WeakHashMap<>();

    public SubjectListAdapter(Context context, androidx.fragment.app.Fragment fragment, androidx.lifecycle.LifecycleOwner lifecycleOwner, Setting classInfo, NotesFragment noteFragment) {
        this.context = context;
        this.fragment = fragment;
        this.lifecycleOwner = lifecycleOwner;
        this.classInfo = classInfo;
        this.noteFragment = noteFragment;

        LayoutInflater inflater = LayoutInflater.from(context);
        this.inflater = inflater;
        this.subjects = kotlin.collections.CollectionsKt.emptyList();
        this.recycledViewPool = new RecycledViewPool();
    }

    @Override
    public int getItemCount() { return subjects.size(); }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectViewHolder holder1 = (SubjectViewHolder) holder;
        StudentViewModel studentViewModel = (StudentViewModel) new ViewModelProvider.AndroidViewModelFactory(new Application()).create(StudentViewModel.class);
        Student stdRecord = (Student) subjects.get(position);
        String subjectName = stdRecord.getName();
        TextView subjectText = holder1.subjectName;
        subjectText.setText(subjectName);

        RecyclerView rcView = holder1.notesRecycler;
        rcView.getContext();
        // Orientation 0 is horizontal. When the outer list prefetches this row, up to four note
        // items of this inner list are prepared ahead.
        LinearLayoutManager layoutManager = new LinearLayoutManager(rcView.getContext(), 0, false);
        layoutManager.setInitialPrefetchItemCount(4);
        rcView.setLayoutManager(layoutManager);
        // A new adapter per bind means both lists start empty and fill only when the observers
        // below deliver.
        SubjectNoteAdapter adapter = new SubjectNoteAdapter(this.context, this.classInfo, this.lifecycleOwner, stdRecord, this.noteFragment);
        rcView.setAdapter(adapter);
        NoteViewModel noteViewModel = (NoteViewModel) new ViewModelProvider.AndroidViewModelFactory(new Application()).create(NoteViewModel.class);
        String stdId = stdRecord.getStudentID();
        String message = "note-->" + stdId;
        System.out.println((Object) message);

        SubjectViewModel subjectViewModel = (SubjectViewModel) new ViewModelProvider.AndroidViewModelFactory(new Application()).create(SubjectViewModel.class);
        Setting classInfo = this.classInfo;
        androidx.lifecycle.LiveData liveData = subjectViewModel.getSubjects(classInfo.getStd(), classInfo.getDiv(), classInfo.getYear());
        // Detaches the pair left by this holder's previous bind. Otherwise every rebind would add
        // more observers, kept alive by their lifecycle owners, that update adapters no longer on
        // screen.
        Object[] previous = boundObservers.remove(holder);
        if (previous != null) {
            ((androidx.lifecycle.LiveData) previous[0]).removeObserver((androidx.lifecycle.Observer) previous[1]);
            ((androidx.lifecycle.LiveData) previous[2]).removeObserver((androidx.lifecycle.Observer) previous[3]);
        }
        NoteListObserver subjectObserver = new NoteListObserver(adapter, 0);
        liveData.observe(this.fragment.getViewLifecycleOwner(), subjectObserver);
        String studentId = stdRecord.getId();
        Setting yssds = classInfo;
        byte semAddr = yssds.getSem();
        NoteRepository repository = noteViewModel.repository;
        NoteDao noteDao = repository.noteDao;
        // sem binds to slot 1 and the student's getId value to slot 2; rows come back ordered by
        // subject code, e.g. sub 1, 3, 5.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM tNote WHERE sem=? AND studentId=? ORDER BY sub ASC", 2);
        query.bindLong(1, semAddr);
        query.bindString(2, studentId);
        androidx.room.RoomDatabase dbRoomDb = (androidx.room.RoomDatabase) noteDao.database;
        String[] tables = new String[]{"tNote"};
        NoteQueryCallable callable = new NoteQueryCallable(noteDao, query, 0);
        // The false flag means the callable is not run inside a transaction. Room runs it again on
        // a background thread whenever tNote is invalidated, so note edits show without a rebind.
        androidx.lifecycle.LiveData b0Liveout = dbRoomDb.getInvalidationTracker().createLiveData(tables, false, callable);
        NoteListObserver dbObserver = new NoteListObserver(adapter, 1);
        b0Liveout.observe(this.lifecycleOwner, dbObserver);
        // Saved so the next bind of this holder can detach both observers.
        boundObservers.put(holder, new Object[]{liveData, subjectObserver, b0Liveout, dbObserver});
        rcView.setRecycledViewPool(this.recycledViewPool);
        subjectText.setOnClickListener(new VisibilityClickListener(1));

        int stopDelay = 100;
        b2_2 anim = new b2_2(position, stopDelay, getItemCount(), 0x9);
        View view = holder1.itemView;
        anim.b(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.fragment_velrilin, parent, false);
        return new SubjectViewHolder(view);
    }
}
