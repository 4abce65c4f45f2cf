package unnamed;

/** Stand-in for Compose foundation's LazyListScope: items by count, key, content type and content. */
public interface ItemListScope {
    void items(int count, Object key, Object contentType, ComposableBlock itemContent);
}
