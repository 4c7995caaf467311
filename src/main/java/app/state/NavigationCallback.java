package app.state;

import com.google.android.material.navigation.NavigationView;

/** The drawer's item listener as MainActivity implements it. */
public interface NavigationCallback extends NavigationView.OnNavigationItemSelectedListener {
}
