/*
 * Saves the bitmap through BitmapSaveCoroutine on the IO dispatcher into a .jpg file named after
 * fileName in the app's udise folder. It then passes the file's path back to the caller through
 * the shared reference holder. If the write throws an IOException, a toast is shown and the holder
 * is not changed.
 */
package app.binding

import android.graphics.Bitmap
import android.net.Uri
import kotlin.jvm.internal.Ref
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import com.dravivik.cce.ImageActivity
import java.io.File
import java.io.IOException

class BitmapSaveTask(
    private val activity: ImageActivity,
    private val fileName: String,
    private val uriHolder: Ref.ObjectRef<Any?>,
    private val bitmap: Bitmap
) {

    suspend operator fun invoke() {
        val appPath = AppUtils.getAppPath(activity)
        val file = File(appPath.udiseFolder, "$fileName.jpg")

        try {
            withContext(Dispatchers.IO) {
                (BitmapSaveCoroutine(file, bitmap, null) as suspend CoroutineScope.() -> Any?)()
            }
            println("imgpath--->${Uri.parse(file.absolutePath)}")
        } catch (e: IOException) {
            e.printStackTrace()
            AppUtils.showToast("Error $Unit", activity, 1)
            return
        }

        val imgPath = Uri.parse(file.absolutePath)
        // The holder is set only after a successful write, so on failure it keeps whatever value
        // it held before.
        uriHolder.element = imgPath

    }
}
