/*
 * Holds the items a widget collection shows and turns each one into a row. Subclasses give load,
 * row and key. The platform calls onDataSetChanged to reload, then getCount, getViewAt and
 * getItemId to draw. The list is replaced whole on each reload and is never edited in place.
 */
package app.synotec.widget;

import android.content.Context;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.util.Collections;
import java.util.List;

/** The rows of a widget's list: its items, loaded again on each data change, one row each. */
abstract class ListFactory<T> implements RemoteViewsService.RemoteViewsFactory {
    final Context context;
    /**
     * Empty until the first onDataSetChanged, so getCount is 0 before then.
     */
    private List<T> items = Collections.emptyList();

    ListFactory(Context context) {
        this.context = context;
    }

    abstract List<T> load();

    abstract RemoteViews row(T item);

    /** What tells the item apart from the others, for a stable row id. */
    abstract String key(T item);

    /** Sets a row's text, hiding the view when there is none. */
    static void setText(RemoteViews views, int viewId, String text) {
        // 8 is View.GONE and 0 is View.VISIBLE, so a null text takes no space in the row.
        views.setViewVisibility(viewId, text == null ? 8 : 0);
        views.setTextViewText(viewId, text);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        items = load();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        return row(items.get(position));
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null lets the platform show its default loading row.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The key's String hash, so the same key gives the same id on every reload, which is what
        // hasStableIds promises.
        return key(items.get(position)).hashCode();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
