package app.talvivia;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravivik.cce.R;

import app.model.Setting;

/**
 * "Launch" action of the snackbar an entry screen shows while its class has no subjects
 * (StudentListObserver kinds 0-3: weightage, entry, evaluation and note screens): the subject list
 * of the class opens in the screen's container; the flag says the list was empty.
 */
public final class HomeLoadLambda implements View.OnClickListener {
    public final Setting setting;
    public final boolean empty;
    public final Fragment subjectList;
    public final Fragment host;
    public final int kind;

    public HomeLoadLambda(Setting setting, boolean empty, Fragment subjectList, Fragment host, int kind) {
        this.setting = setting;
        this.empty = empty;
        this.subjectList = subjectList;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("yssds", this.setting);
        this.subjectList.setArguments(bundle);
        this.host.getParentFragmentManager().beginTransaction()
                .replace(R.id.container_main, this.subjectList, "subject-list-fragment")
                .addToBackStack(null)
                .commit();
    }
}
