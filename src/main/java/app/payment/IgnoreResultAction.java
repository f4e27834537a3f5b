package app.payment;

import app.util.k_2;

import ti.s_2;

/**
 * Shared one-argument function that returns s_2.a for any argument; reuse instance rather than
 * creating new ones.
 */
public final class IgnoreResultAction extends fj.l_2 implements ej.l_2 {
    public static final IgnoreResultAction instance = new IgnoreResultAction();

    public IgnoreResultAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        k_2.f(obj, "$this$null");
        return s_2.a;
    }
}
