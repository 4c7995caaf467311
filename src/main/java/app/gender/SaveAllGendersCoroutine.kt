package app.gender

import androidx.room.CoroutinesRoom
import app.model.Gender
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs [GenderListTask] in mode 0 for a list of genders on the gender DAO's database.
 *
 * @param viewModel The ViewModel that holds the repository
 * @param genders The genders handed to the task
 */
suspend fun saveAllGendersCoroutine(
    viewModel: GenderViewModel,
    genders: List<Gender>
) {
    val repo = viewModel.repository
    val dao = repo.genderDao
    // GenderListTask uses mode 0. replaceAllGendersCoroutine passes the same list with mode 1
    // instead.
    CoroutinesRoom.execute(dao.database as androidx.room.RoomDatabase, true) { dao.insertAll(genders) }
}

/**
 * The launchable block of this file's work, as Java callers start it with launch; the
 * continuation argument is unused.
 */
class SaveAllGendersCoroutine(
    private val viewModel: GenderViewModel,
    private val genders: List<Gender>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        saveAllGendersCoroutine(viewModel, genders)
    }
}
