package unnamed;

/**
 * A single shared dispatcher whose scheduler is built once, at class load, from SchedulerDefaults.
 */
public final class DefaultDispatcher extends CoroutineDispatcher {
   public static final DefaultDispatcher INSTANCE;
   public CoroutineScheduler scheduler;

   static {
      int corePoolSize = SchedulerDefaults.corePoolSize;
      int maxPoolSize = SchedulerDefaults.maxPoolSize;
      long idleWorkerKeepAliveNs = SchedulerDefaults.idleWorkerKeepAliveNs;
      String schedulerName = SchedulerDefaults.schedulerName;
      DefaultDispatcher dispatcher = new DefaultDispatcher();
      dispatcher.scheduler = new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
      INSTANCE = dispatcher;
   }

   @Override // unnamed.CoroutineDispatcher
   public final void close() {
      // Always throws, because the shared instance must stay usable by every caller.
      throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
   }

   @Override // unnamed.CoroutineDispatcher
   public final void dispatch(CoroutineContext context, Runnable block) {
      CoroutineScheduler.dispatch(this.scheduler, block, 6);
   }

   @Override // unnamed.CoroutineDispatcher
   public final void dispatchYield(CoroutineContext context, Runnable block) {
      // Uses the same scheduler as dispatch but passes a different flag.
      CoroutineScheduler.dispatch(this.scheduler, block, 2);
   }

   @Override // unnamed.CoroutineDispatcher
   public final String toString() {
      return "Dispatchers.Default";
   }
}
