/*
 * Builds the today widget's list rows. Each reload asks WidgetUpdater for the items of the current
 * semester source at the present moment, and each row is colored by its item's state.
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

import unnamed.ContextHolder;
import unnamed.TodayWidgetItem;
import unnamed.WidgetSettings;
import unnamed.WidgetSupport;
import unnamed.WidgetUpdater;

/** The rows of the today widget's list; a tap opens the row's link. */
public final class TodayWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new Factory(getApplicationContext());
    }

    static final class Factory extends ListFactory<TodayWidgetItem> {
        Factory(Context context) {
            super(context);
        }

        @Override
        List<TodayWidgetItem> load() {
            // The semester source is read again on every reload, so a change to it shows on the
            // next data change.
            return WidgetUpdater.getTodayItems(context, ContextHolder.getApp(context).getRepo().semester.flow.getValue(),
                    WidgetSettings.DEFAULT, LocalDateTime.now());
        }

        @Override
        String key(TodayWidgetItem item) {
            return item.key;
        }

        @Override
        RemoteViews row(TodayWidgetItem item) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_today_row);
            setText(views, R.id.row_time, item.time);
            setText(views, R.id.row_title, item.title);
            setText(views, R.id.row_meta, item.meta);
            setText(views, R.id.row_tag, item.tag);
            int color;
            // The time's color follows the first case that holds: ongoing, then overdue, then a
            // palette index, then the item's own color. An item that is both ongoing and overdue
            // is shown as ongoing.
            if (item.ongoing) {
                views.setInt(R.id.row_root, "setBackgroundResource", R.drawable.widget_row_now_bg);
                color = context.getColor(R.color.widget_now_fg);
                views.setTextColor(R.id.row_title, color);
                views.setTextColor(R.id.row_meta, color);
            } else if (item.overdue) {
                color = context.getColor(R.color.widget_overdue);
            } else if (item.colorIndex >= 0) {
                // floorMod wraps the index, so an index of 11 picks palette entry 3.
                color = context.getColor(WidgetSupport.PALETTE[Math.floorMod(item.colorIndex, 8)]);
            } else {
                // -1 stands for no color of the item's own, which falls back to the accent.
                color = item.color != -1 ? item.color : context.getColor(R.color.widget_accent);
            }
            views.setTextColor(R.id.row_time, color);
            // The item carries its own link, so each row can open a different screen.
            views.setOnClickFillInIntent(R.id.row_root, new Intent().setData(Uri.parse(item.uri)));
            return views;
        }
    }
}
