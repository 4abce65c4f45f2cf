/*
 * Receives a broadcast and does its work off the main thread. goAsync keeps the broadcast open
 * after onReceive returns, and its PendingResult is passed to a block launched on the IO
 * dispatcher.
 */
package app.synotec.jxfw;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.synotec.GokeApp;

import unnamed.ContextHolder;
import kotlinx.coroutines.CoroutineScope;
import unnamed.Coroutines;
import unnamed.JxfwReceiveBlock;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

public final class JxfwReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        GokeApp app = ContextHolder.getApp(context);
        BroadcastReceiver.PendingResult pr = this.goAsync();
        // A fresh scope is built for every broadcast and is not tied to the application scope.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        Coroutines.launch(scope, null, null, new JxfwReceiveBlock(app, pr), 3);
    }
}
