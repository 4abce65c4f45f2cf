package app.synotec;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import unnamed.AddTaskRoute;
import unnamed.AnimationSpec;
import unnamed.AppContent;
import unnamed.ComposeActivity;
import unnamed.ComposeHost;
import unnamed.ContextHolder;
import unnamed.CourseRoute;
import unnamed.EdgeToEdge;
import unnamed.KeepOnScreenCondition;
import unnamed.MutableState;
import unnamed.Objects2;
import unnamed.ParcelRoute;
import unnamed.ResumeTask;
import unnamed.SplashScreenHost;
import unnamed.Api31SplashScreen;
import unnamed.StateFactory;
import unnamed.StringChecks;
import unnamed.SystemBarStyle;
import unnamed.TaskRoute;
import unnamed.ComposableBlock;
import unnamed.TextUtils;
import unnamed.TimetableRoute;
import unnamed.TodayRoute;
import unnamed.TodoRoute;

public final class MainActivity extends ComposeActivity {
    /**
     * Holds the last file Uri received. It is written only when a non-null Uri arrives, so an
     * earlier value survives intents that carry no Uri.
     */
    public final MutableState pendingUri = StateFactory.mutableStateOf(null);

    /**
     * Returns without writing anything for a null intent or an unrecognised action. A route, if
     * one is found, always takes priority over storing a Uri.
     */
    public final void handleIntent(Intent rawIntent) {
        if (rawIntent == null) {
            return;
        }
        Object addRoute = null;

        Intent intent = rawIntent;
        String action = intent.getAction();

        if (action != null) {
            switch (action) {
            case "android.intent.action.VIEW": {
                Uri uri = intent.getData();
                if (uri != null && Objects2.equal(uri.getScheme(), "goke")) {
                    String host = uri.getHost();
                    if (host != null) {
                        switch (host) {
                        case "today":    addRoute = TodayRoute.INSTANCE; break;
                        case "todo":     addRoute = TodoRoute.INSTANCE; break;
                        case "timetable":addRoute = TimetableRoute.INSTANCE; break;
                        case "parcel":   addRoute = ParcelRoute.INSTANCE; break;
                        case "task": {
                            String idCandidate = uri.getLastPathSegment();
                            String idNext = idCandidate;
                            if (idCandidate != null) {
                                if (TextUtils.isBlank(idCandidate)) {
                                    idNext = null;
                                }
                                if (idNext != null) {
                                    addRoute = new TaskRoute(idNext);
                                }
                            }
                            break; }
                        case "course": {
                            String idCandidate = uri.getLastPathSegment();
                            String idNext = idCandidate;
                            if (idCandidate != null) {
                                if (TextUtils.isBlank(idCandidate)) {
                                    idNext = null;
                                }
                                if (idNext != null) {
                                    addRoute = new CourseRoute(idNext);
                                }
                            }
                            break; }
                        case "add": {
                            String textValue = uri.getQueryParameter("text");
                            if (textValue == null) {
                                textValue = "";
                            }
                            String courseIdRaw = uri.getQueryParameter("courseId");
                            String courseId = courseIdRaw;
                            if (courseIdRaw != null && TextUtils.isBlank(courseIdRaw)) {
                                courseId = null;
                            }
                            addRoute = new AddTaskRoute(textValue, courseId);
                            break; }
                        default:
                            // unknown host, ignore
                            break;
                        }
                    }
                }
                break;
            }
            case "android.intent.action.PROCESS_TEXT": {
                // The extra is read as a CharSequence and converted to a String, so styled
                // selected text still arrives as plain text; a missing extra becomes an empty
                // task.
                CharSequence ptText = intent.getCharSequenceExtra("android.intent.extra.PROCESS_TEXT");
                String ptValue = ptText != null ? ptText.toString() : null;
                if (ptValue == null) ptValue = "";
                addRoute = new AddTaskRoute(ptValue);
                break;
            }
            case "android.intent.action.SEND": {
                String mime = intent.getType();
                if (mime != null) {
                    // A type such as text/plain;charset=utf-8 still matches the prefix. A share
                    // that carries a stream extra is skipped here, so its stream Uri is stored
                    // through pendingUri further down.
                    boolean isTextMime = StringChecks.startsWith(mime, "text/plain", false);
                    if (isTextMime && !intent.hasExtra("android.intent.extra.STREAM")) {
                        String sendText = intent.getStringExtra("android.intent.extra.TEXT");
                        String sendValue = sendText != null ? sendText : "";
                        addRoute = new AddTaskRoute(sendValue);
                    }
                }
                break;
            }
            case "app.synotec.action.ADD_TASK": {
                String shortcutText = intent.getStringExtra("android.intent.extra.TEXT");
                String shortcutValue = shortcutText != null ? shortcutText : "";
                addRoute = new AddTaskRoute(shortcutValue);
                break;
            }
            }
        }

        // The route goes to the application-level flow and the method returns early, so pendingUri
        // is not also set for the same intent.
        if (addRoute != null) {
            ContextHolder.getApp(this).pendingIntent.setValue(addRoute);
            return;
        }

        // Otherwise keep the URI of a viewed or shared file
        String action2 = intent.getAction();
        // A VIEW intent contributes its data Uri and a SEND intent its stream extra; only intents
        // that produced no route reach this point.
        Uri uriData = null;
        if (action2 != null) {
            switch (action2) {
            case "android.intent.action.VIEW":
                uriData = intent.getData();
                break;
            case "android.intent.action.SEND":
                uriData = (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
                break;
            }
        }
        if (uriData != null) {
            this.pendingUri.setValue(uriData);
        }
    }

    @Override
    public final void onCreate(Bundle savedState) {
        SplashScreenHost splash;
        // On API 31 and later a dedicated splash implementation is used. In both cases the splash
        // is installed before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splash = new Api31SplashScreen(this);
        } else {
            splash = new SplashScreenHost(this);
        }
        splash.install();

        super.onCreate(savedState);

        AnimationSpec lightDetector = new AnimationSpec(15);
        SystemBarStyle lightStyle = new SystemBarStyle(0, 0, 0, lightDetector);
        AnimationSpec darkDetector = new AnimationSpec(15);
        SystemBarStyle darkStyle = new SystemBarStyle(EdgeToEdge.SCRIM_LIGHT, EdgeToEdge.SCRIM_DARK, 0, darkDetector);
        EdgeToEdge.enable(this, lightStyle, darkStyle);

        splash.setKeepCondition(new KeepOnScreenCondition(this));
        // The launching intent is parsed before setContent, so any route or Uri is already in
        // state when the content is first composed.
        this.handleIntent(this.getIntent());

        GokeApp greetingApp = ContextHolder.getApp(this);
        AppContent appContent = new AppContent(greetingApp, this, 0);
        ComposeHost.setContent(this, new ComposableBlock(appContent, true, 1573675859));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Android does not replace getIntent here, so the new intent is passed straight to
        // handleIntent.
        this.handleIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posting to the decor view defers the task until the view's message queue runs it, after
        // onResume has returned.
        this.getWindow().getDecorView().post(new ResumeTask(9, this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        GokeApp app = ContextHolder.getApp(this);
        app.activityVisible.setValue(Boolean.TRUE);
    }

    @Override
    public final void onStop() {
        super.onStop();
        GokeApp app = ContextHolder.getApp(this);
        app.activityVisible.setValue(Boolean.FALSE);
    }
}
