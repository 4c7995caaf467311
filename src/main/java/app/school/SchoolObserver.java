/*
 * LiveData observer for the school screen whose behavior is chosen by kind. A kind-0 instance
 * copies each field of a non-null School into the fragment's text inputs. Any other kind receives
 * a row count. On a positive count it subscribes a new kind-0 observer to the school for the year
 * in the fragment's yssds setting; on zero or less it shows a wait dialog. The count observer
 * keeps the school LiveData it subscribed to in schoolSource, so a later positive count can detach
 * the old observers before attaching new ones.
 */
package app.school;

import app.dialog.DialogListener;
import app.model.School;
import app.model.Setting;
import app.util.AppUtils;

import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class SchoolObserver implements Observer {
    public final int kind;

    public final SchoolFragment this$0;

    /**
     * Used only by the count observer; it stays null until the first positive count arrives.
     */
    private LiveData<?> schoolSource;

    public SchoolObserver(final SchoolFragment this$0, final int kind) {
        this.kind = kind;
        this.this$0 = this$0;
    }

    // 0: show a loaded school, otherwise: react to the number of stored rows
    @Override
    public final void onChanged(final Object o) {
        final int kind = this.kind;
        final SchoolFragment schoolFragment = this.this$0;
        switch (kind) {
            case 0: {
                final School school = (School) o;
                // A null School, as when no row exists for the year, leaves every input as it was.
                if (school != null) {
                    final String message = "school fragment ---->" + school;
                    System.out.println((Object) message);
                    final TextInputEditText sclName = schoolFragment.sclName;
                    // Inputs are filled in a fixed order. If one is not yet assigned,
                    // UninitializedPropertyAccessException is thrown: inputs before it are already
                    // set and those after it stay unfilled.
                    if (sclName == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sclName");
                        throw null;
                    }
                    sclName.setText(school.getName());
                    schoolFragment.getSclUdise().setText(school.getUdise());
                    final TextInputEditText cluster = schoolFragment.sclCluster;
                    if (cluster == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sclCluster");
                        throw null;
                    }
                    cluster.setText(school.getCluster());
                    final TextInputEditText bit = schoolFragment.sclBit;
                    if (bit == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sclBit");
                        throw null;
                    }
                    bit.setText(school.getBit());
                    final TextInputEditText block = schoolFragment.sclBlock;
                    if (block == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sclBlock");
                        throw null;
                    }
                    block.setText(school.getBlock());
                    final TextInputEditText district = schoolFragment.scldistrict;
                    if (district == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("scldistrict");
                        throw null;
                    }
                    district.setText(school.getDistrict());
                    final TextInputEditText hmobj = schoolFragment.sclHm1;
                    if (hmobj == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sclHm1");
                        throw null;
                    }
                    hmobj.setText(school.getHm1());
                    final TextInputEditText hm2 = schoolFragment.sclHm2;
                    if (hm2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sclHm2");
                        throw null;
                    }
                    hm2.setText(school.getHm2());
                    final TextInputEditText organization = schoolFragment.sclOrg;
                    if (organization == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sclOrg");
                        throw null;
                    }
                    organization.setText(school.getOrg());
                    final TextInputEditText motto = schoolFragment.sclMotto;
                    if (motto == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sclMotto");
                        throw null;
                    }
                    motto.setText(school.getMotto());
                    final TextInputEditText address = schoolFragment.sclAddress;
                    if (address == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sclAddress");
                        throw null;
                    }
                    address.setText(school.getAddress());
                }
                return;
            }
            default: {
                // The value is cast to Number: any other type throws ClassCastException and null
                // throws NullPointerException.
                if (((Number) o).intValue() > 0) {
                    final SchoolViewModel viewModel = schoolFragment.viewModel;
                    // Throws when the fragment has no view model yet, before any subscription is
                    // made.
                    Intrinsics.checkNotNull(viewModel);
                    final Setting yssds = schoolFragment.yssds;
                    if (yssds == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("yssds");
                        throw null;
                    }
                    // Each positive count replaces the previous kind-0 observer with one for the
                    // school of the selected year.
                    if (schoolSource != null) {
                        // removeObservers with the view lifecycle owner detaches every observer
                        // that owner has on the old source, not only the one added here.
                        schoolSource.removeObservers(schoolFragment.getViewLifecycleOwner());
                    }
                    // The year is read from yssds at this moment; a later year change takes effect
                    // only when the count observer fires again.
                    schoolSource = viewModel.observeSchool(yssds.getYear());
                    // Tying the subscription to the view lifecycle owner stops it when the
                    // fragment's view is destroyed.
                    schoolSource.observe(schoolFragment.getViewLifecycleOwner(), new SchoolObserver(schoolFragment, 0));
                }
                else {
                    // Zero or fewer stored rows means nothing is available to show yet, so the
                    // dialog asks the user to wait while the database is prepared.
                    AppUtils.buildAlertDialog(schoolFragment.requireContext(), new DialogListener(1), "CCE", "CCE is preparing for database for the first time..! please wait..!!", false, "Please", "Wait!", false, null, 640).show();
                }
                return;
            }
        }
    }
}
