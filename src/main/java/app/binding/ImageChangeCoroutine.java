package app.binding;

import android.graphics.Bitmap;
import android.net.Uri;

import app.util.AppUtils;

import com.dravivik.cce.ImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

/**
 * Saves the edited student image as "<studentId>.jpg" (full-quality JPEG) in the school's UDISE
 * folder, where the profile and the reports read it, and puts the file's Uri into holder.
 */
public final class ImageChangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageActivity activity;
    public final String studentId;
    public final Ref.ObjectRef holder;
    public final Bitmap bitmap;

    public ImageChangeCoroutine(ImageActivity activity, String studentId, Ref.ObjectRef holder, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.studentId = studentId;
        this.holder = holder;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageChangeCoroutine(this.activity, this.studentId, this.holder, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageChangeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppUtils.throwOnFailure(result);
        File file = new File(AppUtils.getFolders(this.activity).udiseFolder, this.studentId + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            // This runs off the main thread (AppUtils.runTask), so the failure is only logged.
            e.printStackTrace();
        }
        this.holder.element = Uri.parse(file.getAbsolutePath());
        return Unit.INSTANCE;
    }
}
