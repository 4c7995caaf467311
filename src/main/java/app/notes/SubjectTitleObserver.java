/*
 * Observer that sets a note row's title to the subject code of the adapter's subject at this
 * position, a dot and the received subject's regular name. A null subject leaves the title
 * unchanged.
 */
package app.notes;

import app.model.Subject;

public final class SubjectTitleObserver implements androidx.lifecycle.Observer {
    public final VelriLinViewHolder holder;
    public final SubjectNoteAdapter adapter;
    public final int position;

    public SubjectTitleObserver(VelriLinViewHolder holder, SubjectNoteAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onChanged(Object subject) {
        Subject sub = (Subject) subject;
        if (sub != null) {
            // The code comes from adapter.subjects, not from the received value; e.g. code 3 with
            // name Science shows "3. Science".
            this.holder.nameText.setText((int) ((Subject) this.adapter.subjects.get(this.position)).getSubjectCode() + ". " + sub.getSubjectRegular());
        }
    }
}
