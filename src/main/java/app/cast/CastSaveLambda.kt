package app.cast

import app.model.Cast

/**
 * Function to asynchronously restore an existing cast into the database
 *
 * @param cast reference to the cast to be saved to database
 */

internal suspend fun CastViewModel.castSaveLambda(cast: Cast) {
    // Goes through the repository's DAO; suspends until done.
    castRepository.castDao.castRestoreLambda(cast)
}
