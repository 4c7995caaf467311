package app.cast

import app.model.Cast
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Function to asynchronously insert new casts into the database
 *
 * @param castList reference to the updated list of unique casts to be saved to database
 */

internal suspend fun CastViewModel.castLoadLambda(castList: List<Cast>) {
    // Hands the whole list to the DAO in one call.
    castRepository.castDao.castListFetchLambda(castList)
}

/**
 * The launchable block of this file's work, as Java callers start it with launch; the
 * continuation argument is unused.
 */
class CastLoadLambda(
    private val viewModel: CastViewModel,
    private val castList: List<Cast>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.castLoadLambda(castList)
    }
}
