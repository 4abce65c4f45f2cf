/*
 * Lets a screen pass a message text to whatever host receives it.
 */
package unnamed;

/** Where a screen hands what it has to say: ChangeSink, the app's change and message host, under this name. */
public interface ResultSink {
    void say(String text);
}
