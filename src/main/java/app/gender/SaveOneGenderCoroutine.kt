package app.gender

import androidx.room.CoroutinesRoom
import app.model.Gender
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs [GenderBatchTask] in mode 0 for a single gender on the gender DAO's database.
 *
 * @param viewModel The ViewModel that holds the repository
 * @param gender The gender handed to the task
 */
suspend fun saveOneGenderCoroutine(viewModel: GenderViewModel,
                                   gender: Gender
) {
    val repo = viewModel.repository
    val dao = repo.genderDao
    // The gender is wrapped in a one-element nullable array because GenderBatchTask takes an
    // array.
    CoroutinesRoom.execute(dao.database as androidx.room.RoomDatabase, true) { dao.update(gender) }
}

/**
 * The launchable block of this file's work, as Java callers start it with launch; the
 * continuation argument is unused.
 */
class SaveOneGenderCoroutine(
    private val viewModel: GenderViewModel,
    private val gender: Gender,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        saveOneGenderCoroutine(viewModel, gender)
    }
}
