/*
 * Fills one row for each subject of the class, for a single student. Rows come from subjects,
 * while notes holds that student's tNote rows; NoteListObserver replaces both lists and then
 * redraws all rows. Each bind matches the row's subject code against the notes. A match shows the
 * note text and an options button, and no match shows an add button and blank text. Either way the
 * row observes the subject's LiveData, and observeFor ties that observer to the row view so a
 * rebind drops the previous one.
 */
package app.notes;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b2_2;
import androidx.recyclerview.widget.RecyclerView;

import app.attendance.DispatchingObserver;
import app.attendance.MenuActionListener;
import app.model.Notes;
import app.model.Setting;
import app.model.Student;
import app.model.Subject;
import app.subject.SubjectViewModel;

import com.dravivik.cce.R;

import java.util.List;
import java.util.NoSuchElementException;

/** Shows one student's note for each subject of the class. */
public final class SubjectNoteAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final Context context;
    public final Setting classInfo;
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    /**
     * The student whose notes this adapter shows.
     */
    public final Student subject;
    public final NotesFragment noteFragment;
    public final LayoutInflater inflater;
    /**
     * Replaced by a new NoteViewModel on every bind.
     */
    public NoteViewModel viewModel;
    public List subjects;
    public List notes;

    public SubjectNoteAdapter(Context context, Setting classInfo, androidx.lifecycle.LifecycleOwner lifecycleOwner, Student subject, NotesFragment noteFragment) {
        this.context = context;
        this.classInfo = classInfo;
        this.lifecycleOwner = lifecycleOwner;
        this.subject = subject;
        this.noteFragment = noteFragment;
        this.inflater = LayoutInflater.from(context);
        // Both lists start empty, so getItemCount is 0 until the subjects list arrives.
        this.subjects = this.notes = kotlin.collections.CollectionsKt.emptyList();
    }

    @Override public int getItemCount() { return subjects.size(); }

    private void observeFor(RecyclerView.ViewHolder holder, androidx.lifecycle.LiveData liveData, androidx.lifecycle.Observer observer) {
        // The row view's tag holds the LiveData and observer from the last bind; any other use of
        // that tag is overwritten here.
        Object[] previous = (Object[]) holder.itemView.getTag();
        holder.itemView.setTag(new Object[] {liveData, observer});
        if (previous != null) {
            ((androidx.lifecycle.LiveData) previous[0]).removeObserver((androidx.lifecycle.Observer) previous[1]);
        }
        liveData.observe(lifecycleOwner, observer);
    }
    @Override public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_velrilin, parent, false);
        return new VelriLinViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VelriLinViewHolder holder1 = (VelriLinViewHolder) holder;
        NoteViewModel noteViewModel = (NoteViewModel) new ViewModelProvider.AndroidViewModelFactory(new Application()).create(NoteViewModel.class);
        viewModel = noteViewModel;

        Log.d("tjos->", notes.size() + " " + subjects.size());
        // The row's subject code is compared with each note's subject id. For example, with notes
        // for codes 3 and 5 and subjects 3, 4 and 5, position 1 (code 4) finds no note.
        byte subCode = ((Subject) subjects.get(position)).getSubjectCode();
        boolean noteAddedFlag = false;
        for (Object value : notes) {
            Byte subjectCode = ((Notes) value).getSubjectId();
            // The null check comes first because unboxing a null Byte for the comparison would
            // throw.
            if (subjectCode != null && subjectCode == subCode) {
                noteAddedFlag = true;
                break;
            }
        }
        if (noteAddedFlag) {
            Setting yssds = classInfo;
            Object find = null;
            holder1.addImage.setVisibility(View.GONE);
            holder1.option.setVisibility(View.VISIBLE);
            holder1.nameText.setVisibility(View.VISIBLE);
            holder1.card.setVisibility(View.VISIBLE);
            // Only the first note with this subject code is shown; later notes with the same code
            // are ignored.
            for (Object j : notes) {
                Notes note = (Notes) j;
                Byte noteSubject = note.getSubjectId();
                if (noteSubject != null && noteSubject == subCode) {
                    find = j;
                    Notes noteRecord = (Notes) find;
                    holder1.detailText.setText(noteRecord.getNote());

                    SubjectViewModel subjectViewModel = (SubjectViewModel) new ViewModelProvider.AndroidViewModelFactory(new Application()).create(SubjectViewModel.class);
                    byte std = yssds.getStd();
                    byte div = yssds.getDiv();
                    Byte subjectId = note.getSubjectId();
                    androidx.lifecycle.LiveData liveData = subjectViewModel.getSubject(std, div, subjectId, yssds.getYear());

                    observeFor(holder1, liveData, new DispatchingObserver(3, holder1, note));
                    holder1.option.setOnClickListener(new MenuActionListener(this, holder1, note, 4));
                    break;
                }
            }
            if (find == null) {
                String obj = "Collection contains no element matching the predicate.";
                throw new NoSuchElementException(obj);
            }
        } else {
            holder1.addImage.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the options button's space, so the row layout does
            // not shift.
            holder1.option.setVisibility(View.INVISIBLE);
            holder1.nameText.setVisibility(View.VISIBLE);
            // Cleared because the holder may be recycled from a row that showed a note.
            holder1.detailText.setText("");
            SubjectViewModel subjectViewModel = (SubjectViewModel) new ViewModelProvider.AndroidViewModelFactory(new Application()).create(SubjectViewModel.class);
            byte std = classInfo.getStd();
            byte div = classInfo.getDiv();
            byte subjectCode = ((Subject) subjects.get(position)).getSubjectCode();
            androidx.lifecycle.LiveData liveData = subjectViewModel.getSubject(std, div, subjectCode, classInfo.getYear());

            observeFor(holder1, liveData, new SubjectTitleObserver(holder1, this, position));
            // The listener gets this adapter and the position at bind time.
            holder1.addImage.setOnClickListener(new NoteClickListener(this, position));
        }

        int stopDelay = 100;
        b2_2 anim = new b2_2(position, stopDelay, getItemCount(), 0x9);
        View view = holder1.itemView;
        anim.b(view);
    }
}
