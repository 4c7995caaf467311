package app.binding

import android.graphics.Bitmap
import com.dravivik.cce.ImageActivity
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine block ImageEditClickListener starts (AppUtils.runTask): BitmapSaveTask saves the
 * edited image as "<studentId>.jpg" in the UDISE folder and puts the file's Uri into holder.
 */
class ImageChangeCoroutine(
    private val activity: ImageActivity,
    private val studentId: String,
    private val holder: Ref.ObjectRef<Any?>,
    private val bitmap: Bitmap,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = BitmapSaveTask(activity, studentId, holder, bitmap)()
}
