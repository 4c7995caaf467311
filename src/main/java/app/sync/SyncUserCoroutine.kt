/*
 * Runs a Coil request, rethrows an ErrorResult's throwable and discards a successful result.
 */
package app.sync

import coil.request.ErrorResult
import coil.ImageLoader
import coil.request.ImageRequest

suspend fun syncUserCoroutine(loader: ImageLoader, request: ImageRequest) {
    val result = loader.execute(request)
    if (result is ErrorResult) throw (result as ErrorResult).throwable
}
