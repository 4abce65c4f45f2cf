package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import org.junit.Test;

public final class RouteSerializersTest {
    private final KSerializer routes = RouteSerializers.INSTANCE.serializer();

    @Test
    public void routesRoundTripByTheirSerialNames() {
        String about = Json.Default.encodeToString(routes, AboutRoute.INSTANCE);
        assertEquals("{\"type\":\"app.synotec.ui.Route.About\"}", about);
        assertSame(AboutRoute.INSTANCE, Json.Default.decodeFromString(routes, about));

        String task = Json.Default.encodeToString(routes, new TaskRoute("t-7"));
        assertEquals("{\"type\":\"app.synotec.ui.Route.Task\",\"id\":\"t-7\"}", task);
        assertEquals(new TaskRoute("t-7"), Json.Default.decodeFromString(routes, task));

        // Each name is paired with its own class, also at the far end of the list.
        assertSame(WidgetsRoute.INSTANCE,
                Json.Default.decodeFromString(routes, "{\"type\":\"app.synotec.ui.Route.Widgets\"}"));
    }
}
