package app.cast

import app.model.Cast
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Function to asynchronously add an cast to the database
 *
 * @param cast reference to the selected cast to be added to database
 */

internal suspend fun CastViewModel.castSelectLambda(cast: Cast) {
    // Calls the DAO directly, unlike remove and restore, which use the repository.
    castRepository.castDao.castFetchLambda(cast)
}

/**
 * The launchable block of this file's work, as Java callers start it with launch; the
 * continuation argument is unused.
 */
class CastSelectLambda(
    private val viewModel: CastViewModel,
    private val cast: Cast,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.castSelectLambda(cast)
    }
}
