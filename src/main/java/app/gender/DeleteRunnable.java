package app.gender;

import app.db.ExecutorHelper;
import app.model.Gender;

import com.dravivik.cce.database.CCEDatabase;

/**
 * The confirmed delete of one gender row (gender list popup, app.ui.menu.MenuItemClickListener
 * kind 1). The row is removed on Room's query executor; Room's tracker then refreshes the observed
 * gender list.
 */
public final class DeleteRunnable implements Runnable {
    public final GenderAdapter adapter;
    public final Gender gender;

    public DeleteRunnable(GenderAdapter adapter, Gender gender) {
        this.adapter = adapter;
        this.gender = gender;
    }

    @Override
    public final void run() {
        final CCEDatabase database = ExecutorHelper.getDatabase(this.adapter.context);
        final int id = this.gender.getId();
        database.getQueryExecutor().execute(() -> {
            database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tGender WHERE id = ?", new Object[]{id});
            database.getInvalidationTracker().refreshVersionsAsync();
        });
    }
}
