package app.notes;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.db.ExecutorHelper;
import app.model.Notes;
import com.dravivik.cce.database.CCEDatabase;

public final class NoteViewModel extends AndroidViewModel {
    public final NoteRepository repository;

    public NoteViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        CCEDatabase database = ExecutorHelper.getDatabase(application);
        Intrinsics.checkNotNull(database);
        // One repository per view model, built on the DAO returned by getPeldevanDao.
        this.repository = new NoteRepository(database.getNoteDao());
    }

    public final void saveNote(Notes noteRecord) {
        Intrinsics.checkNotNullParameter(noteRecord, "note");
        // The note goes to NoteInsertCoroutine launched with Dispatchers.IO. This void method returns
        // no insert result.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new NoteInsertCoroutine(this, noteRecord, null));
    }

    /** Writes an edited note over the stored one, like saveNote. */
    public final void updateNote(Notes note) {
        Intrinsics.checkNotNullParameter(note, "note");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new NoteInsertCoroutine(this, note, null));
    }
}
