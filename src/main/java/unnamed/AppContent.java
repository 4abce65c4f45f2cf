/*
 * Sets the theme from the appearance settings, provides the theme colors, and draws the frame
 * inside them. The frame keeps one route module across recompositions, holding a navigator and a
 * change sink that work on the repository. It first opens any route a launching intent left
 * waiting. It then shows either the tab screen with its bar or the top route, and below that the
 * change message with undo and the import offer for a kept file URI.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function3;
import android.content.Context;
import android.net.Uri;

import app.synotec.GokeApp;
import app.synotec.MainActivity;
import app.synotec.R;

import java.util.List;

import kotlin.Unit;

/**
 * The app's frame as MainActivity sets it: the theme of the appearance settings, the main screen
 * with its tabs, the routes opened over it (their screens registered in a RouteModule), the route
 * a launching intent asked for, the offer to import a kept file URI, and the change messages.
 */
public final class AppContent implements ContentLambda2 {
    /**
     * TAB_TITLES is indexed by a screen's ordinal, so its titles must follow the order of Screen's
     * constants, one per tab.
     */
    private static final Screen[] TABS = Screen.values();
    private static final int[] TAB_TITLES = {R.string.tab_today, R.string.tab_todo, R.string.tab_timetable, R.string.tab_parcels};

    public final GokeApp app;
    public final MainActivity activity;

    /** The third argument is the lambda's case; 0 is the only one. */
    public AppContent(GokeApp app, MainActivity activity, int unused) {
        this.app = app;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        // Collected as state, so a theme change recomposes the whole app with the new colors.
        Configuration theme = (Configuration) Effects.collectAsState(app.getSettings().theme, composer).getValue();
        MaterialColorSchemes.MaterialThemeContent(theme, true, () -> {
            // The provided colors reach only what frame draws between startProviders and
            // endProviders.
            composer.startProviders(new ProvidedValue[] {ThemeColors.local.provides(ThemeColors.current(composer))});
            frame(composer);
            composer.endProviders();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    private RouteModule module() {
        // The navigator and sink are made once here and shared: Dependency holds both, and the
        // back action and every route screen use this same navigator.
        Navigator navigator = new Navigator();
        RouteModule module = new RouteModule(new DependencyRegistry());
        ChangeSink sink = new ChangeSink(app.getRepo());
        sink.navigator = navigator;
        module.registry.put(JvmClassMappingKt.getKotlinClass(Dependency.class), new Dependency(app, navigator, sink));
        Action onBack = new Action() {
            @Override
            public Object run() {
                navigator.back();
                return Unit.INSTANCE;
            }
        };
        new DispatchFunction(20, navigator, onBack).invoke(module);
        // TaskRoute and CourseRoute get this same detail block, which is handed the route itself.
        ComposableBlock detail = new ComposableBlock((Function3) (route, cc, ch) -> {
            Screens.detail(route, onBack, (Composer) cc);
            return Unit.INSTANCE;
        }, true, 0);
        RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(TaskRoute.class), detail);
        RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(CourseRoute.class), detail);
        RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(CalendarPageRoute.class), new ComposableBlock((Function3) (route, cc, ch) -> {
            CalendarPage.screen(onBack, (Composer) cc);
            return Unit.INSTANCE;
        }, true, 0));
        RouteRegistry.register(module, JvmClassMappingKt.getKotlinClass(AddTaskRoute.class), new ComposableBlock((Function3) (route, cc, ch) -> {
            AddTaskRoute add = (AddTaskRoute) route;
            // The add sheet gets the route's text and course id; the course id is null when none
            // was given.
            TaskScreens.addSheet(app, sink, add.getText(), add.getCourseId(), onBack, (Composer) cc);
            return Unit.INSTANCE;
        }, true, 0));
        return module;
    }

    private void frame(Composer composer) {
        // remember builds the module once, so the navigator and its routes outlive recompositions.
        RouteModule module = (RouteModule) composer.remember(() -> module());
        // Resolved from the registry rather than built again, so the frame uses the same navigator
        // and sink the route screens got.
        Dependency dependency = (Dependency) module.registry.resolve(JvmClassMappingKt.getKotlinClass(Dependency.class));
        Navigator navigator = dependency.navigator;
        // Reading the collected state brings a new pass when a route comes; the route is taken
        // from the flow, so it is opened once.
        Effects.collectAsState(app.pendingIntent, composer).getValue();
        Object pending = app.pendingIntent.getValue();
        if (pending != null) {
            app.pendingIntent.setValue(null);
            navigator.open(pending);
        }
        Context context = activity;
        module.provide(composer, () -> {
            List routes = navigator.routes();
            // Back is handled here only while a route is open; on the tab screen it falls to the
            // system.
            Effects.backHandler(!routes.isEmpty(), Screens.click(navigator::back), composer);
            if (routes.isEmpty()) {
                Screen tab = (Screen) navigator.state.getValue();
                // Keyed by the tab, so switching tabs replaces the content group instead of
                // reusing the old tab's group.
                composer.startReplaceGroup(tab.ordinal());
                Screens.column(composer, () -> {
                    Screens.row(composer, () -> {
                        Screens.text(composer, context.getString(TAB_TITLES[tab.ordinal()]));
                        Screens.button(composer, context.getResources().getStringArray(R.array.nav_destinations)[12],
                                () -> navigator.navigate(SettingsRoute.INSTANCE));
                    });
                    Screens.tab(tab, composer);
                    Screens.row(composer, () -> {
                        for (Screen each : TABS) {
                            // Selecting a tab only sets the navigator's state; the next pass reads
                            // it back as tab.
                            Material.toggle(composer, "NavigationBarItem", each == tab, Screens.click(() -> navigator.state.setValue(each)),
                                    EmptyModifier.INSTANCE, true).text = context.getString(TAB_TITLES[each.ordinal()]);
                        }
                    });
                });
            } else {
                // Only the last route is shown; the earlier ones stay in the navigator for back.
                Object top = routes.get(routes.size() - 1);
                composer.startReplaceGroup(top.hashCode());
                module.show(top, composer);
            }
            // Closes whichever group the two branches opened.
            composer.endReplaceGroup();
            ChangeSink sink = dependency.sink;
            String message = (String) sink.message.getValue();
            if (message != null) {
                Screens.row(composer, () -> {
                    Screens.text(composer, message);
                    // Undo is offered only while the sink holds a last change.
                    if (sink.lastEntry != null) {
                        Screens.button(composer, context.getString(R.string.nav_undo), sink::undo);
                    }
                });
            }
            Uri uri = (Uri) activity.pendingUri.getValue();
            if (uri != null) {
                Runnable dismiss = () -> activity.pendingUri.setValue(null);
                Material.window(composer, "AlertDialog", Screens.click(dismiss), EmptyModifier.INSTANCE, null,
                        Screens.slot(() -> Screens.text(composer, context.getString(R.string.nav_import_title))),
                        Screens.slot(() -> Screens.text(composer, uri.toString())),
                        Screens.slot(() -> {
                            Screens.button(composer, context.getString(R.string.nav_import), () -> {
                                // The dialog is closed before the import starts, so the URI is
                                // offered only once.
                                dismiss.run();
                                new ActionTask(app.scope, app, uri, dependency.sink, context, 1).run();
                            });
                            Screens.button(composer, context.getString(R.string.nav_cancel), dismiss);
                        }));
            }
        });
    }
}
