// Spigot stand-in.
package org.bukkit.scheduler;

import java.util.*;
import java.util.concurrent.*;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Future<?>> tasks = new ArrayList<>();
    private final ScheduledExecutorService main = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    });

    public void runTaskTimer(final Plugin plugin, final Runnable task, final long delay, final long period) {
        tasks.add(main.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS));
    }

    public void runTaskAsynchronously(final Plugin plugin, final Runnable task) { CompletableFuture.runAsync(task); }

    /**
     * Cancels the timer tasks of every plugin, ignoring the argument; unlike Bukkit, asynchronous
     * tasks are never tracked.
     */
    public void cancelTasks(final Plugin plugin) { tasks.forEach(task -> task.cancel(false)); }
}
