/*
 * Runs one UI or background action, chosen by the integer stage. The action reads its inputs from
 * four untyped slots (receiver, completion, target, extra), and each branch casts them to the
 * types it needs. The constructors only fill the slots, and invoke and invokeSuspend run the
 * chosen branch. A branch mostly updates shared MutableValue state, launches coroutines, or starts
 * activities or services. Most branches return Unit; stages 16 and 17 return a new controller,
 * stage 21 returns the score fetch, and the default branch returns null. Any throwable, checked or
 * not, escapes unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.work.impl.foreground.SystemForegroundService;

import app.synotec.GokeApp;
import app.synotec.R;

import java.io.File;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import kotlin.Result.Failure;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

// Runs one of several UI actions; the stage selects which one and how the four slots are read.
public final class ActionRunner implements ContentSlot {

    /**
     * Picks the branch in invokeSuspend; any value outside 0 to 22 falls through to the
     * foreground-work branch.
     */
    public final int stage;
   /**
    * Which constructor was used decides which argument ends up in which slot, so a caller must
    * match the order in which its stage's branch casts the slots.
    */
   public final Object receiver;
   public final Object target;
   public final Object extra;
   public final Object completion;

   public ActionRunner(Set states, ContentSlot onDismiss, ContentSlot unusedCallback, SheetPosition initial, Function1 confirm) {
      this.stage = 16;
      this.receiver = states;
      this.completion = onDismiss;
      this.target = initial;
      this.extra = confirm;
   }

    @Override
    public final Object invokeSuspend() {
        // One try wraps the whole dispatch, so checked exceptions from the file, crypto and
        // network calls leave through sneakyThrow without a throws clause.
        try {
        switch (this.stage) {
            // Stage 0 opens the editor with the callback from completion, the item from target and
            // the options from extra.
            case 0:
                ((EditorState) this.receiver).open((ContentSlot) this.completion, (ItemState) this.target,
                        (EditorOptions) this.extra);
                return Unit.INSTANCE;
            case 1:
                {
                    // Attachments are stored by file name under filesDir/attachments, and mkdirs
                    // runs first so the directory exists even on first use.
                    Attachment attachment = (Attachment) this.receiver;
                    Context context = (Context) this.completion;
                    ChangeSink sync = (ChangeSink) this.target;
                    MutableValue preview = (MutableValue) this.extra;
                    kotlin.Unit unit = Unit.INSTANCE;
                    String mimeType = attachment.mimeType;
                    String fileName = attachment.fileName;
                    // An image that exists is shown in the app by putting its File into the
                    // preview state. A missing file, image or not, falls through to the
                    // attachment_missing message.
                    if (StringChecks.startsWith(mimeType, "image/", false)) {
                        File filesDir = context.getFilesDir();
                        File dir = new File(filesDir, "attachments");
                        dir.mkdirs();
                        File file = new File(dir, fileName);
                        if (file.exists()) {
                            preview.setValue(file);
                            return unit;
                        }
                    } else {
                        File filesDir = context.getFilesDir();
                        File dir = new File(filesDir, "attachments");
                        dir.mkdirs();
                        File file = new File(dir, fileName);
                        if (file.exists()) {
                            Object result;
                            try {
                                // Other types go to an external viewer through a content URI from
                                // the authority packageName + ".files"; flag 1 grants the viewer
                                // read access to that URI.
                                Uri uri = FileProvider.getUriForFile(context, file, context.getPackageName() + ".files");
                                context.startActivity(new Intent("android.intent.action.VIEW")
                                        .setDataAndType(uri, attachment.mimeType).addFlags(1));
                                result = unit;
                            } catch (Throwable e) {
                                // Wrapping the throwable in a Failure lets the check below treat a
                                // missing viewer or a bad URI like any other error, showing
                                // attachment_failed instead of crashing.
                                result = new Failure(e);
                            }
                            if (ResultUtils.exceptionOrNull(result) != null) {
                                AppMessages.show(context, R.string.attachment_failed, sync);
                            }
                            return unit;
                        }
                    }
                    AppMessages.show(context, R.string.attachment_missing, sync);
                    return unit;
                }
            case 2:
                {
                    // Stage 2 deletes the stored file first, then hands onChange the list without
                    // this attachment.
                    Context context = (Context) this.receiver;
                    Attachment attachment = (Attachment) this.completion;
                    Function1 onChange = (Function1) this.target;
                    List attachments = (List) this.extra;
                    File filesDir = context.getFilesDir();
                    File dir = new File(filesDir, "attachments");
                    dir.mkdirs();
                    String fileName = attachment.fileName;
                    new File(dir, fileName).delete();
                    onChange.invoke(CollectionOps.minus(attachments, attachment));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    SheetController sheet = (SheetController) this.receiver;
                    CoroutineScope scope = (CoroutineScope) this.target;
                    SheetAnimator animator = (SheetAnimator) this.extra;
                    ContentSlot onHidden = (ContentSlot) this.completion;
                    // A fully expanded sheet first drops to its partial height if it has one.
                    if (sheet.currentValue() == SheetPosition.Expanded
                            && sheet.anchoredState.anchors().hasAnchorFor(SheetPosition.PartiallyExpanded)) {
                        // An expanded sheet with a partial anchor runs SheetAction mode 0 and the
                        // animator task side by side, and onHidden is not attached on this path.
                        Coroutines.launch(scope, null, null, new SheetAction(sheet, null, 0), 3);
                        Coroutines.launch(scope, null, null, new AnimatorTask(animator, null, 0), 3);
                    } else {
                        // Otherwise SheetAction mode 1 runs, and SheetCallback is tied to that
                        // job's completion, so onHidden is reached only after the coroutine ends,
                        // whether it finished or was cancelled.
                        Coroutines.launch(scope, null, null, new SheetAction(sheet, null, 1), 3)
                                .invokeOnCompletion(new SheetCallback(sheet, onHidden, 1));
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Stage 4 builds a manual change that restores the given course record,
                    // stamped with a fresh id and the current time, and shows it through the sink
                    // together with a toast text.
                    ChangeSink sync = (ChangeSink) this.receiver;
                    Context context = (Context) this.completion;
                    Course course = (Course) this.target;
                    SyncItem record = (SyncItem) this.extra;
                    // The course name fills the single format argument of restore_class_desc.
                    Object[] args = new Object[1];
                    String id = AppMessages.newId();
                    args[0] = course.name;
                    String description = context.getString(R.string.restore_class_desc, args);
                    SyncSource source = SyncSource.MANUAL;
                    long currentTimeMillis = System.currentTimeMillis();
                    List items = Objects2.listOf(new RestoreItem(record));
                    ChangeSink.show(sync, new RecordChanges(id, description, source, currentTimeMillis, items, 224),
                            context.getString(R.string.restore_class_toast), 4);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Items are removed by id rather than by equality, so every item that shares
                    // the removed id is dropped.
                    MutableValue itemsState = (MutableValue) this.receiver;
                    ListItem removed = (ListItem) this.completion;
                    MutableValue labelsText = (MutableValue) this.target;
                    MutableValue selection = (MutableValue) this.extra;
                    Iterable items = (List) itemsState.getValue();
                    ArrayList remaining = new ArrayList<>();
                    for (Object item : items) {
                        if (!Objects2.areEqual(((ListItem) item).id, removed.id)) {
                            remaining.add(item);
                        }
                    }
                    itemsState.setValue(remaining);
                    // The label summary is rebuilt from the remaining items: labels are trimmed,
                    // null or blank ones are skipped, duplicates go, and the rest are joined with
                    // "、". For example, " A ", "B", "A" and "" give "A、B".
                    ArrayList labels = new ArrayList<>();
                    int size = remaining.size();
                    int index = 0;
                    while (index < size) {
                        Object item = remaining.get(index);
                        index++;
                        String label = ((ListItem) item).label;
                        String trimmed;
                        if (label == null || (trimmed = StringOps.trim(label).toString()) == null || trimmed.length() <= 0) {
                            trimmed = null;
                        }
                        if (trimmed != null) {
                            labels.add(trimmed);
                        }
                    }
                    labelsText.setValue(CollectionOps.joinToString(CollectionOps.distinct(labels), "、", null, null, null, 62));
                    // The selection is cleared after every removal.
                    selection.setValue(null);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    LocalTime time = (LocalTime) this.receiver;
                    MutableValue editFlag = (MutableValue) this.completion;
                    MutableValue firstFlag = (MutableValue) this.target;
                    MutableValue secondFlag = (MutableValue) this.extra;
                    // A set time raises only the edit flag; with no time, both other flags are
                    // raised instead.
                    if (time != null) {
                        editFlag.setValue(Boolean.TRUE);
                    } else {
                        Boolean shown = Boolean.TRUE;
                        firstFlag.setValue(shown);
                        secondFlag.setValue(shown);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Float initialValue = (Float) this.receiver;
                    AnimationHolder holder = (AnimationHolder) this.completion;
                    Float targetValue = (Float) this.target;
                    AnimSpec spec = (AnimSpec) this.extra;
                    // Only a change in the start or end value restarts the animation, so a second
                    // call with the same pair leaves a running animation untouched.
                    if (!initialValue.equals(holder.initialValue) || !targetValue.equals(holder.targetValue)) {
                        holder.initialValue = initialValue;
                        holder.targetValue = targetValue;
                        ValueConverter converter = ValueConverter.FLOAT;
                        // A new float TargetAnimation replaces the old one, and the holder is
                        // marked running, not finished and pending.
                        holder.animation = new TargetAnimation(spec, converter, initialValue, targetValue, null);
                        holder.status.running.setValue(Boolean.TRUE);
                        holder.finished = false;
                        holder.pending = true;
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    GokeApp app = (GokeApp) this.receiver;
                    MutableValue loading = (MutableValue) this.completion;
                    MutableValue resultState = (MutableValue) this.target;
                    MutableValue errorState = (MutableValue) this.extra;
                    // Loading is set before the launch so progress shows at once, and
                    // WeekCheckBlock also receives the loading state.
                    loading.setValue(Boolean.TRUE);
                    Coroutines.launch(app.scope, null, null, new WeekCheckBlock(app, resultState, errorState, loading, null, 16), 3);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    MutableValue dateState = (MutableValue) this.receiver;
                    Function1 onSelect = (Function1) this.target;
                    ContentSlot onDismiss = (ContentSlot) this.completion;
                    MutableValue visible = (MutableValue) this.extra;
                    // The current date, which may be null, goes to DateSelection.update together
                    // with the select and dismiss callbacks and the visibility state.
                    LocalDate date = (LocalDate) dateState.getValue();
                    DateSelection.update(onSelect, onDismiss, visible, date);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    Context host = (Context) this.completion;
                    GokeApp app = (GokeApp) this.target;
                    MutableValue state = (MutableValue) this.extra;
                    // The update check is only launched in the given scope; this branch does not
                    // wait for it.
                    Coroutines.launch(scope, null, null, new UpdateCheckBlock(host, app, state, null, 24), 3);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    MutableValue ruleState = (MutableValue) this.receiver;
                    MutableValue textState = (MutableValue) this.completion;
                    MutableValue result = (MutableValue) this.target;
                    MutableValue shown = (MutableValue) this.extra;
                    // The current rule is tested against the current text at the present local
                    // time, the result is stored, and only then is it marked shown.
                    ParcelRules rule = (ParcelRules) ruleState.getValue();
                    String text = (String) textState.getValue();
                    LocalDateTime now = LocalDateTime.now();
                    result.setValue(rule.matches(text, now));
                    shown.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    FilterPreset preset = (FilterPreset) this.receiver;
                    FilterController controller = (FilterController) this.target;
                    ContentSlot onDone = (ContentSlot) this.completion;
                    // The current settings are copied with the fourth copy parameter set to true
                    // and the other fields passed as null.
                    FilterSettings settings = FilterSettings.copy((FilterSettings) ((MutableValue) this.extra).getValue(),
                            null, null, null, true, null, null, 55);
                    String query = preset.query;
                    // The preset query is applied only when present and before the settings, and
                    // onDone runs last.
                    if (query != null) {
                        controller.applyQuery(query, false);
                    }
                    controller.applySettings(settings);
                    onDone.invokeSuspend();
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    List selected = (List) this.receiver;
                    Function2 insert = (Function2) this.completion;
                    Function1 picker = (Function1) this.target;
                    PickerType current = (PickerType) this.extra;
                    // With an empty selection, "@" is inserted at the default target and the
                    // picker closes. Otherwise the tag picker toggles: if TAG is open it becomes
                    // null, and from any other state it becomes TAG.
                    if (selected.isEmpty()) {
                        insert.invoke(InsertTarget.DEFAULT, "@");
                        picker.invoke(null);
                    } else {
                        PickerType tag = PickerType.TAG;
                        picker.invoke(current == tag ? null : tag);
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Workspace workspace = (Workspace) this.receiver;
                    Function2 insert = (Function2) this.completion;
                    Function1 picker = (Function1) this.target;
                    PickerType current = (PickerType) this.extra;
                    // Works the same way as stage 13, but tests whether the workspace has any
                    // lists, inserts "#" and toggles the LIST picker.
                    if (workspace.lists.isEmpty()) {
                        insert.invoke(InsertTarget.DEFAULT, "#");
                        picker.invoke(null);
                    } else {
                        PickerType list = PickerType.LIST;
                        picker.invoke(current == list ? null : list);
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    PermissionRequester requester = (PermissionRequester) this.receiver;
                    Intent intent = (Intent) this.completion;
                    MutableValue status = (MutableValue) this.target;
                    Context context = (Context) this.extra;
                    // Without a granted status, both calendar read and write permissions are
                    // requested and the intent is not started on this call; once granted, the
                    // intent is launched.
                    if (!((PermissionStatus) status.getValue()).granted) {
                        requester.request(new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"});
                    } else {
                        IntentLauncher.start(context, intent);
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    // Stages 16 and 17 return a newly built controller instead of Unit.
                    Set states = (Set) this.receiver;
                    ContentSlot onDismiss = (ContentSlot) this.completion;
                    SheetPosition initial = (SheetPosition) this.target;
                    Function1 confirm = (Function1) this.extra;
                    return new SheetController(states, onDismiss, initial, confirm);
                }
            case 17:
                {
                    InputState state = (InputState) this.receiver;
                    InputScope scope = (InputScope) this.completion;
                    Function1 first = (Function1) this.target;
                    Function1 second = (Function1) this.extra;
                    return new InputController(state, scope, first, second);
                }
            case 18:
                {
                    ChangeSink sync = (ChangeSink) this.receiver;
                    Workspace workspace = (Workspace) this.completion;
                    Object[] toastArgs = new Object[1];
                    Object[] descArgs = new Object[1];
                    TaskList list = (TaskList) this.target;
                    Context context = (Context) this.extra;
                    // The list name fills both format arrays. One formatted string is stored in
                    // the delete operation, timestamped now, and the other is passed as the toast
                    // text.
                    toastArgs[0] = descArgs[0] = list.name;
                    String description = context.getString(R.string.delete_desc, descArgs);
                    ChangeSink.show(sync, Operations.deleteOperation(workspace, list, description, System.currentTimeMillis()),
                            context.getString(R.string.delete_desc, toastArgs), 4);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    FocusController focus = (FocusController) this.receiver;
                    MutableValue expandedState = (MutableValue) this.completion;
                    MutableValue toggled = (MutableValue) this.target;
                    MutableValue text = (MutableValue) this.extra;
                    // The inverse of expandedState is written to toggled. When it was expanded,
                    // the text is also cleared and focus released; for example, true writes false,
                    // empties the text and clears focus.
                    boolean expanded = (Boolean) expandedState.getValue();
                    toggled.setValue(!expanded);
                    if (expanded) {
                        text.setValue("");
                        FocusController.clear(focus);
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    List items = (List) this.receiver;
                    // Sharing is delegated, with the items from receiver passed last.
                    ShareHelper.shareItems((Context) this.completion, (ChangeSink) this.target, (MutableValue) this.extra, items);
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    // CREDENTIALS is the default error kind. Only the message checks below change
                    // it, so the final login-page failure always carries CREDENTIALS.
                    ErrorKind kind = ErrorKind.CREDENTIALS;
                    TzcsSession session = (TzcsSession) this.receiver;
                    String username = (String) this.completion;
                    String password = (String) this.target;
                    String captcha = (String) this.extra;
                    LoginForm form = session.authState;
                    // A login form already held in session.authState is reused. Otherwise the
                    // login page is fetched and parsed, and a page without form parameters aborts
                    // with a PROTOCOL error.
                    if (form == null) {
                       form = ScoreHtmlParser.parseLoginForm((String) TzcsSession.fetchPage(session,
                             "http://tzcs.gdut.edu.cn/Src/PlatForm/user/Login_m.aspx?Mode=2&SchoolCode=84223B2F7B9F3A91A2F9913135761855",
                             "http://tzcs.gdut.edu.cn").second);
                       if (form == null) {
                          throw new TzcsException("登录页参数丢失，请刷新验证码重试", ErrorKind.PROTOCOL);
                       }
                    }

                    // The password is sent AES-encrypted with a key and IV taken from the login form.
                    String key = form.key;
                    String iv = form.iv;
                    // The key text is hashed with SHA-256 and cut to its first 16 bytes, giving an
                    // AES-128 key. The IV is the UTF-8 bytes of the form text copied to 16 bytes,
                    // padded with zeros if shorter or cut if longer.
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    Charset charset = Charsets.UTF_8;
                    byte[] keyHash = digest.digest(key.getBytes(charset));
                    byte[] keyBytes = Arrays.copyOf(keyHash, 16);
                    byte[] ivBytes = Arrays.copyOf(iv.getBytes(charset), 16);
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    // Mode 1 is encryption; the ciphertext is Base64 encoded before it goes into
                    // the form.
                    cipher.init(1, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes));
                    Base64.Encoder encoder = Base64.getEncoder();
                    String encryptedPassword = encoder.encodeToString(cipher.doFinal(password.getBytes(charset)));
                    // The form's own fields go in first. The fixed role values, the trimmed user
                    // input and the submit value then add to them, and put replaces any form field
                    // with the same name.
                    LinkedHashMap fields = new LinkedHashMap<>();
                    fields.putAll(form.fields);
                    fields.put("hidRole", "2");
                    fields.put("drpRole", "2");
                    fields.put("username", StringOps.trim(username).toString());
                    fields.put("password", encryptedPassword);
                    fields.put("vercode", StringOps.trim(captcha).toString());
                    fields.put("BtnSubmit", "登 入");
                    String actionUrl = form.actionUrl;
                    String actionTarget;
                    // A blank form action falls back to the login page itself. A non-blank one may
                    // be relative and is resolved against the login page URL.
                    if (StringOps.isBlank(actionUrl)) {
                       actionTarget = "http://tzcs.gdut.edu.cn/Src/PlatForm/user/Login_m.aspx?Mode=2&SchoolCode=84223B2F7B9F3A91A2F9913135761855";
                    } else {
                       actionTarget = actionUrl;
                    }

                    String postUrl = (new URL(new URL("http://tzcs.gdut.edu.cn/Src/PlatForm/user/Login_m.aspx?Mode=2&SchoolCode=84223B2F7B9F3A91A2F9913135761855"), actionTarget)).toString();
                    // Entries are joined with "&", each formatted by Mapper(5), and the body is
                    // sent as UTF-8 bytes.
                    byte[] body = CollectionOps.joinToString((Iterable) fields.entrySet(), "&", null, null, new Mapper(5), 30)
                          .getBytes(charset);
                    BundlePair response = session.request("POST", postUrl, body, "application/x-www-form-urlencoded; charset=UTF-8",
                          "http://tzcs.gdut.edu.cn/Src/PlatForm/user/Login_m.aspx?Mode=2&SchoolCode=84223B2F7B9F3A91A2F9913135761855");
                    // The first element of the response pair is used as the final URL, and the
                    // body is decoded as UTF-8.
                    String finalUrl = (String) response.first;
                    byte[] responseBytes = (byte[]) response.second;
                    String html = new String(responseBytes, charset);

                    // Look for an error message, first in the page text, then in a script alert.
                    RegexMatch errorMatch = ScoreHtmlParser.messageDivPattern.find(html);
                    String error;
                    String rawError;
                    if (errorMatch == null || (rawError = errorMatch.groups().get(1)) == null
                          || (error = ScoreHtmlParser.cleanText(rawError)) == null || error.length() <= 0) {
                       error = null;
                    }
                    // The script-alert fallback reads capture group 2 instead of 1, and an empty
                    // cleaned text counts as no error.
                    if (error == null) {
                       RegexMatch alertMatch = ScoreHtmlParser.alertPattern.find(html);
                       if (alertMatch != null) {
                          String rawAlert = alertMatch.groups().get(2);
                          if (rawAlert != null) {
                             error = ScoreHtmlParser.cleanText(rawAlert);
                             if (error == null || error.length() <= 0) {
                                error = null;
                             }
                          } else {
                             error = null;
                          }
                       } else {
                          error = null;
                       }
                    }

                    // A message containing 验证码 gives CAPTCHA. One containing 密码, 学, 用户 or 不存在
                    // keeps CREDENTIALS, and anything else becomes OTHER; every error message is
                    // thrown.
                    if (error != null) {
                       if (!StringOps.contains(error, "验证码", false)) {
                          if (!StringOps.contains(error, "密码", false) && !StringOps.contains(error, "学", false)
                                && !StringOps.contains(error, "用户", false) && !StringOps.contains(error, "不存在", false)) {
                             kind = ErrorKind.OTHER;
                          }
                       } else {
                          kind = ErrorKind.CAPTCHA;
                       }
                       throw new TzcsException(error, kind);
                    }

                    // The redirect target is read from group 2 of the location pattern and
                    // trimmed, and a blank result counts as none.
                    RegexMatch locationMatch = ScoreHtmlParser.locationPattern.find(html);
                    String location;
                    String rawLocation;
                    if (locationMatch == null || (rawLocation = locationMatch.groups().get(2)) == null
                          || (location = StringOps.trim(rawLocation).toString()) == null || location.length() <= 0) {
                       location = null;
                    }
                    // Still on the login page without any redirect elsewhere means the login was rejected.
                    if (StringOps.contains(finalUrl, "Login", false)
                          && (location == null || StringOps.contains(location, "Login", false))
                          && ScoreHtmlParser.isLoginPage(html)) {
                       throw new TzcsException("体测平台登录失败，请检查学号、密码和验证码", kind);
                    }
                    // On success the stored form is cleared, the session is marked logged in, and
                    // the score fetch result is returned.
                    session.authState = null;
                    session.loggedIn = true;
                    return session.fetchScores();
                }
            case 22:
                // Export is delegated with the scope, the context and the two state holders in
                // slot order.
                ExportActions.run((CoroutineScope) this.receiver, (Context) this.completion, (MutableValue) this.target,
                        (MutableValue) this.extra);
                return Unit.INSTANCE;
            default:
                {
                    // Every stage not listed above moves a running work item to the foreground.
                    // Here the slots hold the updater, the work id, the foreground details and a
                    // context.
                    ForegroundUpdater updater = (ForegroundUpdater) this.receiver;
                    UUID id = (UUID) this.completion;
                    ForegroundDetails info = (ForegroundDetails) this.target;
                    Context context = (Context) this.extra;
                    String workSpecId = id.toString();
                    WorkSpecRecord spec = updater.workSpecDao.getWorkSpec(workSpecId);
                    // Work that is missing or already finished is not moved; it fails through
                    // Checks.fail with the setForegroundAsync ordering message.
                    if (spec != null && !WorkStates.isFinished(spec.state)) {
                        WorkProcessor processor = updater.processor;
                        // Under the processor lock, the runner moves from the enqueued map to the
                        // foreground map, and a processor wake lock is created and acquired on
                        // first use. A start-foreground intent is then sent; with no enqueued
                        // runner, only the notify intent below goes out.
                        synchronized (processor.lock) {
                            WorkLogger.get().info(WorkProcessor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                            WorkRunner runner = (WorkRunner) processor.enqueuedWorkMap.remove(workSpecId);
                            if (runner != null) {
                                if (processor.wakeLock == null) {
                                    (processor.wakeLock = WakeLocks.newWakeLock(processor.context, "ProcessorForegroundLck")).acquire();
                                }
                                processor.foregroundWorkMap.put(workSpecId, runner);
                                Intent intent = ForegroundIntents.startForegroundIntent(processor.context,
                                        WorkSpecs.generationalId(runner.workSpec), info);
                                processor.context.startForegroundService(intent);
                            }
                        }
                        GenerationalId generationalId = WorkSpecs.generationalId(spec);
                        // The ACTION_NOTIFY intent carries to SystemForegroundService the
                        // notification, its id and service type, and the work id with its
                        // generation.
                        Intent intent = new Intent(context, SystemForegroundService.class);
                        intent.setAction("ACTION_NOTIFY");
                        intent.putExtra("KEY_NOTIFICATION_ID", info.notificationId);
                        intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.serviceType);
                        intent.putExtra("KEY_NOTIFICATION", info.notification);
                        intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId);
                        intent.putExtra("KEY_GENERATION", generationalId.generation);
                        context.startService(intent);
                    } else {
                        Checks.fail("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // This branch always returns null, unlike the Unit returned by most stages.
                    return null;
                }
        }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

   /**
    * Unlike the general constructor, this one puts the second argument in target and the slot in
    * completion. For example, stage 9 reads its date state from receiver, onSelect from target and
    * onDismiss from completion.
    */
   public ActionRunner(Object first, Object second, ContentSlot slot, MutableValue state, int stage) {
      this.stage = stage;
      this.receiver = first;
      this.target = second;
      this.completion = slot;
      this.extra = state;
   }

   /**
    * Stores the arguments in receiver, completion, target, extra order, the layout most stages
    * cast from.
    */
   public ActionRunner(Object first, Object second, Object third, Object fourth, int stage) {
      this.stage = stage;
      this.receiver = first;
      this.completion = second;
      this.target = third;
      this.extra = fourth;
   }

   /**
    * Fixes stage 3 with the sheet in receiver, the scope in target, the animator in extra and
    * onHidden in completion, matching that branch's casts.
    */
   public ActionRunner(SheetController sheet, CoroutineScope scope, SheetAnimator animator, ContentSlot onHidden) {
      this.stage = 3;
      this.receiver = sheet;
      this.target = scope;
      this.extra = animator;
      this.completion = onHidden;
   }

   @Override
   public Object invoke() {
      // invoke runs the same dispatch, so both entry points behave the same.
      return invokeSuspend();
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable propagates as it is; the declared
      // RuntimeException return only lets callers write throw.
      throw (T) thrown;
   }
}
