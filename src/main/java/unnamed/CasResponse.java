/*
 * Carries the outcome of a followed CAS request chain back to its caller; all three fields are
 * fixed at construction.
 */
package unnamed;

/** The end of a CAS request chain: the last URL asked, its body, and whether a ticket reached the service. */
public final class CasResponse {
    public final String finalUrl;
    public final String body;
    public final boolean authenticated;

    public CasResponse(String finalUrl, String body, boolean authenticated) {
        this.finalUrl = finalUrl;
        this.body = body;
        this.authenticated = authenticated;
    }
}
