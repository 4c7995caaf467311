/*
 * Looks up a row's subject name text and its inner notes RecyclerView once, when the holder is
 * created, so every bind reuses the same references.
 */
package app.notes;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivik.cce.R;

public final class SubjectViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView notesRecycler;
    public final TextView subjectName;

    public SubjectViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.velrilin_subject_name);
        this.subjectName = (TextView) findViewById;
        // SubjectListAdapter gives this inner list its layout manager, adapter and shared view
        // pool on each bind.
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.velrilin_parent_recycler_view);
        ConstraintLayout constraintLayout = (ConstraintLayout) itemView.findViewById(R.id.velrilin_parent_cl);
        this.notesRecycler = recyclerView;
    }
}
