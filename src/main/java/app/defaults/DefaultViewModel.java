/*
 * Holds the screen's defaults: on construction it opens the app database through ExecutorHelper,
 * builds a DefaultRepository on its DefaultDao, and exposes that repository's id-1 LiveData as
 * defaults.
 */
package app.defaults;

import android.app.Application;

import com.dravivik.cce.database.CCEDatabase;

import app.db.ExecutorHelper;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.AndroidViewModel;

import androidx.lifecycle.LiveData;

public final class DefaultViewModel extends AndroidViewModel {
    public final LiveData defaults;
    public final DefaultRepository repository;

    public DefaultViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        CCEDatabase database = ExecutorHelper.getDatabase(application);
        // Construction stops with a NullPointerException here if no database comes back.
        Intrinsics.checkNotNull(database);
        this.repository = new DefaultRepository(database.getDefaultDao());
        this.defaults = this.repository.defaultByIdLive;
    }
}
