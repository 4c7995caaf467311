/*
 * Shows a class's subjects as item_subject rows. Each row holds the code, name, std/div, FE/SE
 * maximum marks, a short name, a note link, an applicable switch and an option button. The
 * subjects list and the isEditable flag are read only at bind time, so a change to either shows on
 * a row only when that row is bound again. Each bind attaches two SubjectItemClickListener
 * objects, made through different constructor overloads that are told apart by argument order.
 */
package app.subject;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

import java.util.Collections;
import java.util.List;

import app.model.Subject;

/**
 * The subject rows of a class (J19): code, name, std/div and FE/SE maximum marks, a switch that
 * makes the subject applicable or not, and an option button with the subject menu.
 */
public final class SubjectAdapter extends RecyclerView.Adapter<SubjectViewHolder> {
    public final Context context;
    public final SubjectListFragment fragment;
    /** The host screen (same object as fragment). */
    public final SubjectListFragment host;
    public final FragmentManager fragmentManager;
    public final LayoutInflater inflater;
    public final SubjectViewModel viewModel;
    /** Rows may be changed (switch and menu). */
    public boolean isEditable = true;
    /**
     * The list starts empty, so getItemCount is 0 until a list is assigned. Collections.emptyList
     * is immutable, so the field is replaced rather than added to.
     */
    public List<Subject> subjects = Collections.emptyList();

    public SubjectAdapter(Context context, SubjectListFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        this.host = fragment;
        // The context must be a FragmentActivity, or this cast throws ClassCastException.
        this.fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        this.inflater = LayoutInflater.from(context);
        this.viewModel = new ViewModelProvider.AndroidViewModelFactory(new Application()).create(SubjectViewModel.class);
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_subject, parent, false);
        return new SubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder holder, int position) {
        Subject subject = subjects.get(position);
        holder.code.setText(String.valueOf(subject.getSubjectCode()));
        holder.name.setText(subject.getSubjectRegular());
        holder.std.setText(context.getString(R.string.std) + " " + subject.getStd());
        holder.div.setText(context.getString(R.string.div) + " " + subject.getDiv());
        // A null maximum shows as a dash: 20 gives "FE 20", and no value gives "FE -".
        holder.formative.setText("FE " + (subject.getFormative() == null ? "-" : String.valueOf(subject.getFormative())));
        holder.summative.setText("SE " + (subject.getSummative() == null ? "-" : String.valueOf(subject.getSummative())));
        // A null short name or note link is set as empty text.
        holder.talvivia.setText(subject.getSubjectShort() == null ? "" : subject.getSubjectShort());
        holder.noteLink.setText(subject.getNoteLink() == null ? "" : subject.getNoteLink());
        holder.applicable.setChecked(subject.isApplicable());
        // While isEditable is false, the switch shows its state but cannot be toggled.
        holder.applicable.setEnabled(isEditable);
        // The switch listener takes (subject, holder, adapter) and the option listener takes
        // (subject, adapter, holder), so each call picks its own overload.
        holder.applicable.setOnClickListener(new SubjectItemClickListener(subject, holder, this));
        holder.option.setOnClickListener(new SubjectItemClickListener(subject, this, holder));
    }
}
