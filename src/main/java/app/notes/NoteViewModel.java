package app.notes;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.db.ExecutorHelper;
import app.model.NoteRecord;
import com.dravivik.cce.database.CCEDatabase;

public final class NoteViewModel extends AndroidViewModel {
    public final NoteRepository repository;

    public NoteViewModel(Application application) {
        super(application);
        o8.p_2.n(application, "application");
        CCEDatabase database = ExecutorHelper.getDatabase(application);
        o8.p_2.j(database);
        // One repository per view model, built on the DAO returned by getPeldevanDao.
        this.repository = new NoteRepository(database.getPeldevanDao());
    }

    public final void saveNote(NoteRecord noteRecord) {
        o8.p_2.n(noteRecord, "note");
        // The note goes to NoteInsertCoroutine launched with cc.c0_2.b. This void method returns
        // no insert result.
        x4.a_2.e0(da.h_2.p(this), cc.c0_2.b, 0, new NoteInsertCoroutine(this, noteRecord, null), 2);
    }
}
