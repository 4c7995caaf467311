package app.school;

import app.dialog.DialogListener;
import app.model.School;
import app.model.Setting;
import app.util.AppUtils;

import androidx.appcompat.widget.z_2;
import androidx.lifecycle.e0_2;

/**
 * Observer used two ways, chosen by kind. Kind 0 receives a School. Any other kind receives a row
 * count, and that count decides between loading the school and telling the user the database is
 * still being prepared.
 */
public final class SchoolObserver implements e0_2 {
    public final int kind;

    public final SchoolFragment this$0;

    public SchoolObserver(final SchoolFragment this$0, final int kind) {
        this.kind = kind;
        this.this$0 = this$0;
    }

    // 0: show a loaded school, otherwise: react to the number of stored rows
    @Override
    public final void a(final Object o) {
        final int kind = this.kind;
        final SchoolFragment schoolFragment = this.this$0;
        switch (kind) {
            case 0: {
                final School school = (School) o;
                // A null School leaves every field as it was.
                if (school != null) {
                    final String message = "school fragment ---->" + school;
                    System.out.println((Object) message);
                    // Each view is checked just before it is filled. The first null one throws, so
                    // the fields after it keep their old text.
                    final z_2 sclName = schoolFragment.schoolName;
                    if (sclName == null) {
                        o8.p_2.h0("sclName");
                        throw null;
                    }
                    sclName.setText(school.getName());
                    schoolFragment.getSclUdise().setText(school.getUdise());
                    final z_2 cluster = schoolFragment.cluster;
                    if (cluster == null) {
                        o8.p_2.h0("sclCluster");
                        throw null;
                    }
                    cluster.setText(school.getCluster());
                    final z_2 bit = schoolFragment.bit;
                    if (bit == null) {
                        o8.p_2.h0("sclBit");
                        throw null;
                    }
                    bit.setText(school.getBit());
                    final z_2 block = schoolFragment.block;
                    if (block == null) {
                        o8.p_2.h0("sclBlock");
                        throw null;
                    }
                    block.setText(school.getBlock());
                    final z_2 district = schoolFragment.district;
                    if (district == null) {
                        o8.p_2.h0("scldistrict");
                        throw null;
                    }
                    district.setText(school.getDistrict());
                    final z_2 hmobj = schoolFragment.HM1;
                    if (hmobj == null) {
                        o8.p_2.h0("sclHm1");
                        throw null;
                    }
                    hmobj.setText(school.getHm1());
                    final z_2 hm2 = schoolFragment.HM2;
                    if (hm2 == null) {
                        o8.p_2.h0("sclHm2");
                        throw null;
                    }
                    hm2.setText(school.getHm2());
                    final z_2 organization = schoolFragment.organization;
                    if (organization == null) {
                        o8.p_2.h0("sclOrg");
                        throw null;
                    }
                    organization.setText(school.getOrg());
                    final z_2 motto = schoolFragment.motto;
                    if (motto == null) {
                        o8.p_2.h0("sclMotto");
                        throw null;
                    }
                    motto.setText(school.getMotto());
                    final z_2 address = schoolFragment.address;
                    if (address == null) {
                        o8.p_2.h0("sclAddress");
                        throw null;
                    }
                    address.setText(school.getAddress());
                }
                return;
            }
            default: {
                // Any other kind expects a Number here; any other type fails the cast. A positive
                // count means rows exist.
                if (((Number) o).intValue() > 0) {
                    final SchoolViewModel viewModel = schoolFragment.viewModel;
                    o8.p_2.j(viewModel);
                    final Setting yssds = schoolFragment.schoolYear;
                    if (yssds == null) {
                        o8.p_2.h0("yssds");
                        throw null;
                    }
                    // Each positive count registers a new kind-0 observer for the school of the
                    // selected year.
                    viewModel.observeSchool(yssds.getYear()).d(schoolFragment.o(), new SchoolObserver(schoolFragment, 0));
                }
                else {
                    // A zero or negative count shows the first-run notice instead of loading
                    // anything.
                    AppUtils.buildAlertDialog(schoolFragment.Q(), new DialogListener(1), "CCE", "CCE is preparing for database for the first time..! please wait..!!", false, "Please", "Wait!", false, null, 640).show();
                }
                return;
            }
        }
    }
}
