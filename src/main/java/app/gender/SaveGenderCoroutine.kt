package app.gender

import androidx.room.CoroutinesRoom
import app.model.Gender
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs [GenderBatchTask] in mode 1 for a single gender on the gender DAO's database.
 *
 * @param viewModel The ViewModel that holds the repository
 * @param gender The gender handed to the task
 */
suspend fun saveGenderCoroutine(
    viewModel: GenderViewModel,
    gender: Gender
) {
    val repo = viewModel.repository
    val dao = repo.genderDao
    // GenderBatchTask uses mode 1 here. Compare with saveOneGenderCoroutine, which uses mode 0 for
    // the same input.
    CoroutinesRoom.execute(dao.database as androidx.room.RoomDatabase, true) { dao.insert(gender) }
}

/**
 * The launchable block of this file's work, as Java callers start it with launch; the
 * continuation argument is unused.
 */
class SaveGenderCoroutine(
    private val viewModel: GenderViewModel,
    private val gender: Gender,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        saveGenderCoroutine(viewModel, gender)
    }
}
