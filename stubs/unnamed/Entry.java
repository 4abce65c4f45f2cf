package unnamed;

/** Stand-in for Navigation 3's NavEntry: a back-stack entry, its key and its content. */
public final class Entry {
    public final Object key;
    public final ContentLambda2 content;

    public Entry(Object key, ContentLambda2 content) {
        this.key = key;
        this.content = content;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Entry && ((Entry) other).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
