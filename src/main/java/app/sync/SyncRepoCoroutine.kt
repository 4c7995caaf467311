package app.sync

import repository.UserRepository
import request.SyncRequest

/**
 * This delegates to the repository and returns its result unchanged.
 */
suspend fun syncRepoCoroutine(repo: UserRepository, request: SyncRequest) = repo.sync(request)
