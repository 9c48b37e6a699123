// Stand-in for Forge 36's FMLClientSetupEvent: work queued here runs after the event, on the main thread.
package net.minecraftforge.fml.event.lifecycle;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    private final List<Runnable> queue;

    public FMLClientSetupEvent(List<Runnable> queue) {
        this.queue = queue;
    }

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        queue.add(() -> {
            work.run();
            done.complete(null);
        });
        return done;
    }
}
