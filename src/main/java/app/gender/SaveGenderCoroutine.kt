package app.gender

import app.coroutines.CoroutineHelper
import app.model.Gender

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
    CoroutineHelper.withTransaction(dao.database, GenderBatchTask(dao, arrayOf<Gender?>(gender), 1))
}
