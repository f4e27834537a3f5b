/*
 * Holds RxJava's default schedulers. Each one except TRAMPOLINE is made from a Callable that reads
 * a holder class's DEFAULT, and that Callable is passed through an RxJavaPlugins init hook when
 * the class loads. The public accessors then pass the stored scheduler through the matching
 * RxJavaPlugins on-hook each time they are called.
 */
package qi;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

public final class Schedulers {
    /**
     * With no init handler set, RxJavaPlugins calls the Callable at once, so SingleHolder's
     * scheduler is built while this class initialises. A handler set beforehand gets the Callable
     * instead and may never call it.
     */
    static final Scheduler SINGLE = RxJavaPlugins.initSingleScheduler(new SingleTask());

    static final Scheduler COMPUTATION = RxJavaPlugins.initComputationScheduler(new ComputationTask());

    static final Scheduler IO = RxJavaPlugins.initIoScheduler(new IOTask());

    /**
     * Taken directly from TrampolineScheduler without a Callable, so it is set as soon as this
     * class initialises.
     */
    static final Scheduler TRAMPOLINE = TrampolineScheduler.instance();

    static final Scheduler NEW_THREAD = RxJavaPlugins.initNewThreadScheduler(new NewThreadTask());

    /**
     * Goes through onComputationScheduler on every call, so a handler set after class load can
     * still replace what is returned without changing COMPUTATION.
     */
    public static Scheduler computation() {
        return RxJavaPlugins.onComputationScheduler(COMPUTATION);
    }

    /**
     * Builds a new scheduler on each call. The false makes its workers non-interruptible, so
     * disposing a task does not interrupt the executor's thread.
     */
    public static Scheduler from(Executor executor) {
        return new io.reactivex.internal.schedulers.ExecutorScheduler(executor, false);
    }

    public static Scheduler io() {
        return RxJavaPlugins.onIoScheduler(IO);
    }

    public static Scheduler single() {
        return RxJavaPlugins.onSingleScheduler(SINGLE);
    }

    static final class ComputationTask implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return ComputationHolder.DEFAULT;
        }
    }

    // Holder classes create each default instance only on first access.
    static final class ComputationHolder {
        /**
         * Built only when ComputationTask.call first runs.
         */
        static final Scheduler DEFAULT = new io.reactivex.internal.schedulers.ComputationScheduler();
    }

    static final class IOTask implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return IoHolder.DEFAULT;
        }
    }

    static final class IoHolder {
        static final Scheduler DEFAULT = new io.reactivex.internal.schedulers.IoScheduler();
    }

    static final class SingleTask implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return SingleHolder.DEFAULT;
        }
    }

    static final class SingleHolder {
        static final Scheduler DEFAULT = new SingleScheduler();
    }

    static final class NewThreadTask implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return NewThreadHolder.DEFAULT;
        }
    }

    static final class NewThreadHolder {
        static final Scheduler DEFAULT = new io.reactivex.internal.schedulers.NewThreadScheduler();
    }
}
