/*
 * Builds the to-do widget's list rows from the open tasks at the present moment. A tap on a row
 * opens its task. The row's done button sends a fill-in that WidgetActionActivity reads to mark
 * the task done, and the parcel rows reuse that same done fill-in.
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

import unnamed.TodoWidgetItem;
import unnamed.WidgetUpdater;

/** The rows of the to-do widget's list: a tap opens the task, its done button completes it. */
public final class TodoWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new Factory(getApplicationContext());
    }

    /** The fill-in intent of a row's done button. */
    static Intent doneIntent(String taskId) {
        // Both extras are needed, because WidgetActionActivity marks a task done only when the
        // action is done and the id is not null.
        return new Intent().putExtra(WidgetActionActivity.EXTRA_ACTION, WidgetActionActivity.ACTION_DONE)
                .putExtra(WidgetActionActivity.EXTRA_TASK_ID, taskId);
    }

    static final class Factory extends ListFactory<TodoWidgetItem> {
        Factory(Context context) {
            super(context);
        }

        @Override
        List<TodoWidgetItem> load() {
            return WidgetUpdater.getTodoItems(context, LocalDateTime.now());
        }

        @Override
        String key(TodoWidgetItem item) {
            return item.id;
        }

        @Override
        RemoteViews row(TodoWidgetItem item) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_todo_row);
            setText(views, R.id.row_title, item.title);
            setText(views, R.id.row_meta, item.dueText);
            setText(views, R.id.row_tag, item.tag);
            // Overdue colors only the due text; a task's own color, when it is not -1, goes to the
            // title.
            if (item.overdue) {
                views.setTextColor(R.id.row_meta, context.getColor(R.color.widget_overdue));
            }
            if (item.color != -1) {
                views.setTextColor(R.id.row_title, item.color);
            }
            // Uri.encode keeps the id as one path segment of the task link.
            views.setOnClickFillInIntent(R.id.row_root, new Intent().setData(Uri.parse("goke://task/" + Uri.encode(item.id))));
            views.setOnClickFillInIntent(R.id.row_done, doneIntent(item.id));
            return views;
        }
    }
}
