/*
 * Process-wide registry that records RegisteredComponent instances by runtime class and tells
 * every MetricStatus listener about each registration. The single instance is created lazily with
 * double-checked locking. Both collections are synchronized and keep insertion order. Listeners
 * are notified on the thread that calls register, in the order they were added.
 */
package app.fingerprint;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import component.RegisteredComponent;

public final class ListenerRegistry {
    private final Map<Class<?>, RegisteredComponent> handlers;
    private final Set<MetricStatus> listeners;
    /**
     * volatile makes threads that skip the lock see a fully constructed registry.
     */
    private static volatile ListenerRegistry instance;

    private interface ListenerAction {
        void accept(MetricStatus listener);
    }

    public static ListenerRegistry getInstance() {
        ListenerRegistry result = instance;
        // The first check avoids locking once the registry exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating one.
        if (result == null) {
            synchronized (ListenerRegistry.class) {
                result = instance;
                if (result == null) {
                    instance = result = new ListenerRegistry();
                }
            }
        }

        return result;
    }

    private ListenerRegistry() {
        // A second handler of the same class replaces the first in the map, but the entry keeps
        // its original position.
        this.handlers = Collections.synchronizedMap(new LinkedHashMap<Class<?>, RegisteredComponent>());
        this.listeners = Collections.synchronizedSet(new LinkedHashSet<MetricStatus>());
    }

    private static void notifyListener(Class<?> componentClass, MetricStatus listener) {
        listener.onRegistered(componentClass);
    }

    private void forEachListener(ListenerAction action) {
        // Iterate over a snapshot so the listener set may change during notification.
        Set<MetricStatus> listenersCopy = new LinkedHashSet<MetricStatus>(this.listeners);

        final Iterator iterator = listenersCopy.iterator();

        while (iterator.hasNext()) {
            MetricStatus listener = (MetricStatus) iterator.next();
            action.accept(listener);
        }

    }

    public void register(final RegisteredComponent handler) {
        // Held in a local variable so the anonymous action can capture it.
        Class<?> componentClass = handler.getClass();

        this.handlers.put(handler.getClass(), handler);
        // All listeners are notified on every call, even when an earlier handler of the same class
        // was just replaced; with no listeners, the handler is only stored.
        this.forEachListener(new ListenerAction() {
            @Override
            public void accept(MetricStatus listener) {
                notifyListener(componentClass, listener);
            }
        });
    }
}
