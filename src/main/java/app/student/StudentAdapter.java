/*
 * Shows the students of one class in a RecyclerView, one item_student row each, and shares the
 * same student list with the host fragment so that the host and the rows work on one ordering. The
 * constructor caches the host's activity fragment manager, view model and inflater. Each bind
 * fills the row's texts and photo and attaches new listeners that capture that row's student: a
 * ClickDispatcher on the row and a popup menu on the option button.
 */
package app.student;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b2_2;

import com.dravivik.cce.R;

import java.io.File;
import java.util.ArrayList;

import app.clicks.ClickDispatcher;
import app.model.Student;
import app.ui.menu.ExportFragment;
import app.util.AppUtils;

/**
 * The students of one class, one row each. A tap on the row opens the student's profile; the
 * option button opens the row menu (evaluation, descriptive notes, presenty, edit, delete).
 */
public final class StudentAdapter extends RecyclerView.Adapter<StudentRowHolder> {
    public final Context context;
    public final StudentListFragment host;
    public final Fragment fragment;
    public final FragmentManager fragmentManager;
    public final StudentViewModel viewModel;
    public final ArrayList<Student> students;
    public final LayoutInflater inflater;

    public StudentAdapter(Context context, StudentListFragment host, ArrayList<Student> students) {
        this.context = context;
        this.host = host;
        this.fragment = host;
        // requireActivity throws when the host is not attached to an activity, so the adapter can
        // only be built while the fragment is attached.
        this.fragmentManager = host.requireActivity().getSupportFragmentManager();
        this.viewModel = host.studentViewModel;
        this.students = students;
        this.inflater = LayoutInflater.from(context);
        // The toolbar's save renumbers the rolls in the order this list shows.
        host.students = students;
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    @Override
    public StudentRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentRowHolder(inflater.inflate(R.layout.item_student, parent, false));
    }

    @Override
    public void onBindViewHolder(StudentRowHolder holder, int position) {
        Student student = students.get(position);
        // A null roll number shows as "-". For example, a roll1 of 7 shows "7", and no roll1 shows
        // "-".
        holder.roll1Text.setText(student.getRollNoSem1() == null ? "-" : String.valueOf(student.getRollNoSem1()));
        holder.roll2Text.setText(student.getRollNoSem2() == null ? "-" : String.valueOf(student.getRollNoSem2()));
        holder.stdText.setText(String.valueOf(student.getStd()));
        holder.divText.setText(String.valueOf(student.getDiv()));
        holder.nameText.setText(student.getName());
        holder.birthDateText.setText(student.getBirthDate());
        holder.idLabelText.setText(student.getId());
        holder.registerText.setText(student.getRegNo());
        // The photo is the file "<id>.jpg" in the UDISE folder; without one, the gender icon.
        File photo = new File(AppUtils.folders(context).udiseFolder, student.getId() + ".jpg");
        if (photo.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decoding at a sample size of 4 reads a quarter of the width and height, about a
            // sixteenth of the pixels. A 2000x1600 photo is decoded as 500x400.
            options.inSampleSize = 4;
            holder.photoView.setImageBitmap(BitmapFactory.decodeFile(photo.getAbsolutePath(), options));
        } else {
            // "1".equals(...) also handles a null gender. Only "1" gives the boy icon; any other
            // value, null included, gives the girl icon.
            holder.photoView.setImageResource("1".equals(student.getGender()) ? R.drawable.ic_boy : R.drawable.ic_girl);
        }
        holder.itemView.setOnClickListener(new ClickDispatcher(5, this, student));
        // The listener is made again on each bind, so it holds this row's holder and student. The
        // popup is anchored to the option button and built only when the button is tapped.
        holder.optionButton.setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(context, holder.optionButton);
            popup.inflate(R.menu.student_menu);
            popup.setOnMenuItemClickListener(new ExportFragment(20, this, student));
            popup.show();
        });
        new b2_2(position, 100, getItemCount(), 9).b(holder.itemView);
    }
}
