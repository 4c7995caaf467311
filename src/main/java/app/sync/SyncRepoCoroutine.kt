/*
 * Runs a Coil request and returns its result, whether error or success.
 */
package app.sync

import coil.ImageLoader
import coil.request.ImageRequest

suspend fun syncRepoCoroutine(repo: ImageLoader, request: ImageRequest) = repo.execute(request)
