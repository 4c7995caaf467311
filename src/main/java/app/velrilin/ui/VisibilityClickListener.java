package app.velrilin.ui;

import android.view.View;
import android.view.ViewGroup;

import com.dravivik.cce.R;

/**
 * Click listeners that need nothing but the clicked view; the kind picks the body. Kind 1 (the
 * student name of a notes row) shows or hides that row's list of subject notes. The other kinds
 * (the semester card, the pasted-text label) have no action of their own.
 */
public final class VisibilityClickListener implements View.OnClickListener {
    public final int kind;

    public VisibilityClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 1: {
                if (view.getParent() instanceof ViewGroup) {
                    View list = ((ViewGroup) view.getParent()).findViewById(R.id.velrilin_parent_recycler_view);
                    if (list != null) {
                        list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
