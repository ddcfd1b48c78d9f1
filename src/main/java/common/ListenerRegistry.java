/*
 * Every change to pending, service and binding runs as a post on one main-thread handler, so these
 * fields are touched only from that thread and need no locks. post runs a task at once when
 * connected; otherwise it queues the task and calls bindService if no bind is under way.
 * onServiceConnected converts the binder through the factory and drains the queue.
 * onServiceDisconnected clears service and binding, so the next post binds again.
 */
package common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;

import logging.Logger;
import tasks.ListenerRef;

/**
 * Binds to a remote service on the first post and runs the queued tasks once it is connected;
 * a refused or empty binding fails them.
 */
public final class ListenerRegistry implements ServiceConnection {
    public final Context context;
    public final Logger logger;
    public final Intent intent;
    public final InterfaceFactory factory;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<Task> pending = new ArrayList<>();
    public Object service;
    public boolean binding;

    public ListenerRegistry(Context context, Logger logger, Intent intent, InterfaceFactory factory) {
        this.context = context;
        this.logger = logger;
        this.intent = intent;
        this.factory = factory;
    }

    public final void post(Task task, ListenerRef ref) {
        handler.post(() -> {
            if (service != null) {
                task.run();
                return;
            }
            pending.add(task);
            if (!binding) {
                logger.log("Initiate binding to the service.");
                // bindService returns false when the service cannot be found or bound; every
                // queued task then fails at once.
                binding = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
                // failPending also resets binding, so a later post tries to bind again.
                if (!binding) failPending();
            }
        });
    }

    public final void failPending() {
        binding = false;
        for (Task task : pending) {
            task.ref.fail(new RemoteException("Failed to bind to the service."));
        }
        pending.clear();
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        handler.post(() -> {
            // A null result from the factory means no usable service, and every pending task
            // fails.
            service = factory.asInterface(binder);
            if (service == null) {
                failPending();
                return;
            }
            // Queued tasks run in the order they were posted.
            for (Task task : pending) task.run();
            pending.clear();
        });
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        handler.post(() -> {
            service = null;
            binding = false;
        });
    }
}
