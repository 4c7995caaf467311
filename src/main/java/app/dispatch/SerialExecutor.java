/*
 * Runs submitted tasks one at a time, in submission order, on the wrapped Executor. execute()
 * queues each task inside a wrapper whose finally calls scheduleNext(), so every finish or throw
 * hands off the next queued task. The lock guards both the queue and active.
 */
package app.dispatch;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class SerialExecutor implements Executor {
   public final int mode;
   public final Object lock;
   public final ArrayDeque queue;
   /**
    * This holds the wrapper last handed to the executor, and it becomes null once a poll finds the
    * queue empty.
    */
   public Runnable active;
   public final Executor executor;

   public SerialExecutor(Executor executor, int mode) {
      this.mode = mode;
      // Only mode 1 rejects a null executor up front. The other modes fail later, at the first
      // execute.
      if (mode != 1) {
         this.lock = new Object();
         this.queue = new ArrayDeque();
         this.executor = executor;
         return;
      }

      Intrinsics.checkNotNullParameter(executor, "executor");
      this.executor = executor;
      this.queue = new ArrayDeque();
      this.lock = new Object();
   }

   public final void execute(Runnable r) {
      switch (this.mode) {
         case 0:
         synchronized (this.lock) {
            // The finally keeps the chain moving even when r throws.
            this.queue.add((Runnable) () -> { try { r.run(); } finally { this.scheduleNext(); } });
            // A non-null active means a running wrapper will reach this task, so starting it here
            // would run two tasks at once.
            if (this.active == null) {
               this.scheduleNext();
            }
         }
         break;
         default:
         Intrinsics.checkNotNullParameter(r, "command");
         synchronized (this.lock) {
            this.queue.offer((Runnable) () -> { try { r.run(); } finally { this.scheduleNext(); } });
            if (this.active == null) {
               this.scheduleNext();
            }
         }
      }

   }

   public final void scheduleNext() {
      switch (this.mode) {
         case 0:
         synchronized (this.lock) {
            // poll() returns null on an empty deque. That clears active, so the next execute()
            // restarts the chain.
            Runnable next = this.active = (Runnable)this.queue.poll();
            if (next != null) {
               this.executor.execute(next);
            }
         }
         break;
         default:
         synchronized (this.lock) {
            Runnable next = (Runnable)this.queue.poll();
            this.active = next;
            if (next != null) {
               this.executor.execute(next);
            }
         }
      }

   }
}
