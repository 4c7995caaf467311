package app.gender

import app.coroutines.CoroutineHelper
import app.model.Gender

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
    CoroutineHelper.withTransaction(dao.database, GenderBatchTask(dao, arrayOf<Gender?>(gender), 0))
}
