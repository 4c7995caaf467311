package app.notes;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.v0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b2_2;
import androidx.recyclerview.widget.e1_2;
import androidx.recyclerview.widget.o1_2;

import app.velrilin.ui.VisibilityClickListener;
import app.model.Setting;
import app.model.StudentRecord;
import app.student.StudentViewModel;
import app.subject.SubjectViewModel;

import com.dravivik.cce.R;

import java.util.List;

/** Lists the students of a class, each with a row of subject notes. */
public final class SubjectListAdapter extends androidx.recyclerview.widget.o0_2 {
    public final Context context;
    public final androidx.fragment.app.t_2 fragment;
    public final androidx.lifecycle.v_2 lifecycleOwner;
    public final Setting classInfo;
    public final NotesFragment noteFragment;
    public final LayoutInflater inflater;
    /**
     * Holds StudentRecord entries; each one gets its own row.
     */
    public List subjects;
    /**
     * One pool is shared by every nested note list, so their rows can be reused across students.
     */
    public final e1_2 recycledViewPool;

    public SubjectListAdapter(Context context, androidx.fragment.app.t_2 fragment, androidx.lifecycle.v_2 lifecycleOwner, Setting classInfo, NotesFragment noteFragment) {
        this.context = context;
        this.fragment = fragment;
        this.lifecycleOwner = lifecycleOwner;
        this.classInfo = classInfo;
        this.noteFragment = noteFragment;

        LayoutInflater inflater = LayoutInflater.from(context);
        this.inflater = inflater;
        this.subjects = kb.o_2.i;
        this.recycledViewPool = new e1_2();
    }

    @Override
    public int c() { return subjects.size(); }
    @Override
    public void j(o1_2 holder, int position) {
        SubjectViewHolder holder1 = (SubjectViewHolder) holder;
        StudentViewModel studentViewModel = (StudentViewModel) new v0_2(new Application()).o(StudentViewModel.class);
        StudentRecord stdRecord = (StudentRecord) subjects.get(position);
        String subjectName = stdRecord.getName();
        TextView subjectText = holder1.subjectName;
        subjectText.setText(subjectName);

        RecyclerView rcView = holder1.notesRecycler;
        rcView.getContext();
        // 0 sets horizontal orientation, so each student's subjects scroll sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(0);
        layoutManager.C = 4;
        rcView.setLayoutManager(layoutManager);
        // A new child adapter is made on every bind, and the observers below feed it.
        SubjectNoteAdapter adapter = new SubjectNoteAdapter(this.context, this.classInfo, this.lifecycleOwner, stdRecord, this.noteFragment);
        rcView.setAdapter(adapter);
        NoteViewModel noteViewModel = (NoteViewModel) new v0_2(new Application()).o(NoteViewModel.class);
        String stdId = stdRecord.getStudentID();
        String message = "note-->".concat(stdId);
        System.out.println((Object) message);

        SubjectViewModel subjectViewModel = (SubjectViewModel) new v0_2(new Application()).o(SubjectViewModel.class);
        Setting classInfo = this.classInfo;
        androidx.lifecycle.b0_2 liveData = subjectViewModel.getSubjects(classInfo.getStd(), classInfo.getDiv(), classInfo.getYear());
        // The subject list is observed with the fragment's o() owner, the notes with
        // lifecycleOwner, so the two may stop at different times.
        liveData.d(this.fragment.o(), new NoteListObserver(adapter, 0));
        // Notes are matched on the student's id, not on the getStudentID() value printed above.
        String studentId = stdRecord.getId();
        Setting yssds = classInfo;
        byte semAddr = yssds.getSem();
        NoteRepository repository = noteViewModel.repository;
        NoteDao noteDao = repository.noteDao;
        // The second argument is the placeholder count; it must equal the number of ? in the
        // query.
        z1.b0_2 query = z1.b0_2.e(2, "SELECT * FROM tNote WHERE sem=? AND studentId=? ORDER BY sub ASC");
        // Index 1 binds sem and index 2 binds studentId, in the order their ? appear.
        query.z(1, semAddr);
        query.x(2, studentId);
        z1.y_2 dbRoomDb = (z1.y_2) noteDao.database;
        // The table names passed with the query must cover every table it reads.
        String[] tables = new String[]{"tNote"};
        NoteQueryCallable callable = new NoteQueryCallable(noteDao, query, 0);
        androidx.lifecycle.b0_2 b0Liveout = dbRoomDb.e.b(tables, callable);
        NoteListObserver dbObserver = new NoteListObserver(adapter, 1);
        b0Liveout.d(this.lifecycleOwner, dbObserver);
        rcView.setRecycledViewPool(this.recycledViewPool);
        subjectText.setOnClickListener(new VisibilityClickListener(1));

        int stopDelay = 100;
        b2_2 anim = new b2_2(position, stopDelay, c(), 0x9);
        View view = holder1.a;
        anim.b(view);
    }

    @Override
    public o1_2 k(RecyclerView parent, int viewType) {
        View view = this.inflater.inflate(R.layout.fragment_velrilin, parent, false);
        return new SubjectViewHolder(view);
    }
}
