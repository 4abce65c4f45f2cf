package unnamed;

/** Stand-in for Navigation 3's entry content lambda: composes the entry's content in its animated scope. */
public final class EntryContent implements ContentLambda2 {
    public final Entry entry;
    public final Scope scope;

    public EntryContent(Entry entry, Scope scope) {
        this.entry = entry;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return entry.content.invoke(composer, changed);
    }
}
