package app.subject

import app.model.Subject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies launched from Java as `new X(viewModel, value, null)`; the last argument is
 * the completion a compiled suspend lambda takes, unused here. They run on the dispatcher the
 * launcher gives and call the view model's blocking DAO writes.
 */
class SubjectSaveCoroutine(
    private val viewModel: SubjectViewModel,
    private val subject: Subject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.insert(subject)
    }
}

class SubjectRefreshCoroutine(
    private val viewModel: SubjectViewModel,
    private val subject: Subject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.update(subject)
    }
}

class SubjectListCoroutine(
    private val viewModel: SubjectViewModel,
    private val subjects: List<Subject>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.delete(subjects)
    }
}
