package app.cast

import app.model.Cast

/**
 * Function to asynchronously add an cast to the database
 *
 * @param cast reference to the selected cast to be added to database
 */

internal suspend fun CastViewModel.castSelectLambda(cast: Cast) {
    // Calls the DAO directly, unlike remove and restore, which use the repository.
    castRepository.castDao.castFetchLambda(cast)
}
