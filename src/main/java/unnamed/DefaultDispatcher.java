/*
 * Gives the process one shared coroutine dispatcher backed by a CoroutineScheduler sized from the
 * TasksKt pool defaults. dispatch and dispatchYield both hand the runnable to that scheduler, and
 * getExecutor exposes the same scheduler as a plain Executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

/**
 * A single shared dispatcher whose scheduler is built once, at class load, from the TasksKt defaults.
 */
public final class DefaultDispatcher extends ExecutorCoroutineDispatcher {
   public static final DefaultDispatcher INSTANCE;
   public CoroutineScheduler scheduler;

   static {
      int corePoolSize = TasksKt.CORE_POOL_SIZE;
      int maxPoolSize = TasksKt.MAX_POOL_SIZE;
      long idleWorkerKeepAliveNs = TasksKt.IDLE_WORKER_KEEP_ALIVE_NS;
      String schedulerName = TasksKt.DEFAULT_SCHEDULER_NAME;
      DefaultDispatcher dispatcher = new DefaultDispatcher();
      dispatcher.scheduler = new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
      INSTANCE = dispatcher;
   }

   @Override // unnamed.CoroutineDispatcher
   public final void close() {
      // Always throws, so the shared scheduler stays usable for every holder of INSTANCE.
      throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
   }

   @Override // unnamed.CoroutineDispatcher
   public final void dispatch(CoroutineContext context, Runnable block) {
      // The coroutine context is ignored; this differs from dispatchYield only in the last flag,
      // false here and true there.
      this.scheduler.dispatch(block, false, false);
   }

   @Override // unnamed.CoroutineDispatcher
   public final void dispatchYield(CoroutineContext context, Runnable block) {
      this.scheduler.dispatch(block, false, true);
   }

   @Override
   public final Executor getExecutor() {
      return this.scheduler;
   }

   @Override // unnamed.CoroutineDispatcher
   public final String toString() {
      return "Dispatchers.Default";
   }
}
