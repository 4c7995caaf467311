package app.gender

import androidx.room.CoroutinesRoom
import app.model.Gender
import app.dao.NoteDaoCall

/**
 * Runs [NoteDaoCall] in mode 14 for a single gender on the gender DAO's database.
 *
 * @param viewModel The ViewModel that holds the repository
 * @param gender The gender handed to the call
 */
suspend fun refreshGenderCoroutine(
    viewModel: GenderViewModel,
    gender: Gender
) {
    val repo = viewModel.repository
    val dao = repo.genderDao
    // NoteDaoCall runs with mode 14 against the gender DAO's database through
    // CoroutineHelper.withTransaction.
    CoroutinesRoom.execute(dao.database as androidx.room.RoomDatabase, true, NoteDaoCall(14, dao, gender))
}
