/*
 * Feeds the parcel widget's list. Each reload collects the parcels for the present moment, and
 * each row gets a title, detail and due text plus two click fill-ins.
 */
package app.synotec.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.synotec.R;

import java.time.LocalDateTime;
import java.util.List;

import unnamed.ParcelRow;
import unnamed.WidgetUpdater2;

/** The rows of the parcel widget's list: a tap opens the parcel, its button marks it picked up. */
public final class ParcelWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new Factory(getApplicationContext());
    }

    static final class Factory extends ListFactory<ParcelRow> {
        Factory(Context context) {
            super(context);
        }

        @Override
        List<ParcelRow> load() {
            return WidgetUpdater2.collectParcels(context, LocalDateTime.now());
        }

        @Override
        String key(ParcelRow row) {
            return row.id;
        }

        @Override
        RemoteViews row(ParcelRow row) {
            // A fresh RemoteViews is built per row, so an overdue color set on one row never
            // carries over to the next.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_parcel_row);
            setText(views, R.id.row_title, row.title);
            setText(views, R.id.row_meta, row.detail);
            setText(views, R.id.row_time, row.dueText);
            if (row.overdue) {
                views.setTextColor(R.id.row_time, context.getColor(R.color.widget_overdue));
            }
            // Uri.encode keeps an id with slashes or spaces in one path segment; the platform
            // merges this fill-in into the list's click template.
            views.setOnClickFillInIntent(R.id.row_root, new Intent().setData(Uri.parse("goke://task/" + Uri.encode(row.id))));
            // This is the to-do rows' done fill-in, so the tap reaches
            // WidgetActionActivity.markDone, which acts only when the id finds a task not yet
            // done.
            views.setOnClickFillInIntent(R.id.row_done, TodoWidgetService.doneIntent(row.id));
            return views;
        }
    }
}
