/*
 * Has no screen of its own: onCreate reads the row's fill-in, then either marks a task done or
 * forwards to MainActivity, and finishes at once. Marking a task done writes one record through
 * the repository, then redraws every widget kind that reads records.
 */
package app.synotec.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.synotec.MainActivity;
import app.synotec.R;

import java.util.Collections;

import unnamed.ContextHolder;
import unnamed.RecordRepository;
import unnamed.ItemState;
import unnamed.SyncItem;

/**
 * The target of a tap on a widget list row: the row's fill-in intent either opens its link (the
 * intent's data) in the app, or, with the done action, marks its task done and refreshes the
 * widgets.
 */
public final class WidgetActionActivity extends Activity {
    public static final String EXTRA_ACTION = "widget_action";
    public static final String ACTION_DONE = "done";
    public static final String EXTRA_TASK_ID = "task_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String taskId = intent.getStringExtra(EXTRA_TASK_ID);
        // Both the done action and an id are needed; a done action without an id opens the link
        // instead.
        if (ACTION_DONE.equals(intent.getStringExtra(EXTRA_ACTION)) && taskId != null) {
            markDone(this, taskId);
        } else {
            // A row without data opens the today screen.
            Uri uri = intent.getData() != null ? intent.getData() : Uri.parse("goke://today");
            // CLEAR_TOP with SINGLE_TOP brings a running MainActivity to the front with this
            // intent rather than starting a second one.
            startActivity(new Intent(Intent.ACTION_VIEW, uri, this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
        finish();
    }

    /** Marks the task done as one change in the history, then updates the list widgets. */
    static void markDone(Context context, String taskId) {
        RecordRepository repo = ContextHolder.getApp(context).getRepo();
        SyncItem record = repo.snapshot.flow.getValue().find(taskId);
        // A missing id, a record that is not a task, or a task already done ends here, so a second
        // tap writes no second change.
        if (!(record instanceof ItemState) || ((ItemState) record).done) {
            return;
        }
        ItemState task = (ItemState) record;
        // Every bit but 9 (done) keeps the task's own value.
        ItemState done = ItemState.copy(task, null, null, null, null, null, 0, null, null, false, true, null, false,
                null, null, false, null, false, null, null, 0, null, null, 0L, null, ~(1 << 9));
        repo.commit(Collections.singletonList(done), Collections.emptyList(),
                context.getString(R.string.done_toast, task.title), RecordRepository.SOURCE_LOCAL);
        // The widgets are redrawn after the commit so that every list widget reads the task as
        // done.
        TodayWidgetProvider.update(context);
        TodoWidgetProvider.update(context);
        ParcelWidgetProvider.update(context);
        NextWidgetProvider.update(context);
    }
}
