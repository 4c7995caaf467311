package app.gender

import androidx.room.CoroutinesRoom
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.model.Gender

/**
 * Runs [GenderListTask] in mode 1 for a list of genders on the gender DAO's database.
 *
 * @param viewModel The ViewModel that holds the repository
 * @param genders The genders handed to the task
 */
suspend fun replaceAllGendersCoroutine(
    viewModel: GenderViewModel,
    genders: List<Gender>
) {
    val repo = viewModel.repository
    val dao = repo.genderDao
    // GenderListTask uses mode 1. saveAllGendersCoroutine passes the same list with mode 0
    // instead.
    CoroutinesRoom.execute(dao.database as androidx.room.RoomDatabase, true) { genders.forEach { dao.insert(it) } }
}

/**
 * The launchable block of this file's work, as Java callers start it with launch; the
 * continuation argument is unused.
 */
class ReplaceAllGendersCoroutine(
    private val viewModel: GenderViewModel,
    private val genders: List<Gender>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        replaceAllGendersCoroutine(viewModel, genders)
    }
}
