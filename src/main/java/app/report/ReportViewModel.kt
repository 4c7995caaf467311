/*
 * Builds the list of report definitions once, when the view model is created, and exposes it as
 * LiveData. The JSON comes from a saved margin-settings file in app storage if one exists,
 * otherwise from the bundled report-data.json asset. Each entry under reportData becomes a Report
 * carrying its text, margins, paper, orientation, flags and web interface name.
 */
package app.report

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream

class ReportViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The application context is used so file and asset access does not hold on to any activity.
     */
    @JvmField val context: Context = getApplication<Application>().applicationContext
    private val FILENAME = "setting-margin.json"
    val pages: MutableLiveData<List<Report>>

    init {
        // Saved margin settings take precedence over the bundled report data
        val json = if (File(context.filesDir, FILENAME).exists())
            FileInputStream(File(context.filesDir, FILENAME)).bufferedReader()
                .use { it.readText() } else
            context.assets.open("report-data.json").bufferedReader().use { it.readText() }
        val data = JSONObject(json).getJSONObject("reportData")

        val reportList: ArrayList<Report> = ArrayList<Report>()
        val count = data.length()


        // Keys are read as page1 to pageN, where N is the number of keys in reportData. With keys
        // page1, page2 and page4, count is 3, and getJSONObject("page3") throws JSONException.
        for (i in 1..count) {
            val item = Report()
            val report = data.getJSONObject("page$i")
            item.id = i
            item.head = report.get("head").toString()
            item.title = report.get("title").toString()
            item.type = report.get("type").toString()
            item.detail = report.get("detail").toString()
            item.html = report.get("html").toString()

            // Margins must be whole numbers. A JSON 10 or "10" becomes 10, but 12.5 becomes
            // "12.5", and toInt throws NumberFormatException.
            item.left = report.get("left").toString().toInt()
            item.top = report.get("top").toString().toInt()
            item.right = report.get("right").toString().toInt()
            item.bottom = report.get("bottom").toString().toInt()

            item.paper = report.get("paper").toString()
            // toBoolean is true only for "true", ignoring case. Any other text, such as "yes" or
            // "1", gives false.
            item.gender = report.get("gender").toString().toBoolean()
            item.cast = report.get("cast").toString().toBoolean()
            item.attendance = report.get("attendance").toString().toBoolean()
            item.percent = report.get("percent").toString().toBoolean()
            item.orientation = report.get("orientation").toString()
            item.webInterface = report.get("webInterface").toString()

            reportList.add(item)
        }

        pages = MutableLiveData(reportList)
    }

    companion object {
        @JvmStatic
        fun isNotFalse(value: String?): Boolean {
            // null becomes the text "null", so it counts as not false. Only the exact lowercase
            // "false" returns false, and "False" returns true.
            return value.toString() != "false"
        }
    }
}
