/*
 * Bundles an integer task id with five untyped arguments and, in run(), casts them back to the
 * types the chosen case needs and performs that action, returning Unit. The actions include
 * launching a picker, starting import or alarm coroutines, one-shot confirmations guarded by a
 * MutableState flag, resetting form states, and an update install. Each caller must pass arguments
 * in exactly the order and types its case casts to, or run throws ClassCastException. Any id other
 * than 0 to 9 goes to the default branch, which toggles an item's done state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import app.synotec.GokeApp;
import app.synotec.R;

import java.time.LocalDate;
import java.time.LocalTime;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ActionTask implements ContentSlot {
   public final int taskId;
   public final Object argument0;
   public final Object argument1;
   public final Object argument2;
   public final Object argument3;
   public final Object argument4;

   /**
    * Fixes the id to 8 and stores onInstalled before updateInfo, so argument1 and argument2 follow
    * the order case 8 reads rather than the parameter order.
    */
   public ActionTask(UpdateChecker updateManager, UpdateInfo updateInfo, Context context, Action onInstalled, MutableState pending) {
      this.taskId = 8;
      this.argument0 = updateManager;
      this.argument1 = onInstalled;
      this.argument2 = updateInfo;
      this.argument3 = context;
      this.argument4 = pending;
   }

   /**
    * General form: the caller picks taskId and must line the arguments up with that case's casts.
    */
   public ActionTask(Object argument0, Object argument1, Object argument2, Object argument3, Object argument4, int taskId) {
      this.taskId = taskId;
      this.argument0 = argument0;
      this.argument1 = argument1;
      this.argument2 = argument2;
      this.argument3 = argument3;
      this.argument4 = argument4;
   }

   @Override
   public final Object run() {
      var taskId = this.taskId;
      kotlin.Unit unit = Unit.INSTANCE;
      Object arg4 = this.argument4;
      Object arg3 = this.argument3;
      Object arg2 = this.argument2;
      Object arg1 = this.argument1;
      Object arg0 = this.argument0;
      // The task id selects which captured action runs with the stored arguments.
      switch (taskId) {
         case 0:
            var launcher = (FilePicker)arg0;
            launcher.launch((Action)arg1, (Function1)arg2, (String)arg3, (PickOptions)arg4);
            return unit;
         case 1:
            var scope = (CoroutineScope)arg0;
            var app = (GokeApp)arg1;
            var entry = (Uri)arg2;
            var importCallback = (ChangeSink)arg3;
            var importContext = (Context)arg4;
            Coroutines.launch(scope, null, null, new ImportCoroutine(app, entry, importCallback, importContext, null, 6), 3);
            return unit;
         case 2:
            var changeSink = (ChangeSink)arg0;
            var changes = (RecordChanges)arg1;
            Context toastContext = (Context)arg2;
            var holder = (Navigator)arg3;
            var imported = (MutableState)arg4;
            // The imported flag makes this one-shot: the first run sets it, shows the toast and
            // switches the navigator to TIMETABLE, and later runs see true and do nothing.
            if (!(Boolean)imported.getValue()) {
               imported.setValue(true);
               String message = toastContext.getString(R.string.imported_toast);
               ChangeSink.show(changeSink, changes, message, 4);
               Screen screen = Screen.TIMETABLE;
               holder.state.setValue(screen);
               holder.refresh();
            }
            break;
         case 3:
            var firstState = (MutableState)arg0;
            var secondState = (MutableState)arg1;
            var thirdState = (MutableState)arg2;
            MutableState fourthState = (MutableState)arg3;
            MutableIntState viewSettings = (MutableIntState)arg4;
            // Resets the form: two states go to null, two to the Unset.EMPTY marker, and the int
            // state to 1.
            firstState.setValue(null);
            secondState.setValue(null);
            Unset empty = Unset.EMPTY;
            thirdState.setValue(empty);
            fourthState.setValue(empty);
            viewSettings.setValue(1);
            break;
         case 4:
            LocalDate date = (LocalDate)arg0;
            var dateState = (MutableState)arg1;
            MutableState selectedState = (MutableState)arg2;
            MutableIntState dateSettings = (MutableIntState)arg3;
            var clearedState = (MutableState)arg4;
            // getClass() here acts as a null check, so a null date throws before any state is
            // written.
            date.getClass();
            dateState.setValue(date);
            selectedState.setValue(true);
            dateSettings.setValue(1200);
            clearedState.setValue(null);
            break;
         case 5:
            ContentLambda2 content = (ContentLambda2)arg0;
            Integer current = (Integer)arg1;
            Integer selection = (Integer)arg2;
            MutableStateRef indexState = (MutableStateRef)arg3;
            MutableStateRef flagState = (MutableStateRef)arg4;
            // A stored -1 means "use the passed-in current", which is then null-checked; any other
            // stored value, null included, replaces current. Example: stored -1 and current 3
            // gives update(3, ...), while stored 5 gives update(5, ...).
            var stored = (Integer)indexState.getValue();
            if (stored != null && stored == -1) {
               current.getClass();
            } else {
               current = (Integer)indexState.getValue();
            }

            boolean enabled;
            // Example: flag true with selection null gives false; flag true with selection 2 gives
            // true.
            if ((Boolean)flagState.getValue() && selection != null) {
               enabled = true;
            } else {
               enabled = false;
            }

            content.update(current, enabled);
            break;
         case 6:
            BlockTransform transform = (BlockTransform)arg0;
            Action onConfirm = (Action)arg1;
            var confirmed = (MutableState)arg2;
            var hourSettings = (MutableIntState)arg3;
            var minuteSettings = (MutableIntState)arg4;
            // The flag is set before the time is built, so a second confirm does nothing.
            // LocalTime.of throws DateTimeException for an hour outside 0 to 23 or a minute
            // outside 0 to 59, and confirmed is already true by then. Example: 9 and 5 give 09:05.
            if (!(Boolean)confirmed.getValue()) {
               confirmed.setValue(true);
               LocalTime time = LocalTime.of(hourSettings.getValue(), minuteSettings.getValue());
               time.getClass();
               transform.apply(time);
               onConfirm.run();
            }
            break;
         case 7:
            Context parcelContext = (Context)arg0;
            ChangeSink parcelCallback = (ChangeSink)arg1;
            SemesterSource parcelSource = (SemesterSource)arg2;
            ItemState record = (ItemState)arg3;
            var doneState = (MutableState)arg4;
            // doneState is set before the description is read; the operation is built from the
            // source, the formatted record, the description and the current wall-clock
            // milliseconds.
            doneState.setValue(true);
            var description = parcelContext.getString(R.string.parcel_op_desc);
            description.getClass();
            long now = System.currentTimeMillis();
            ChangeSink.show(parcelCallback, ParcelOps.create(parcelSource, ParcelFormat.describe(parcelContext, record), description, now), description, 4);
            break;
         case 8:
            UpdateChecker updateManager = (UpdateChecker)arg0;
            Action onInstalled = (Action)arg1;
            UpdateInfo updateInfo = (UpdateInfo)arg2;
            Context installContext = (Context)arg3;
            var pending = (MutableState)arg4;
            // pending is cleared first, so a repeated run cannot start a second install. The
            // install is reached only when the checker's current signal is UpdateAvailable with
            // the same version as updateInfo and installs are permitted. Every other path falls
            // through to return Unit with no toast.
            if ((Boolean)pending.getValue()) {
               pending.setValue(false);
               UpdateSignal signal = (UpdateSignal)updateManager.state.flow.getValue();
               if (signal instanceof UpdateAvailable) {
                  UpdateAvailable available = (UpdateAvailable)signal;
                  if (Objects2.equal(available.version, updateInfo.version)) {
                     var packageManager = installContext.getPackageManager();
                     if (packageManager.canRequestPackageInstalls()) {
                        // The application context goes to install, while the caller's context is
                        // kept for the failure toast.
                        Context applicationContext = installContext.getApplicationContext();
                        applicationContext.getClass();
                        // A started install runs onInstalled, a skipped one does nothing, and a
                        // failed one shows a failure toast using the original context.
                        return switch (updateManager.install(applicationContext, available.artifact, updateInfo.version)) {
                           case STARTED -> {
                              onInstalled.run();
                              yield unit;
                           }
                           case SKIPPED -> unit;
                           case FAILED -> {
                              Toast.makeText(installContext, R.string.update_install_launch_failed, Toast.LENGTH_SHORT).show();
                              yield unit;
                           }
                           default -> {
                              // Any result other than the three listed is treated as unreachable.
                              Nothing.unreachable();
                              yield null;
                           }
                        };
                     }
                  }
               }
            }
            break;
         case 9:
            MutableStateRef enabledFlag = (MutableStateRef)arg0;
            CoroutineScope scheduleScope = (CoroutineScope)arg1;
            Context scheduleContext = (Context)arg2;
            MutableIntState hourState = (MutableIntState)arg3;
            MutableIntState minuteState = (MutableIntState)arg4;
            // The alarm coroutine starts only while the enabled flag holds true; it receives the
            // hour and minute state objects themselves, not their current values.
            if (((Boolean)enabledFlag.getValue()).booleanValue()) {
               Coroutines.launch(scheduleScope, null, null, new DigestAlarmBlock(scheduleContext, hourState, minuteState, null, 1), 3);
            }
            break;
         default:
            SemesterSource semesterSource = (SemesterSource)arg0;
            var itemState = (ItemState)arg1;
            ChangeSink refreshCallback = (ChangeSink)arg2;
            Context refreshContext = (Context)arg3;
            // All five arguments go to toggleDone in stored order, with the last one cast to
            // MutableState.
            TaskCompletion.toggleDone(semesterSource, itemState, refreshCallback, refreshContext, (MutableState)arg4);
      }

      return unit;
   }
}
