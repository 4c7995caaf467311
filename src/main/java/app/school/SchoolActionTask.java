/*
 * Runnable that performs one of three fragment actions, chosen by kind when it runs. Kind 0 builds
 * a three-line caption from the name, UDISE and address inputs and shows it in school_name_image.
 * Kind 1 opens the system document picker for images with request code 100, so the pick comes back
 * as the fragment's activity result with that code. Any other kind deletes school_logo.png from
 * the UDISE folder given by AppUtils.getFolderPair and shows a toast with the outcome.
 */
package app.school;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;
import com.dravivik.cce.R;

import java.io.File;

public final class SchoolActionTask implements Runnable {
    public final int kind;

    public final SchoolFragment this$0;

    public SchoolActionTask(final SchoolFragment this$0, final int kind) {
        this.kind = kind;
        this.this$0 = this$0;
    }

    // 0: refresh the name caption, 1: pick a logo image, otherwise: delete the saved logo
    @Override
    public final void run() {
        final int kind = this.kind;
        final SchoolFragment this$0 = this.this$0;
        switch (kind) {
            case 0: {
                final int zeroValue = SchoolFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                final StringBuilder sb = new StringBuilder();
                // sclName and sclAddress are assigned after construction; running kind 0 before
                // they are set throws UninitializedPropertyAccessException.
                final TextInputEditText name = this$0.sclName;
                if (name == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sclName");
                    throw null;
                }
                sb.append(name.getText());
                // Example: name "ABC", UDISE "123" and address "Town" give the caption
                // "ABC\n123\nTown".
                sb.append("\n");
                sb.append(this$0.getSclUdise().getText());
                sb.append("\n");
                final TextInputEditText address = this$0.sclAddress;
                if (address == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sclAddress");
                    throw null;
                }
                sb.append(address.getText());
                final String string = sb.toString();
                final TextView textView = (TextView) this$0.getRootView().findViewById(R.id.school_name_image);
                textView.setText(string);
                return;
            }
            case 1: {
                final int zeroValue2 = SchoolFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                final Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setAction("android.intent.action.OPEN_DOCUMENT");
                intent.setType("image/*");
                // Request code 100 is what lets the fragment tell this pick apart from its other
                // results.
                this$0.startActivityForResult(intent, 100, null);
                return;
            }
            default: {
                final int zeroValue3 = SchoolFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                final FolderPair folders = AppUtils.getFolderPair(this$0.requireContext());
                final File file = new File(folders.udiseFolder, "school_logo.png");
                // A missing file shows no toast at all. The byte argument differs between
                // outcomes: 3 on success and 2 on failure.
                if (file.exists()) {
                    if (file.delete()) {
                        AppUtils.showToast("File removed!", this$0.requireContext(), (byte) 3);
                    } else {
                        AppUtils.showToast("File not removed!", this$0.requireContext(), (byte) 2);
                    }
                }
                return;
            }
        }
    }
}
