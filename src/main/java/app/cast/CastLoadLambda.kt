package app.cast

import app.model.Cast

/**
 * Function to asynchronously insert new casts into the database
 *
 * @param castList reference to the updated list of unique casts to be saved to database
 */

internal suspend fun CastViewModel.castLoadLambda(castList: List<Cast>) {
    // Hands the whole list to the DAO in one call.
    castRepository.castDao.castListFetchLambda(castList)
}
