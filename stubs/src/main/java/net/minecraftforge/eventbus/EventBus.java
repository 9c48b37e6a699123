// Stand-in for Forge 36's EventBus: calls each @SubscribeEvent method whose parameter takes the
// event, filtering generic events by the parameter's type argument; cancelled events go no further.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) continue;
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
            method.setAccessible(true);
            listeners.add(new Listener(statics ? null : target, method));
        }
    }

    public boolean post(Event event) {
        for (Listener listener : listeners) {
            // Stops at the first cancellation and calls in registration order; Forge orders by
            // priority and still calls listeners that opt into cancelled events.
            if (event.isCanceled()) break;
            if (listener.accepts(event)) listener.invoke(event);
        }
        return event.isCanceled();
    }

    private static final class Listener {
        private final Object target;
        private final Method method;
        private final Type filter;

        Listener(Object target, Method method) {
            this.target = target;
            this.method = method;
            Type parameter = method.getGenericParameterTypes()[0];
            Type argument = parameter instanceof ParameterizedType ? ((ParameterizedType) parameter).getActualTypeArguments()[0] : null;
            filter = argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument instanceof Class ? argument : null;
        }

        boolean accepts(Event event) {
            if (!method.getParameterTypes()[0].isInstance(event)) return false;
            return filter == null || !(event instanceof GenericEvent) || filter == ((GenericEvent<?>) event).getGenericType();
        }

        void invoke(Event event) {
            try {
                method.invoke(target, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                if (e.getCause() instanceof Error) throw (Error) e.getCause();
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
