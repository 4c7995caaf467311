package app.cast

import app.model.Cast
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Function to asynchronously update casts in the database
 *
 * @param castList reference to the list of unique casts with updated information
 */

internal suspend fun CastViewModel.castRefreshLambda(castList: List<Cast>) {
    // Hands the whole list to the DAO in one call.
    castRepository.castDao.castListRefreshLambda(castList)
}

/**
 * The launchable block of this file's work, as Java callers start it with launch; the
 * continuation argument is unused.
 */
class CastRefreshLambda(
    private val viewModel: CastViewModel,
    private val castList: List<Cast>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.castRefreshLambda(castList)
    }
}
