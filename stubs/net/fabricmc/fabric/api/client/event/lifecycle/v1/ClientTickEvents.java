// Stand-in for Fabric API's client tick events: only the end of a client tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_310;

public final class ClientTickEvents {
    public static final Event END_CLIENT_TICK = new Event();

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(class_310 client);
    }

    public static final class Event {
        // A handler may register another while the event fires.
        private final List<EndTick> handlers = new CopyOnWriteArrayList<>();

        public void register(EndTick handler) {
            handlers.add(handler);
        }

        public EndTick invoker() {
            return client -> handlers.forEach(handler -> handler.onEndTick(client));
        }
    }
}
