/*
 * Proxy invocation handler that keeps its five constructor arguments. On every call it passes
 * them, together with the proxy, the invoked method and its arguments, to the static c_2.i and
 * returns that result unchanged.
 */
package qj;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

class b_2 implements InvocationHandler {
    private final Class a;
    private final Map b;
    private final ti.e_2 c;
    private final ti.e_2 d;
    private final List e;

    public b_2(Class type, Map map, ti.e_2 first, ti.e_2 second, List list) {
        this.a = type;
        this.b = map;
        this.c = first;
        this.d = second;
        this.e = list;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return c_2.i(a, b, c, d, e, proxy, method, args);
    }
}
