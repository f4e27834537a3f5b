package qi;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import ji.m_2;
import ji.n_2;

import sh.s_2;

public final class a_2 {
    /**
     * Each default is reached through a Callable, so its holder class loads only when call() runs.
     */
    static final s_2 a = oi.a_2.h(new h_2());

    static final s_2 b = oi.a_2.e(new b_2());

    static final s_2 c = oi.a_2.f(new c_2());

    /**
     * Taken directly from n_2 without a Callable, so it is set as soon as this class initialises.
     */
    static final s_2 d = n_2.d();

    static final s_2 e = oi.a_2.g(new f_2());

    public static s_2 a() {
        return oi.a_2.q(b);
    }

    /**
     * Builds a new instance on every call and caches nothing.
     */
    public static s_2 b(Executor executor) {
        return new ji.d_2(executor, false);
    }

    public static s_2 c() {
        return oi.a_2.s(c);
    }

    public static s_2 d() {
        return oi.a_2.u(a);
    }

    static final class b_2 implements Callable<s_2> {
        @Override
        public s_2 call() {
            return a_3.a;
        }
    }

    // Holder classes create each default instance only on first access.
    static final class a_3 {
        static final s_2 a = new ji.b_2();
    }

    static final class c_2 implements Callable<s_2> {
        @Override
        public s_2 call() {
            return d_2.a;
        }
    }

    static final class d_2 {
        static final s_2 a = new ji.e_2();
    }

    static final class h_2 implements Callable<s_2> {
        @Override
        public s_2 call() {
            return g_2.a;
        }
    }

    static final class g_2 {
        static final s_2 a = new m_2();
    }

    static final class f_2 implements Callable<s_2> {
        @Override
        public s_2 call() {
            return e_2.a;
        }
    }

    static final class e_2 {
        static final s_2 a = new ji.f_2();
    }
}
