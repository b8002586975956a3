// Stand-in for Forge 1.7.10's event bus: calls the @SubscribeEvent methods of registered objects.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    private static final class Handler {
        final Object target;
        final Method method;
        final SubscribeEvent info;

        Handler(Object target, Method method, SubscribeEvent info) {
            this.target = target;
            this.method = method;
            this.info = info;
        }
    }

    private final List<Handler> handlers = new ArrayList<Handler>();

    /** Finds the object's @SubscribeEvent methods of one parameter, the event type they take. */
    public synchronized void register(Object target) {
        for (Method m : target.getClass().getMethods()) {
            SubscribeEvent info = m.getAnnotation(SubscribeEvent.class);
            if (info != null && m.getParameterTypes().length == 1) {
                handlers.add(new Handler(target, m, info));
            }
        }
    }

    /**
     * Calls each handler whose parameter type the event is an instance of, from HIGHEST to LOWEST
     * priority, skipping those that don't receive cancelled events once it is cancelled.
     * Returns whether the event ended cancelled.
     */
    public boolean post(Event event) {
        List<Handler> all;
        synchronized (this) {
            all = new ArrayList<Handler>(handlers);
        }
        for (EventPriority priority : EventPriority.values()) {
            for (Handler h : all) {
                if (h.info.priority() != priority
                        || !h.method.getParameterTypes()[0].isInstance(event)) continue;
                if (event.isCanceled() && !h.info.receiveCanceled()) continue;
                try {
                    h.method.invoke(h.target, event);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return event.isCanceled();
    }
}
