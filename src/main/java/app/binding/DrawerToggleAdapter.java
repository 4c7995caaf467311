package app.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.dispatch.DelegateProvider;
import app.dispatch.FragmentViewModelProvider;
import app.dispatch.NavigationClickListener;
import app.dispatch.ToggleDelegate;
import app.drawer.DrawerEventListener;
import app.graphics.ArrowDrawable;

import com.google.android.gms.internal.measurement.n3_2;
import com.dravivik.cce.MainActivity;
import com.dravivik.cce.R;

public final class DrawerToggleAdapter implements DrawerEventListener {
    public final ArrowDrawable arrowDrawable;
    public final int closeDescRes;
    public final ToggleDelegate delegate;
    public final DrawerLayout drawerLayout;
    public boolean isFlipped;
    public final int openDescRes;

    /**
     * The delegate is chosen in this order: the toolbar when one is given (which also takes the
     * navigation click), then the activity's own delegate, then a fallback.
     */
    public DrawerToggleAdapter(MainActivity mainActivity, Toolbar toolbar, DrawerLayout drawerLayout) {
        this.isFlipped = false;
        if (toolbar != null) {
            this.delegate = new FragmentViewModelProvider(toolbar);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 0));
        } else if (mainActivity instanceof DelegateProvider) {
            this.delegate = mainActivity.getDrawerToggleDelegate();
        } else {
            this.delegate = new n3_2(mainActivity);
        }
        this.drawerLayout = drawerLayout;
        this.openDescRes = R.string.navigation_drawer_open;
        this.closeDescRes = R.string.navigation_drawer_close;
        ToggleDelegate toggleDelegate = this.delegate;
        // The arrow uses the themed context of whichever delegate was chosen.
        this.arrowDrawable = new ArrowDrawable(toggleDelegate.getThemedContext());
        toggleDelegate.getUpIndicator();
    }

    /**
     * Progress runs from 0 (closed) to 1 (open). Mirroring changes only at exactly 0.0 or 1.0, so
     * values in between keep the last state.
     */
    public final void setArrowProgress(float position) {
        ArrowDrawable arrow = this.arrowDrawable;
        // Mirror the arrow at the fully open and fully closed positions, then move it to the new position.
        if (position == 1.0f) {
            if (!arrow.mirrored) {
                arrow.mirrored = true;
                arrow.invalidateSelf();
            }
        } else if (position == 0.0f && arrow.mirrored) {
            arrow.mirrored = false;
            arrow.invalidateSelf();
        }
        // Invalidates only on change, avoiding redundant redraws.
        if (arrow.progress != position) {
            arrow.progress = position;
            arrow.invalidateSelf();
        }
    }
}
