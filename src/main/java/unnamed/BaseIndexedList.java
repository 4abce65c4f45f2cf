/*
 * Abstract list that reports size() from count() and answers remove(int) with elementAt(index);
 * subclasses supply count, elementAt and AbstractList's get.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import kotlin.jvm.internal.markers.KMutableList;

public abstract class BaseIndexedList extends AbstractList implements List, KMutableList {
	public BaseIndexedList() {}

	@Override
	public final Object remove(int index) {
		return elementAt(index);
	}

	@Override
	public final int size() {
		return count();
	}

	public abstract int count();

	public abstract Object elementAt(int position);

	public BaseIndexedList(int ignored) {}
}
