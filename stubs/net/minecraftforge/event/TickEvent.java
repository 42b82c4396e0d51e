// Stand-in for Forge.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class TickEvent {
    public static class ClientTickEvent {
        public static final class Pre {
            public static final Bus<Pre> BUS = new Bus<>();
        }
    }

    /**
     * Listeners run only in the order added, with no priorities, unlike Forge's event bus.
     */
    public static final class Bus<T> {
        private final List<Consumer<T>> listeners = new ArrayList<>();

        public void addListener(Consumer<T> listener) { listeners.add(listener); }
        public void post(T event) { listeners.forEach(listener -> listener.accept(event)); }
    }
}
