/*
 * Routes a LiveData list into a SubjectNoteAdapter. Mode 0 replaces the adapter's subjects and any
 * other mode its notes, and then the adapter redraws every row.
 */
package app.notes;

import java.util.List;

public final class NoteListObserver implements androidx.lifecycle.Observer {
    public final int mode;
    public final SubjectNoteAdapter adapter;

    public NoteListObserver(SubjectNoteAdapter adapter, int i) {
        this.mode = i;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                onNotesChanged((List) obj);
                break;
            default:
                onNotesChanged((List) obj);
                break;
        }
    }

    public final void onNotesChanged(List list) {
        switch (this.mode) {
            case 0:
                // A null emission is ignored, so the adapter keeps showing its previous list.
                if (list != null) {
                    SubjectNoteAdapter surely = this.adapter;
                    surely.subjects = list;
                    // notifyDataSetChanged rebinds all rows, because either list changes what
                    // every row shows.
                    surely.notifyDataSetChanged();
                }
                break;
            default:
                if (list != null) {
                    SubjectNoteAdapter surely2 = this.adapter;
                    surely2.notes = list;
                    surely2.notifyDataSetChanged();
                }
                break;
        }
    }
}
