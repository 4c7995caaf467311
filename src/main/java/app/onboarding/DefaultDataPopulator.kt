/*
 * Seeds the default tables in parallel: each of nine seed tasks runs in its own async block on
 * Dispatchers.IO inside one coroutineScope, which returns only when all have finished. Seven of
 * the tasks are passed the shared ProgressBar. After all complete, it logs, writes a success
 * message to the host's bhashaTextView and sets the bar to 100. If any task throws, coroutineScope
 * cancels the others and rethrows, so the completion step is skipped.
 */
package app.onboarding

import android.content.Context
import android.util.Log
import android.widget.ProgressBar
import app.cast.CastViewModel
import app.defaults.DefaultViewModel
import app.gender.GenderViewModel
import app.school.SchoolViewModel
import app.substitute.SubstituteViewModel
import app.teacher.TeacherViewModel
import app.school2.UserViewModel
import app.peldevan.PeldevanViewModel
import app.classroom.StudentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.async

/**
 * Go by each field's type, not its name: schoolModel is a GenderViewModel passed to
 * GenderSeedTask, studentModel a TeacherViewModel passed to TeacherSeedTask, and teacherModel a
 * StudentViewModel passed to InfoSeedTask.
 */
class DefaultDataPopulator(
    private val host: OnboardingAdapter,
    private val progressBar: ProgressBar,
    private val repository: SchoolViewModel,
    private val varshaYear: Int,
    private val udiseCode: String?,
    private val context: Context,
    private val schoolModel: GenderViewModel,
    private val classModel: PeldevanViewModel,
    private val studentModel: TeacherViewModel,
    private val attendanceModel: DefaultViewModel,
    private val teacherModel: StudentViewModel,
    private val feeModel: CastViewModel,
    private val examModel: SubstituteViewModel,
    private val reportModel: UserViewModel
) {
    suspend operator fun invoke() {
        coroutineScope {
            // Seed every table in parallel, then wait for all of them
            val schoolJob = async(Dispatchers.IO) {
                SchoolSeedTask(repository, varshaYear, udiseCode).invoke()
            }
            val genderJob = async(Dispatchers.IO) {
                GenderSeedTask(context, schoolModel, progressBar).invoke()
            }
            val peldevanJob = async(Dispatchers.IO) {
                PeldevanSeedTask(context, classModel, progressBar).invoke()
            }
            val teacherJob = async(Dispatchers.IO) {
                TeacherSeedTask(studentModel, varshaYear, progressBar).invoke()
            }
            val defaultJob = async(Dispatchers.IO) {
                DefaultSeedTask(attendanceModel, progressBar).invoke()
            }
            val infoJob = async(Dispatchers.IO) {
                InfoSeedTask(varshaYear, teacherModel, progressBar).invoke()
            }
            val castJob = async(Dispatchers.IO) {
                CastSeedTask(context, feeModel, progressBar).invoke()
            }
            val substituteJob = async(Dispatchers.IO) {
                SubstituteSeedTask(context, examModel, progressBar).invoke()
            }
            val userJob = async(Dispatchers.IO) {
                UserSeedTask(reportModel, progressBar).invoke()
            }
            // The await order differs from launch order but does not change timing, since every
            // job is already running and the scope waits for all of them anyway.
            schoolJob.await()
            genderJob.await()
            peldevanJob.await()
            teacherJob.await()
            infoJob.await()
            castJob.await()
            defaultJob.await()
            substituteJob.await()
            userJob.await()
        }
        Log.d("CCEDatabase", "done pre population data...")
        host.bhashaTextView.setText("Successfully created default data...")
        // Set to full regardless of what the tasks reported on the bar.
        progressBar.progress = 100
    }
}
