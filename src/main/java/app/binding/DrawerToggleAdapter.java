/*
 * Drives a DrawerArrowDrawable and the action bar description from DrawerLayout callbacks. The
 * constructor takes the toggle delegate from MainActivity and builds the arrow in the delegate's
 * themed context. When a toolbar is given, it also makes the toolbar's navigation button open or
 * close the start drawer. The slide, open and close callbacks all go through setArrowProgress,
 * which holds the arrow's progress between 0 and 1. Open and close also swap the description text.
 */
package app.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import com.dravivik.cce.MainActivity;
import com.dravivik.cce.R;

public final class DrawerToggleAdapter implements DrawerLayout.DrawerListener {
    /**
     * Built once; every later change goes through setArrowProgress and is redrawn with
     * invalidateSelf.
     */
    public final DrawerArrowDrawable arrowDrawable;
    public final int closeDescRes;
    public final ActionBarDrawerToggle.Delegate delegate;
    public final DrawerLayout drawerLayout;
    public boolean isFlipped;
    public final int openDescRes;

    /**
     * All three branches read the delegate from MainActivity, and it must be set before the arrow
     * is built from its themed context.
     */
    public DrawerToggleAdapter(MainActivity mainActivity, Toolbar toolbar, DrawerLayout drawerLayout) {
        this.isFlipped = false;
        if (toolbar != null) {
            this.delegate = mainActivity.getDrawerToggleDelegate();
            // A drawer that is visible, even partly open, closes; otherwise it opens.
            toolbar.setNavigationOnClickListener(v -> { if (drawerLayout.isDrawerVisible(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START); else drawerLayout.openDrawer(GravityCompat.START); });
        } else if (mainActivity instanceof ActionBarDrawerToggle.DelegateProvider) {
            this.delegate = mainActivity.getDrawerToggleDelegate();
        } else {
            this.delegate = mainActivity.getDrawerToggleDelegate();
        }
        this.drawerLayout = drawerLayout;
        this.openDescRes = R.string.navigation_drawer_open;
        this.closeDescRes = R.string.navigation_drawer_close;
        ActionBarDrawerToggle.Delegate toggleDelegate = this.delegate;
        this.arrowDrawable = new DrawerArrowDrawable(toggleDelegate.getActionBarThemedContext());
        toggleDelegate.getThemeUpIndicator();
    }

    /**
     * Mirroring changes only at the two ends, so the arrow keeps one orientation for a whole
     * slide. The progress write is skipped when the value is unchanged.
     */
    public final void setArrowProgress(float position) {
        DrawerArrowDrawable arrow = this.arrowDrawable;
        // Mirror the arrow at the fully open and fully closed positions, then move it to the new position.
        if (position == 1.0f) {
            {
                arrow.setVerticalMirror(true);
                arrow.invalidateSelf();
            }
        } else if (position == 0.0f) {
            arrow.setVerticalMirror(false);
            arrow.invalidateSelf();
        }
        if (arrow.getProgress() != position) {
            arrow.setProgress(position);
            arrow.invalidateSelf();
        }
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        // Clamping turns 1.2 into 1.0 and -0.1 into 0.0, so the exact end checks in
        // setArrowProgress still match.
        setArrowProgress(Math.min(1.0f, Math.max(0.0f, slideOffset)));
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        setArrowProgress(1.0f);
        // The opened state shows the close description; onDrawerClosed sets the open one.
        this.delegate.setActionBarDescription(this.closeDescRes);
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        setArrowProgress(0.0f);
        this.delegate.setActionBarDescription(this.openDescRes);
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
