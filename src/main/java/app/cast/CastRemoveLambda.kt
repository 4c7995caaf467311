package app.cast

import app.model.Cast

/**
 * Function to asynchronously remove an cast from the database
 *
 * @param cast reference to the cast that should be removed from the database
 */

internal suspend fun CastViewModel.castRemoveLambda(cast: Cast) {
    // Goes through the repository's DAO; suspends until done.
    castRepository.castDao.castRemoveLambda(cast)
}
