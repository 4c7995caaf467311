package app.onboarding

import android.content.Context
import android.widget.ProgressBar
import app.cast.CastViewModel
import app.classroom.StudentViewModel
import app.defaults.DefaultViewModel
import app.gender.GenderViewModel
import app.peldevan.PeldevanViewModel
import app.school.SchoolViewModel
import app.school2.UserViewModel
import app.substitute.SubstituteViewModel
import app.teacher.TeacherViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/*
 * The seed steps DefaultDataPopulator runs, one per table of the first-run data. Each runs its
 * seeder body (the SuspendLambda of this package) once in the caller's coroutine.
 */

@Suppress("UNCHECKED_CAST")
private suspend fun runSeeder(seeder: Any) = coroutineScope {
    (seeder as suspend CoroutineScope.() -> Any?).invoke(this)
}

/** Placeholder school of the year and UDISE (tSchool). */
class SchoolSeedTask(private val viewModel: SchoolViewModel, private val year: Int, private val udise: String?) {
    suspend operator fun invoke() = runSeeder(SchoolSeeder(viewModel, year, udise, null))
}

/** Boy and girl genders (tGender). */
class GenderSeedTask(private val context: Context, private val viewModel: GenderViewModel, private val progressBar: ProgressBar) {
    suspend operator fun invoke() = runSeeder(GenderDataSeedTask(context, viewModel, progressBar, null))
}

/** Subject master from the subject arrays (tPeldevan). */
class PeldevanSeedTask(private val context: Context, private val viewModel: PeldevanViewModel, private val progressBar: ProgressBar) {
    suspend operator fun invoke() = runSeeder(SubjectSeeder(context, viewModel, progressBar, null))
}

/** Two placeholder class teachers of the year (tTeacher). */
class TeacherSeedTask(private val viewModel: TeacherViewModel, private val year: Int, private val progressBar: ProgressBar) {
    suspend operator fun invoke() = runSeeder(TeacherSeeder(viewModel, year, progressBar, null))
}

/** Default values for new students (tDefault). */
class DefaultSeedTask(private val viewModel: DefaultViewModel, private val progressBar: ProgressBar) {
    suspend operator fun invoke() = runSeeder(DefaultDataSeedTask(viewModel, progressBar, null))
}

/** The eight standards of the year (tStd). */
class InfoSeedTask(private val year: Int, private val viewModel: StudentViewModel, private val progressBar: ProgressBar) {
    suspend operator fun invoke() = runSeeder(StudentSeeder(year, viewModel, progressBar, null))
}

/** Caste categories from the cast arrays (tCast). */
class CastSeedTask(private val context: Context, private val viewModel: CastViewModel, private val progressBar: ProgressBar) {
    suspend operator fun invoke() = runSeeder(CastDataSeedTask(context, viewModel, progressBar, null))
}

/** He/she word pairs from the asset he_she.json (tSubstitute). */
class SubstituteSeedTask(private val context: Context, private val viewModel: SubstituteViewModel, private val progressBar: ProgressBar) {
    suspend operator fun invoke() = runSeeder(SubstituteSeeder(context, viewModel, progressBar, null))
}

/** Placeholder user (tUser). */
class UserSeedTask(private val viewModel: UserViewModel, private val progressBar: ProgressBar) {
    suspend operator fun invoke() = runSeeder(UserSeeder(viewModel, progressBar, null))
}
