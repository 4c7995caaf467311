package androidx.fragment.app;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.model.Allotment;
import app.talvivia.SubjectMarksAdapter;

/**
 * R8 lambda group of ActivityResultCallback bodies, chosen by kind.
 * 1: SubjectMarksAdapter, result of the allotment edit screen: a returned allotment is saved.
 */
public final class p_2 implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public p_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 1: {
                SubjectMarksAdapter adapter = (SubjectMarksAdapter) this.target;
                Intent data = result.getData();
                if (result.getResultCode() == -1 && data != null) {
                    Allotment allotment = (Allotment) data.getParcelableExtra("com.dravivik.cce.talvivia.DATA");
                    if (allotment != null) {
                        adapter.getViewModel().save(allotment);
                    }
                }
                return;
            }
            case 0: {
                // ImageActivity, result of the image picker: the picked image is shown for editing.
                com.dravivik.cce.ImageActivity activity = (com.dravivik.cce.ImageActivity) this.target;
                Intent data = result.getData();
                if (result.getResultCode() == -1 && data != null && data.getData() != null) {
                    try (java.io.InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                        activity.imageView.setImageBitmap(android.graphics.BitmapFactory.decodeStream(in));
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 2: {
                // OnboardingActivity, result of the backup file picker (OPEN_DOCUMENT text/*): the
                // file's text goes to setSchoolCode, which asks whether to import it.
                com.dravivik.cce._onboarding.OnboardingActivity activity = (com.dravivik.cce._onboarding.OnboardingActivity) this.target;
                Intent data = result.getData();
                if (result.getResultCode() == -1 && data != null && data.getData() != null) {
                    try (java.io.InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                        activity.setSchoolCode(kotlin.io.TextStreamsKt.readText(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)));
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
