package app.cast

import app.model.Cast

/**
 * Function to asynchronously update casts in the database
 *
 * @param castList reference to the list of unique casts with updated information
 */

internal suspend fun CastViewModel.castRefreshLambda(castList: List<Cast>) {
    // Hands the whole list to the DAO in one call.
    castRepository.castDao.castListRefreshLambda(castList)
}
