/*
 * Runs one of two actions for a single Allotment, picked by the kind field that each constructor
 * fixes. Kind 1 builds a Setting from the allotment's year, semester, std, div and subject id,
 * then starts AddUpdateTalviviaActivity through the adapter's launcher with both objects as
 * extras. Kind 0 hands a FetchSubjectLambda for the allotment to AppUtils.launch, using the view
 * model's scope and the IO dispatcher.
 */
package app.talvivia;

import android.content.Intent;

import app.model.Allotment;
import app.model.Setting;

import com.dravivik.cce._talvivia.AddUpdateTalviviaActivity;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;

import app.util.AppUtils;

public final class TalviviaActionTask implements Runnable {

    // 0: reload the entry through the view model, 1: open the edit screen
    public final int kind;

    public final SubjectMarksAdapter host;
    public final Allotment current;

    /**
     * Argument order alone selects the action: allotment first gives kind 1, the edit screen.
     */
    public TalviviaActionTask(Allotment current,SubjectMarksAdapter host) {
        this.kind = 1;
        this.current = current;
        this.host = host;
    }
    /**
     * Adapter first gives kind 0, the view model path.
     */
    public TalviviaActionTask(SubjectMarksAdapter host,Allotment current) {
        this.kind = 0;
        this.host = host;
        this.current = current;
    }
    @Override
    public final void run() {
        switch (kind){
            case 1:{
                final Allotment current = this.current;
                final SubjectMarksAdapter host = this.host;
                // Only the five key fields come from the allotment; the remaining three strings
                // are fixed labels, not values read from the row.
                final Setting sts = new Setting(
                        current.getYear(),
                        current.getSem(),
                        current.getStd(),
                        current.getDiv(),
                        current.getSubjectId(),
                        "-", "Teacher of First Sem", "Teacher of Second Sem");
                final Intent intent = new Intent(host.getContext(), AddUpdateTalviviaActivity.class);
                // putExtra compiles here only because Setting and Allotment are Parcelable or
                // Serializable.
                intent.putExtra("year-sem-std-div-sub", sts);
                intent.putExtra("talvivia-update", current);
                host.getLauncher().launch(intent);
            }break;
            case 0:{
                final SubjectMarksAdapter host = this.host;
                final Allotment current = this.current;
                final TalviviaViewModel viewModel = host.viewModel;
                // The view model's scope ties this work to the view model, so it is cancelled when
                // the view model is cleared, and the IO dispatcher keeps it off the main thread.
                AppUtils.launch(ViewModelKt.getViewModelScope(viewModel),
                        Dispatchers.getIO(),
                        0,
                        new FetchSubjectLambda(viewModel, current,null),
                        2);
            }
        }
    }
}
