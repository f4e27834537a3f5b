package qi;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

public final class a_2 {
    /**
     * Each default is reached through a Callable, so its holder class loads only when call() runs.
     */
    static final Scheduler a = RxJavaPlugins.initSingleScheduler(new h_2());

    static final Scheduler b = RxJavaPlugins.initComputationScheduler(new b_2());

    static final Scheduler c = RxJavaPlugins.initIoScheduler(new c_2());

    /**
     * Taken directly from n_2 without a Callable, so it is set as soon as this class initialises.
     */
    static final Scheduler d = TrampolineScheduler.instance();

    static final Scheduler e = RxJavaPlugins.initNewThreadScheduler(new f_2());

    public static Scheduler a() {
        return RxJavaPlugins.onComputationScheduler(b);
    }

    /**
     * Builds a new instance on every call and caches nothing.
     */
    public static Scheduler b(Executor executor) {
        return new io.reactivex.internal.schedulers.ExecutorScheduler(executor, false);
    }

    public static Scheduler c() {
        return RxJavaPlugins.onIoScheduler(c);
    }

    public static Scheduler d() {
        return RxJavaPlugins.onSingleScheduler(a);
    }

    static final class b_2 implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return a_3.a;
        }
    }

    // Holder classes create each default instance only on first access.
    static final class a_3 {
        static final Scheduler a = new io.reactivex.internal.schedulers.ComputationScheduler();
    }

    static final class c_2 implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return d_2.a;
        }
    }

    static final class d_2 {
        static final Scheduler a = new io.reactivex.internal.schedulers.IoScheduler();
    }

    static final class h_2 implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return g_2.a;
        }
    }

    static final class g_2 {
        static final Scheduler a = new SingleScheduler();
    }

    static final class f_2 implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return e_2.a;
        }
    }

    static final class e_2 {
        static final Scheduler a = new io.reactivex.internal.schedulers.NewThreadScheduler();
    }
}
