/*
 * Two constants telling a URL's path apart from its query string.
 */
package unnamed;

public enum UrlPart {
	PATH, QUERY;
	
	UrlPart(){}
}
