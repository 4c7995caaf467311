/*
 * Shows and edits the school record for the year held in the loaded Setting. onCreateView inflates
 * the form, binds its fields, sets the toolbar texts and year label, and creates the
 * SchoolViewModel; onViewCreated then observes the school count, loads a stored logo file and
 * makes the logo clickable. Fields start unset, and the Kotlin-style getters and checks throw if
 * they are read before onCreateView has assigned them, so onCreateView must run first. Saving
 * through the menu copies every field into a School whose id is the setting's year and hands it to
 * the view model on the IO dispatcher, but only when the UDISE text has 11 characters.
 */
package app.school;

import app.model.School;
import app.model.Setting;
import app.ui.click.ActionClickListener;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.a3_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.b2_2;

import com.google.android.material.textfield.TextInputEditText;
import com.dravivik.cce.R;

import java.io.File;

import androidx.lifecycle.LiveData;

/**
 * Every view field is null until onCreateView assigns it; reads go through null checks that throw
 * UninitializedPropertyAccessException naming the field rather than returning null.
 */
public final class SchoolFragment extends Fragment {

    /**
     * Used as the loop start, the School id placeholder and the SchoolActionTask argument.
     */
    public static final int ZERO_VALUE = 0x0;
    /**
     * Root of the inflated fragment_school layout; getRootView returns it behind the same
     * uninitialized check.
     */
    public View v;
    public TextInputEditText sclName;
    public TextInputEditText sclUdise;
    public TextInputEditText sclCluster;
    public TextInputEditText sclBit;
    public TextInputEditText sclBlock;
    public TextInputEditText scldistrict;
    public TextInputEditText sclHm1;
    public TextInputEditText sclHm2;
    public TextInputEditText sclOrg;
    public TextInputEditText sclMotto;
    public TextInputEditText sclAddress;
    public Toolbar toolbar;
    /**
     * Setting from AppUtils.loadSetting; its year fills the year label and becomes the id of the
     * saved School.
     */
    public Setting yssds;
    /**
     * Built straight from the factory's create in onCreateView, so each call makes a new instance
     * rather than one kept in a ViewModelProvider store; onViewCreated and the save action read
     * its repository and scope.
     */
    public SchoolViewModel viewModel;
    public ImageView schoolLogo;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v1 = inflater.inflate(R.layout.fragment_school, container, false);
        v = v1;
        // The toolbar belongs to the host activity, so the activity layout must hold R.id.toolbar;
        // otherwise findViewById gives null and setTitle throws.
        toolbar = requireActivity().findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.title_fragment_school));
        toolbar.setSubtitle(getString(R.string.subtitle_fragment_school));
        requireActivity().getSupportFragmentManager();
        Application application = requireActivity().getApplication();
        viewModel = new ViewModelProvider.AndroidViewModelFactory(application).
                create(SchoolViewModel.class);
        // Without this the framework does not call onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);
        sclName = v.findViewById(R.id.school_name);
        sclUdise = v.findViewById(R.id.school_udise);
        sclCluster = v.findViewById(R.id.cluster);
        sclBit = v.findViewById(R.id.bit);
        sclBlock = v.findViewById(R.id.block);
        scldistrict = v.findViewById(R.id.district);
        sclHm1 = v.findViewById(R.id.hm1);
        sclHm2 = v.findViewById(R.id.hm2);
        sclOrg = v.findViewById(R.id.org_name);
        sclMotto = v.findViewById(R.id.org_motto);
        sclAddress = v.findViewById(R.id.school_address);
        schoolLogo = v.findViewById(R.id.school_logo);
        // Goes through getSclUdise, which only succeeds because sclUdise was assigned just above.
        getSclUdise().addTextChangedListener(new a3_2(this, 3));
        yssds = AppUtils.loadSetting(requireContext());
        LinearLayout sLayout = v.findViewById(R.id.school_container_ll);
        int tCount = sLayout.getChildCount();
        // Each direct child of the container gets its own b2_2, built from its index, the 200
        // start delay and the child count, and applied with b; with no children the loop does
        // nothing.
        for (int i = ZERO_VALUE; i < tCount; i++) {
            View view = sLayout.getChildAt(i);
            int startDelay = 200;
            b2_2 anim =
                    new b2_2(i, startDelay, tCount, 3);
            anim.b(view);
        }
        TextView tv = v.findViewById(R.id.school_tv_year);
        String template = requireContext().getString(R.string.report_year_3);
        Setting yssds1 = yssds;
        // If loadSetting returned null, this throws naming yssds instead of failing inside
        // getYear.
        if (yssds1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("yssds");
        }
        // The year passes through AppUtils.formatYear and fills the format specifier of the
        // report_year_3 template.
        String txt = String.format(template, AppUtils.formatYear(yssds1.getYear()));
        tv.setText(txt);
        return v;
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null if called before
     * onCreateView; the listener setup and the save action read the UDISE field through it.
     */
    public TextInputEditText getSclUdise() {
        TextInputEditText textInputEditText = sclUdise;
        if (textInputEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sclUdise");
        }
        return textInputEditText;
    }

    /**
     * Runs after onCreateView, so viewModel and schoolLogo are already set here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        System.out.println("onViewCreated. on created..");
        SchoolViewModel schoolViewModel = viewModel;
        Intrinsics.checkNotNull(schoolViewModel);
        // Observed with the view's lifecycle owner, so SchoolObserver gets updates only while this
        // view exists and is removed when it is destroyed; the count comes from the repository's
        // query on tSchool.
        LiveData count = schoolViewModel.repository.schoolCount;
        count.observe(getViewLifecycleOwner(), new SchoolObserver(this, 1));
        // The logo is read from school_logo.png in the udise folder; if the file is absent, no
        // image requests or delayed task are made, but the click listener below is still set.
        File file = new File(AppUtils.getFolderPair(requireContext()).udiseFolder, "school_logo.png");
        if (file.exists()) {
            ImageView imageView = schoolLogo;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("schoolLogo");
            }
            Context context = imageView.getContext();
            // Two Coil requests target the same view: this first one shows the ic_home placeholder
            // and crossfades with FILL scaling, and the second below uses FIT with no placeholder.
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(context);
            Context context2 = imageView.getContext();
            coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(context2);
            builder.data(file);
            builder.target(imageView);
            builder.placeholder(R.drawable.ic_home);
            builder.crossfade(true);
            builder.scale(coil.size.Scale.FILL);
            imageLoader.enqueue(builder.build());
            ImageView imageView2 = schoolLogo;
            if (imageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("schoolLogo");
            }
            Context context3 = imageView2.getContext();
            coil.ImageLoader imageLoader1 = coil.Coil.imageLoader(context3);
            Context context1 = imageView2.getContext();
            coil.request.ImageRequest.Builder builder2 = new coil.request.ImageRequest.Builder(context1);
            builder2.data(file);
            builder2.target(imageView2);
            builder2.scale(coil.size.Scale.FIT);
            imageLoader1.enqueue(builder2.build());
            // Posted on the main looper, so SchoolActionTask runs on the UI thread 2000 ms later,
            // and only when the logo file exists.
            Looper looper = Looper.getMainLooper();
            Handler handler = new Handler(looper);
            handler.postDelayed(new SchoolActionTask(this, ZERO_VALUE), 2000);
        }
        ImageView imageView3 = schoolLogo;
        if (imageView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schoolLogo");
        }
        // Attached whether or not a logo file is present.
        ActionClickListener actionClickListener = new ActionClickListener(this, 5);
        imageView3.setOnClickListener(actionClickListener);
    }

    /**
     * Throws instead of returning null if called before onCreateView has assigned the view.
     */
    public ImageView getSchoolLogo() {
        ImageView imageView = schoolLogo;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schoolLogo");
        }
        return imageView;
    }

    /**
     * Only request code 100 with resultCode -1, the value of Activity.RESULT_OK, is handled; any
     * other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            if (resultCode == -1) {
                // Throws NullPointerException if a successful result carries no Intent, and
                // likewise below if it carries no Uri.
                Intrinsics.checkNotNull(data);
                Uri selectedImage = data.getData();
                requireActivity().getIntent().getFlags();
                Intrinsics.checkNotNull(selectedImage);
                String path = selectedImage.
                        toString();
                // A one-element holder shared with LoadLogoBitmap, which also gets this fragment
                // and the picked Uri and runs through AppUtils.runInBackground; the log line
                // prints whatever the holder's element contains when it is reached.
                kotlin.jvm.internal.Ref.ObjectRef fname =
                        new kotlin.jvm.internal.Ref.ObjectRef();
                AppUtils.runInBackground(new LoadLogoBitmap(this, selectedImage, fname, null));
                String pos = "school_logo-->" + fname.element;
                System.out.println(pos);
            }
        }
    }

    public View getRootView() {
        View view = v;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("v");
        }
        return view;
    }

    /**
     * Items from add_menu go into the menu passed in, while fragment_add is removed from the
     * toolbar's own menu; removeItem does nothing if that menu has no such item.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu,
                                    MenuInflater inflater) {
        inflater.inflate(R.menu.add_menu, menu);
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        }
        Menu menu1 = toolbar.getMenu();
        int itemId = R.id.fragment_add;
        menu1.removeItem(itemId);
    }

    /**
     * Returns true for help, add and save and false for any other id. The fragment_add item is
     * claimed here but triggers no action.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean st = true;
        int id = item.getItemId();
        int itemHelp = R.id.fragment_help;
        if (id == itemHelp) {
            AppUtils.showHelp(requireContext(), R.string.help_school);
        } else if (id != R.id.fragment_add) {
            int itemId = R.id.fragment_save;
            if (id == itemId) {
                // Starts with id 0 and every other field null; each field is then set from the
                // form, and the id from the setting's year.
                School sm = new School(ZERO_VALUE,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null, null, null, null, null);
                Setting yssds = this.yssds;
                if (yssds == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("yssds");
                }
                sm.setId(yssds.getYear());
                TextInputEditText sclName = this.sclName;
                if (sclName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sclName");
                }
                // If getText returned null, String.valueOf would give the four-character string
                // "null", which would be stored as is; for the UDISE field it would then fail the
                // 11-character check.
                String value = String.valueOf(sclName.getText());
                sm.setName(value);
                String value2 = String.valueOf(getSclUdise().getText());
                sm.setUdise(value2);
                TextInputEditText sclCluster = this.sclCluster;
                if (sclCluster == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sclCluster");
                }
                String value3 = String.valueOf(sclCluster.getText());
                sm.setCluster(value3);
                TextInputEditText sclBit = this.sclBit;
                if (sclBit == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sclBit");
                }
                String value4 = String.valueOf(sclBit.getText());
                sm.setBit(value4);
                TextInputEditText sclBlock = this.sclBlock;
                if (sclBlock == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sclBlock");
                }
                String value5 = String.valueOf(sclBlock.getText());
                sm.setBlock(value5);
                TextInputEditText scldistrict = this.scldistrict;
                if (scldistrict == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scldistrict");
                }
                String value6 = String.valueOf(scldistrict.getText());
                sm.setDistrict(value6);
                TextInputEditText sclHm1 = this.sclHm1;
                if (sclHm1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sclHm1");
                }
                String value7 = String.valueOf(sclHm1.getText());
                sm.setHm1(value7);
                TextInputEditText sclHm2 = this.sclHm2;
                if (sclHm2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sclHm2");
                }
                String value8 = String.valueOf(sclHm2.getText());
                sm.setHm2(value8);
                TextInputEditText sclOrg = this.sclOrg;
                if (sclOrg == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sclOrg");
                }
                String value9 = String.valueOf(sclOrg.getText());
                sm.setOrg(value9);
                TextInputEditText sclMotto = this.sclMotto;
                if (sclMotto == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sclMotto");
                }
                String value10 = String.valueOf(sclMotto.getText());
                sm.setMotto(value10);
                TextInputEditText sclAddress = this.sclAddress;
                if (sclAddress == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sclAddress");
                }
                String value11 = String.valueOf(sclAddress.getText());
                sm.setAddress(value11);
                // Only saved when the UDISE code has 11 characters
                if (String.valueOf(sm.getUdise()).length() == 11) {
                    // For example, "12345678901" has 11 characters and is saved, while a
                    // 10-character code shows the Edit Udise toast and puts focus back on that
                    // field; the check counts characters, not digits.
                    SchoolViewModel viewModel = this.viewModel;
                    Intrinsics.checkNotNull(viewModel);
                    // SaveSchoolTask runs in the view model's scope on the IO dispatcher, so it is
                    // tied to the view model's life rather than the fragment's view.
                    AppUtils.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), 0,
                            new SaveSchoolTask(viewModel, sm, null), 2);
                    // Shown right after the launch, before the background save has finished or
                    // reported anything.
                    AppUtils.showToast("Updated Successfully!", requireContext(), (byte) 1);
                } else {
                    AppUtils.showToast("Edit Udise!", requireContext(), (byte) 1);
                    getSclUdise().requestFocus();
                }
            } else {
                // Any id other than help, add or save is left unhandled.
                st = false;
            }
        }
        return st;
    }
}
