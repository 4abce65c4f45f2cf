package unnamed;

/** The app's navigation routes; RouteSerializers serializes them by their serial names. */
public interface RouteRoot {
}
