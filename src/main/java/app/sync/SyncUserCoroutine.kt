package app.sync

import request.SyncFailure
import request.SyncRequest

/**
 * A failure result is rethrown as its cause. Any other result is discarded.
 */
suspend fun syncUserCoroutine(loader: ImageLoader, request: SyncRequest) {
    val result = ImageLoader.load(loader, request)
    if (result is SyncFailure) throw (result as SyncFailure).cause
}
