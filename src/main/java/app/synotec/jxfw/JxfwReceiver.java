package app.synotec.jxfw;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.synotec.GokeApp;

import unnamed.ContextHolder;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CoroutineScopes;
import unnamed.Coroutines;
import unnamed.IoDispatcher2;
import unnamed.JxfwReceiveBlock;

public final class JxfwReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        GokeApp app = ContextHolder.getApp(context);
        // goAsync keeps the broadcast open after onReceive returns. The PendingResult goes to the
        // block, and the broadcast stays open until finish() is called on it.
        BroadcastReceiver.PendingResult pr = this.goAsync();
        CoroutineScope scope = CoroutineScopes.create(IoDispatcher2.dispatcher);
        Coroutines.launch(scope, null, null, new JxfwReceiveBlock(app, pr), 3);
    }
}
