package app.talvivia;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import app.model.Setting;

/**
 * Watches the subjects of the class on the allotment entry screen (kind 0). While there are none
 * the message bar stays up, and its action opens the subject list for the class; once there are
 * subjects the bar is dismissed.
 */
public final class SubjectsObserver implements Observer<Object> {
    public final Snackbar bar;
    public final TalviviaAddFragment fragment;
    public final Setting setting;
    public final Fragment subjectList;
    public final int kind;

    public SubjectsObserver(Snackbar bar, TalviviaAddFragment fragment, Setting setting, Fragment subjectList, int kind) {
        this.bar = bar;
        this.fragment = fragment;
        this.setting = setting;
        this.subjectList = subjectList;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (value == null || ((List) value).isEmpty()) {
            this.bar.setAction(android.R.string.ok, v -> {
                Bundle bundle = new Bundle();
                bundle.putParcelable("yssds", this.setting);
                this.subjectList.setArguments(bundle);
                this.fragment.getParentFragmentManager().beginTransaction()
                        .replace(com.dravivik.cce.R.id.container_main, this.subjectList, "subject-list-fragment")
                        .addToBackStack(null)
                        .commit();
            });
            this.bar.show();
        } else {
            this.bar.dismiss();
        }
    }
}
