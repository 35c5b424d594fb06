/*
 * Receives connectivity broadcasts and hands each one, as a RunnableTask of kind 17 carrying this
 * receiver and the context, to the owning monitor's executor.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hands each connectivity change to kind 17 on the owning monitor's executor. */
public final class NetworkReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public NetworkReceiver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * The owner is cast to NetworkStateMonitor on every broadcast, so any other owner type throws
     * ClassCastException.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ((NetworkStateMonitor) owner).executor.execute(new RunnableTask(17, this, context));
    }
}
