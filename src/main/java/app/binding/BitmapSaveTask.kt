package app.binding

import android.graphics.Bitmap
import android.net.Uri
import app.reflect.NoteHolder
import app.util.AppUtils
import job.c0_2
import com.dravivik.cce.ImageActivity
import java.io.File
import java.io.IOException

class BitmapSaveTask(
    private val activity: ImageActivity,
    private val fileName: String,
    private val uriHolder: NoteHolder,
    private val bitmap: Bitmap
) {

    suspend operator fun invoke() {
        val appPath = AppUtils.getAppPath(activity)
        val file = File(appPath.udiseFolder, "$fileName.jpg")

        try {
            AppUtils.withDispatcher(c0_2.b) {
                BitmapSaveCoroutine(file, bitmap).invoke()
            }
            println("imgpath--->${Uri.parse(file.absolutePath)}")
        } catch (e: IOException) {
            e.printStackTrace()
            AppUtils.showToast("Error $Unit", activity, 1)
        }

        val imgPath = Uri.parse(file.absolutePath)
        uriHolder.value = imgPath

    }
}
