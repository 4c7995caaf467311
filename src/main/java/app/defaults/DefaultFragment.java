/*
 * Shows an editable form of family default values under the activity toolbar and saves it through
 * a DefaultViewModel. onCreateView must run first: it inflates the layout, looks up the six text
 * fields and the activity toolbar, gets the view model scoped to this fragment, and starts
 * observing its defaults LiveData. The getters and the save path read those fields and throw
 * Kotlin's uninitialized-property error while they are still null. The save menu item copies the
 * six fields into a DefaultValues with id 1 and launches a FetchSubjectsJob with it on the IO
 * dispatcher in the view model's scope.
 */
package app.defaults;

import androidx.lifecycle.ViewModelKt;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.b2_2;

import kotlinx.coroutines.BuildersKt;

import com.google.android.material.textfield.TextInputEditText;
import com.dravivik.cce.R;

import app.binding.LiveDataBinder;
import kotlinx.coroutines.CoroutineStart;
import app.model.DefaultValues;
import app.picker.SelectionPicker;
import app.util.AppUtils;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultFragment extends Fragment {
    /**
     * The six input fields, the root view, the toolbar and the view model stay null until
     * onCreateView assigns them, and the other methods assume that call has already happened.
     */
    public TextInputEditText addressField;
    public TextInputEditText castField;
    public TextInputEditText fatherWorkField;
    public TextInputEditText mediumField;
    public TextInputEditText motherTongueField;
    public TextInputEditText motherWorkField;
    public View rootView;
    public Toolbar toolbar;
    public DefaultViewModel viewModel;

    /**
     * Throws UninitializedPropertyAccessException named "v" when onCreateView has not stored the
     * layout yet; the call above never returns, so throw null is never reached.
     */
    public final View getRootView() {
        View view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
            throw null;
        }
        return view;
    }

    /**
     * The toolbar belongs to the activity rather than this fragment's layout, so its title,
     * subtitle and menu are shared with whatever else the activity shows.
     */
    public final Toolbar getToolbar() {
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        return toolbar;
    }

    /**
     * Runs only because onCreateView calls setHasOptionsMenu(true); it inflates add_menu, removes
     * the add item from the toolbar's menu and prints the first remaining item to standard output.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        menuInflater.inflate(R.menu.add_menu, menu);
        // After this removal the add action is not shown, yet onOptionsItemSelected still answers
        // true for that id if it ever arrives.
        getToolbar().getMenu().removeItem(R.id.fragment_add);
        System.out.println((Object) ("menu index: " + getToolbar().getMenu().getItem(0)));
    }

    /**
     * Returns true for help, add and save so the event stops here, and false for any other id so
     * the activity or other fragments may handle it.
     */
    @Override // androidx.fragment.app.Fragment
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        boolean handled = true;
        if (menuItem.getItemId() == R.id.fragment_help) {
            AppUtils.showHelp(requireContext(), R.string.help_default);
        } else if (menuItem.getItemId() != R.id.fragment_add) {
            if (menuItem.getItemId() == R.id.fragment_save) {
                // Id 1 is the id DefaultRepository binds in its live query, so the form always
                // stands for that one row; the six text values start null and are filled below.
                DefaultValues familyInfo = new DefaultValues(1, null, null, null, null, null, null);
                // Fields are read in a fixed order and any null field throws before the rest are
                // read; String.valueOf turns a null Editable into the text "null", and an empty
                // field becomes an empty string, not null.
                TextInputEditText motherTongueText = this.motherTongueField;
                if (motherTongueText != null) {
                    familyInfo.setMotherTongue(String.valueOf(motherTongueText.getText()));
                    TextInputEditText mediumText = this.mediumField;
                    if (mediumText != null) {
                        familyInfo.setMedium(String.valueOf(mediumText.getText()));
                        TextInputEditText addressText = this.addressField;
                        if (addressText != null) {
                            familyInfo.setAddress(String.valueOf(addressText.getText()));
                            TextInputEditText fatherWorkText = this.fatherWorkField;
                            if (fatherWorkText != null) {
                                familyInfo.setFatherWork(String.valueOf(fatherWorkText.getText()));
                                TextInputEditText motherWorkText = this.motherWorkField;
                                if (motherWorkText != null) {
                                    familyInfo.setMotherWork(String.valueOf(motherWorkText.getText()));
                                    TextInputEditText castText = this.castField;
                                    if (castText != null) {
                                        familyInfo.setCast(String.valueOf(castText.getText()));
                                        DefaultViewModel defaultViewModel = this.viewModel;
                                        if (defaultViewModel != null) {
                                            // launch returns at once, so the toast below appears
                                            // before the IO job has run; because the job lives in
                                            // viewModelScope it is cancelled when the view model
                                            // is cleared, not when this view is destroyed.
                                            BuildersKt.launch(ViewModelKt.getViewModelScope(defaultViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchSubjectsJob(defaultViewModel, familyInfo, null));
                                            AppUtils.showToast("Values Saved!", requireContext(), (byte) 1);
                                        } else {
                                            // Reached only if a menu event arrives before
                                            // onCreateView has created the view model.
                                            Intrinsics.throwUninitializedPropertyAccessException("defaultViewModel");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("dfCast");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("dfMotherWork");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("dfFatherWork");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dfAddress");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dfMedium");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dfMotherTongue");
                    throw null;
                }
            } else {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * Wires all state in a fixed order: rootView before any getRootView call, the fields before
     * the picker uses castField, and the view model before its LiveData is observed.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_default, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…efault, container, false)");
        this.rootView = view;
        // The toolbar is looked up on the activity, so the activity layout must hold R.id.toolbar;
        // a missing view fails the null check and a view of another type fails the cast.
        View toolbarView = requireActivity().findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "requireActivity().findVi…Id<Toolbar>(R.id.toolbar)");
        this.toolbar = (Toolbar) toolbarView;
        View motherTongueView = getRootView().findViewById(R.id.default_mother_tongue);
        Intrinsics.checkNotNullExpressionValue(motherTongueView, "v.findViewById<TextInput…id.default_mother_tongue)");
        this.motherTongueField = (TextInputEditText) motherTongueView;
        View mediumView = getRootView().findViewById(R.id.default_medium);
        Intrinsics.checkNotNullExpressionValue(mediumView, "v.findViewById<TextInput…ext>(R.id.default_medium)");
        this.mediumField = (TextInputEditText) mediumView;
        View addressView = getRootView().findViewById(R.id.default_address);
        Intrinsics.checkNotNullExpressionValue(addressView, "v.findViewById<TextInput…xt>(R.id.default_address)");
        this.addressField = (TextInputEditText) addressView;
        View fatherWorkView = getRootView().findViewById(R.id.default_father_work);
        Intrinsics.checkNotNullExpressionValue(fatherWorkView, "v.findViewById<TextInput…R.id.default_father_work)");
        this.fatherWorkField = (TextInputEditText) fatherWorkView;
        View motherWorkView = getRootView().findViewById(R.id.default_mother_work);
        Intrinsics.checkNotNullExpressionValue(motherWorkView, "v.findViewById<TextInput…R.id.default_mother_work)");
        this.motherWorkField = (TextInputEditText) motherWorkView;
        View castView = getRootView().findViewById(R.id.default_cast);
        Intrinsics.checkNotNullExpressionValue(castView, "v.findViewById<TextInput…tText>(R.id.default_cast)");
        this.castField = (TextInputEditText) castView;
        getToolbar().setTitle(getString(R.string.title_fragment_default));
        getToolbar().setSubtitle(getString(R.string.subtitle_fragment_default));
        // The child count is read once, and each toolbar child is passed to a new b2_2 built from
        // its index and that count.
        int childCount = getToolbar().getChildCount();
        Toolbar toolbar = getToolbar();
        for (int i = 0; i < childCount; i++) {
            View childAt = toolbar.getChildAt(i);
            b2_2 animator = new b2_2(i, 50, childCount, 3);
            Intrinsics.checkNotNullExpressionValue(childAt, "tulbar");
            animator.b(childAt);
        }
        Intrinsics.checkNotNullExpressionValue(requireActivity().getSupportFragmentManager(), "requireActivity().supportFragmentManager");
        // Using this fragment as the store owner keeps one DefaultViewModel per fragment across
        // configuration changes; AndroidViewModelFactory builds it through the constructor that
        // takes the Application.
        this.viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(DefaultViewModel.class);
        setHasOptionsMenu(true);
        DefaultViewModel defaultViewModel = this.viewModel;
        if (defaultViewModel != null) {
            // Observing with the view lifecycle owner stops delivery when the view is destroyed,
            // so a recreated view adds a fresh observer without stacking old ones.
            defaultViewModel.defaults.observe(getViewLifecycleOwner(), new LiveDataBinder(this, 6));
            Context context = requireContext();
            TextInputEditText castText = this.castField;
            if (castText != null) {
                // The picker is built only after castField has been assigned, which the null check
                // above confirms.
                new SelectionPicker(context, castText, this).loadCastCategories();
                // Cards in default_container_ll are handed to b2_2 the same way as the toolbar
                // children, with 200 instead of 50 as the second argument.
                LinearLayout linearLayout = (LinearLayout) getRootView().findViewById(R.id.default_container_ll);
                int cardCount = linearLayout.getChildCount();
                for (int i = 0; i < cardCount; i++) {
                    View card = linearLayout.getChildAt(i);
                    b2_2 animator = new b2_2(i, 200, cardCount, 3);
                    Intrinsics.checkNotNullExpressionValue(card, "card");
                    animator.b(card);
                }
                return getRootView();
            }
            Intrinsics.throwUninitializedPropertyAccessException("dfCast");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("defaultViewModel");
        throw null;
    }
}
