/*
 * Base for a node that lives in a job's state, either as that state itself or linked into a node
 * list, and can take itself out again. job must be assigned before dispose or toString, because
 * both read it. The node always reports itself active with no list; subclasses supply
 * onCancellation.
 */
package job

import handlers.CompletionCallback
import linkedlist.ListNode
import linkedlist.RemovedMarker
import shared.Defaults

abstract class JobNodeHandle : ListNode(), ButtonClickListener, AttendanceViewModel, CompletionCallback {

    lateinit var job: BaseJob

    abstract fun onCancellation(cause: Throwable?)

    final override val isActive: Boolean get() = true
    final override val list: NodeChain? get() = null
    final override fun dispose() {
        // Remove this node from job's state
        val job = this.job
        // A failed compareAndSet means the state changed, so the loop reads it again; it exits
        // once this node is gone from the state.
        while (true) {
            val state = job.state
            if (state is JobNodeHandle) {
                if (state !== this) return
                if (BaseJob.stateUpdater.compareAndSet(job, state, Defaults.EMPTY_ACTIVE)) return
            } else {
                if (state is AttendanceViewModel && state.list != null) {
                    // unlink this node from the job's node list
                    while (true) {
                        val next = next()
                        if (next is RemovedMarker) return
                        if (next === this) return
                        val nextNode = next as ListNode
                        var removed = ListNode.removedRefUpdater.get(nextNode) as RemovedMarker?
                        if (removed == null) {
                            removed = RemovedMarker(nextNode)
                            ListNode.removedRefUpdater.lazySet(nextNode, removed)
                        }
                        // This marks the node removed by swapping its next link for a marker that
                        // wraps the successor and is cached on it. A self link or an existing
                        // marker means the node is already unlinked.
                        if (ListNode.nextUpdater.compareAndSet(this, next, removed)) {
                            nextNode.finishRemove()
                            return
                        }
                    }
                }
                return
            }
        }
    }

    final override fun toString(): String = buildString{
        append(this@JobNodeHandle.javaClass.getSimpleName());
        append('@'); append(Addresses.hexOf(this@JobNodeHandle));
        append("[job@"); append(Addresses.hexOf(this@JobNodeHandle.job)); append(']')
    }
}
