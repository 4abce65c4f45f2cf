/*
 * Supplies density, layout direction, maximum width, font scale and ruler values to FloatSource
 * callers from a wrapped layout object. For a LayoutNode, resolveFloat prefers the ruler's own
 * lambda. Otherwise it climbs from the node through its parents until one has a stored value for
 * the ruler or can compute one through its float lambda, then scales that value from the supplying
 * node's density to the starting node's. NaN means no value was found; for an OwnerView the base
 * class resolves rulers.
 */
package unnamed;

/**
 * Index 0 wraps a LayoutNode. Any other index wraps an OwnerView, and each getter casts value
 * to match.
 */
public final class LayoutFloatProvider extends FloatSource {
    /**
     * Must agree with the runtime type of value, or every getter fails with a ClassCastException.
     */
    public final int index;
    public final Object value;

    public LayoutFloatProvider(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public float getDensity2() {
        switch (index) {
            case 0:
                return ((LayoutNode) value).getDensity();
            default:
                return ((OwnerView) value).getDensity().density();
        }
    }

    @Override
    public LayoutDirection getLayoutDirection2() {
        switch (index) {
            case 0:
                return ((LayoutNode) value).getLayoutDirection();
            default:
                return ((OwnerView) value).getLayoutDirection_2();
        }
    }

    @Override
    public int getMaxWidthPx() {
        switch (index) {
            case 0:
                return ((LayoutNode) value).getMaxWidthPx();
            default:
                // The width comes from the root node's current layout constraints.
                return ((OwnerView) value).getRoot().layoutState.constraints.maxWidth;
        }
    }

    @Override
    public float getFontScale() {
        switch (index) {
            case 0:
                return ((LayoutNode) value).getFontScale();
            default:
                return ((OwnerView) value).getDensity().fontScale();
        }
    }

    @Override
    public float resolveFloat(Ruler node) {
        switch (index) {
            case 0:
                ContentLambda2 contentLambda = node.lambda;
                // NaN stands for no value and is what callers get when neither the lambda nor any
                // ancestor supplies one.
                float resolved = Float.NaN;
                if (contentLambda != null) {
                    // A ruler with its own lambda is evaluated with NaN as the default and
                    // returned without walking the tree.
                    resolved = ((Number) contentLambda.evaluate(this, Float.NaN)).floatValue();
                } else {
                    LayoutNode affectedLayoutNode = (LayoutNode) this.value;
                    // A deferred node skips the walk and yields NaN.
                    if (!affectedLayoutNode.deferred) {
                        NodeCursor cursor = new NodeCursor();
                        cursor.node = affectedLayoutNode;
                        // Walk up the parent chain until a node supplies a value
                        while (true) {
                            RulerValueStore floatMap = ((LayoutNode) cursor.node).floatMap;
                            int keyIndex;
                            float result;
                            // keys and values are parallel arrays, so the index found in one reads
                            // the other.
                            if (floatMap != null && (keyIndex = ArrayUtils.indexOf((Ruler[]) floatMap.keys, node)) >= 0) {
                                result = ((float[]) floatMap.values)[keyIndex];
                            } else {
                                result = Float.NaN;
                            }
                            // When a stored value is found, the supplying node measures against
                            // the owner for this ruler before the value is scaled and returned.
                            if (!Float.isNaN(result)) {
                                ((LayoutNode) cursor.node).measureWith(affectedLayoutNode.getOwner(), node);
                                return node.scale(result, ((LayoutNode) cursor.node).getDensityValue(), affectedLayoutNode.getDensityValue());
                            }
                            LayoutNode layoutNode = (LayoutNode) cursor.node;
                            ContentLambda2 lambda = layoutNode.floatLambda;
                            if (lambda != null) {
                                BlockTransform cond = layoutNode.condition;
                                // A node computes the value only when its condition accepts this
                                // ruler; a null condition means the node is skipped.
                                if (cond != null && (boolean) cond.invoke(node)) {
                                    LayoutNode current = (LayoutNode) cursor.node;
                                    ScatterMap cache = current.cache;
                                    // The cache is created on first use and holds one entry per
                                    // ruler; an existing entry has its current id refreshed.
                                    if (cache == null) {
                                        long[] arr = EmptyArrays.LONGS;
                                        cache = new ScatterMap();
                                        current.cache = cache;
                                    }
                                    Object entry = cache.get(node);
                                    if (entry == null) {
                                        entry = new FloatCacheEntry(current.getCurrentId(), current, node);
                                        cache.put(node, entry);
                                    }
                                    FloatCacheEntry floatCache = (FloatCacheEntry) entry;
                                    floatCache.snapshotId = current.getCurrentId();
                                    OwnerHolder owner = affectedLayoutNode.getOwner().owner;
                                    // Reads are observed only when an owner and its snapshot
                                    // observer exist, and they are recorded against the cache
                                    // entry; measuring runs either way.
                                    if (owner != null) {
                                        OwnerSnapshotObserver snapshotObserver = ((OwnerView) owner).getSnapshotObserver();
                                        if (snapshotObserver != null) {
                                            TextStyleHolder readBlock = new TextStyleHolder(lambda, cursor, node, 17);
                                            snapshotObserver.observer.observeReads(floatCache, LayoutNode.OBSERVE_READS, readBlock);
                                        }
                                    }
                                    ((LayoutNode) cursor.node).measureWith(affectedLayoutNode.getOwner(), node);
                                    RulerValueStore updatedMap = ((LayoutNode) cursor.node).floatMap;
                                    int updatedIndex;
                                    float measured;
                                    // The map is read again after measuring; if the value is still
                                    // NaN, the walk moves on to the parent.
                                    if (updatedMap != null && (updatedIndex = ArrayUtils.indexOf((Ruler[])
                                            updatedMap.keys, node)) >= 0) {
                                        measured = ((float[]) updatedMap.values)[updatedIndex];
                                    } else {
                                        measured = Float.NaN;
                                    }
                                    if (!Float.isNaN(measured)) {
                                        return node.scale(measured, ((LayoutNode) cursor.node).getDensityValue(), affectedLayoutNode.getDensityValue());
                                    }
                                }
                            }
                            LayoutNode parent = ((LayoutNode) cursor.node).getParent();
                            // At the root with nothing found, the root is measured for this ruler
                            // and NaN is returned.
                            if (parent == null) {
                                ((LayoutNode) cursor.node).measureWith(affectedLayoutNode.getOwner(), node);
                                return resolved;
                            }
                            cursor.node = parent;
                        }
                    }
                }
                return resolved;
            default:
                return super.resolveFloat(node);
        }
    }
}
