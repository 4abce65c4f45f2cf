/*
 * A stateless singleton; Navigator.open turns it into the parcels tab.
 */
package unnamed;

public final class ParcelRoute implements RouteRoot {
    public static final ParcelRoute INSTANCE = new ParcelRoute();
}
