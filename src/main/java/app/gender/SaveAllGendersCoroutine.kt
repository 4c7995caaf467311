package app.gender

import app.coroutines.CoroutineHelper
import app.model.Gender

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
    CoroutineHelper.withTransaction(dao.database, GenderListTask(dao, genders, 0))
}
