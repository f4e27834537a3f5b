package app.payment;

import ej.a_2;

public final class ConstantProvider extends fj.l_2 implements a_2 {
    public final nm.z_2 value;

    public ConstantProvider(nm.z_2 value) {
        super(0);
        this.value = value;
    }

    /**
     * Always returns the value given to the constructor, even when it is null.
     */
    @Override
    public final Object invoke() {
        return this.value;
    }
}
