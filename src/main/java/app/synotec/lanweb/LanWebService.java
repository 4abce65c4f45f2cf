/*
 * Foreground service that keeps a notification up for the LAN web server while it runs. Each start
 * command builds the notification from the server's current state, using a default LanWebState
 * when there is no app or server. The stop action instead removes the notification, launches the
 * manager's stop block on its scope and stops the service. If the state says the server is not
 * running, the service removes itself right after starting in the foreground. Every path returns
 * START_NOT_STICKY, so the system does not restart the service after killing it.
 */
package app.synotec.lanweb;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import app.synotec.GokeApp;

import unnamed.AppUtils;
import kotlinx.coroutines.CoroutineScope;
import unnamed.Coroutines;
import unnamed.Factories;
import unnamed.ForegroundCompat;
import unnamed.LanWebManager;
import unnamed.LanWebServer;
import unnamed.LanWebState;
import unnamed.LanWebStopBlock;
import unnamed.NotificationHelper;
import unnamed.Objects2;

public final class LanWebService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        // Each cleanup step is wrapped so a failure cannot skip super.onDestroy. 9003 is the id
        // passed to startForeground below API 29.
        try { this.stopForeground(1); } catch (Throwable t) {}
        try { new NotificationHelper(this).manager.cancel(null, 9003); } catch (Throwable t) {}
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        AppUtils.createChannel(this);
        Context appCtx = this.getApplicationContext();
        GokeApp app = (appCtx instanceof GokeApp) ? (GokeApp) appCtx : null;

        LanWebState state;
        if (app != null) {
            // The state comes from the current server if one exists; otherwise a new LanWebState
            // supplies the title and icon.
            LanWebServer server = (LanWebServer) app.getLanWeb().server;
            Object obj = server != null ? server.state.getValue() : null;
            LanWebState narrowed = (obj != null) ? (LanWebState) obj : null;
            if (narrowed != null) {
                state = narrowed;
            } else {
                state = new LanWebState();
            }
        } else {
            state = new LanWebState();
        }

        String action = intent != null ? intent.getAction() : null;
        // The stop request ends the service without posting a notification, and the server
        // shutdown runs on the manager's own scope, not on this service.
        if (Objects2.equal(action, "app.synotec.lanweb.ACTION_STOP")) {
            try { this.stopForeground(1); } catch (Throwable t) {}
            if (app != null) {
                LanWebManager manager = app.getLanWeb();
                Coroutines.launch((CoroutineScope) manager.scope, null, null, new LanWebStopBlock(manager, null, 1), 3);
            }
            this.stopSelf();
            return 2;
        }

        String t2 = state.getTitle();
        String title = t2 != null ? t2 : state.getDefaultTitle();
        Notification notification = AppUtils.buildNotification(this, title, state.iconRes, Factories.openApp(this));

        // The data-sync foreground type applies only from API 29; older releases take the plain
        // startForeground path with id 9003.
        int fgTypes = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC : 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ForegroundCompat.startForegroundApi34(this, notification, fgTypes);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ForegroundCompat.startForegroundApi29(this, notification, fgTypes);
            } else {
                this.startForeground(9003, notification);
            }
        } catch (Throwable t) {}

        // startForeground is still called first when the server is stopped, and the service is
        // then removed at once.
        if (!state.running) {
            try { this.stopForeground(1); } catch (Throwable t) {}
            this.stopSelf();
        }
        return 2;
    }

}
