/*
 * Starts default-data setup from a Runnable: it returns early unless the language is "mr" or "en",
 * the code has 11 characters and attemptCount is positive. It then shows the progress bar, gets
 * nine ViewModels from the host's activity, reads the pending udise code and year from the
 * "setting" preferences, and launches DefaultDataPopulator on the main dispatcher without waiting.
 */
package app.onboarding

import android.widget.ProgressBar
import app.cast.CastViewModel
import app.defaults.DefaultViewModel
import androidx.lifecycle.ViewModelProvider
import app.classroom.StudentViewModel
import app.gender.GenderViewModel
import app.school.SchoolViewModel
import app.substitute.SubstituteViewModel
import app.teacher.TeacherViewModel
import app.school2.UserViewModel
import app.peldevan.PeldevanViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SetupDataTask(
    private val attemptCount: Int,
    private val progressBar: ProgressBar,
    private val host: OnboardingAdapter,
    private val language: String,
    private val code: String?
) : Runnable {

    override fun run() {
        val adapter = host
        if (language != "mr" && language != "en") return
        // A null code throws NullPointerException only once the language check passes; a
        // 10-character code or attemptCount 0 just ends the run.
        if (code!!.length != 11 || attemptCount <= 0) return

        // 0 is View.VISIBLE; max 100 matches the final value DefaultDataPopulator sets.
        progressBar.visibility = 0
        progressBar.max = 100

        // Resolve ViewModels
        val activity = adapter.context as androidx.fragment.app.FragmentActivity
        val genderViewModel = ViewModelProvider(activity).get(GenderViewModel::class.java)
        val peldevanViewModel = ViewModelProvider(activity).get(PeldevanViewModel::class.java)
        val schoolViewModel = ViewModelProvider(activity).get(SchoolViewModel::class.java)
        val castViewModel = ViewModelProvider(activity).get(CastViewModel::class.java)
        val teacherViewModel = ViewModelProvider(activity).get(TeacherViewModel::class.java)
        val infoViewModel = ViewModelProvider(activity).get(StudentViewModel::class.java)
        val defaultViewModel = ViewModelProvider(activity).get(DefaultViewModel::class.java)
        val substituteViewModel = ViewModelProvider(activity).get(SubstituteViewModel::class.java)
        val userViewModel = ViewModelProvider(activity).get(UserViewModel::class.java)

        val prefs = activity.getSharedPreferences("setting", 0)
        // Missing keys fall back to these defaults, which are passed on unchecked.
        val udiseCode = prefs.getString("temp-udise", "")
        val varshaYear = prefs.getInt("temp-varsha", 0)

        // Not awaited, so run returns at once; the populator moves each task to IO itself.
        GlobalScope.launch(Dispatchers.Main) {
            DefaultDataPopulator(
                adapter,
                progressBar,
                schoolViewModel,
                varshaYear,
                udiseCode,
                activity,
                genderViewModel,
                peldevanViewModel,
                teacherViewModel,
                defaultViewModel,
                infoViewModel,
                castViewModel,
                substituteViewModel,
                userViewModel
            ).invoke()
        }
    }
}
