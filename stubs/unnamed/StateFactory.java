package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose runtime and UI helpers the app's code reaches through this name:
 * mutableStateOf, stringResource, rememberUpdatedState and the node property setters (Updater.set).
 */
public final class StateFactory {
    private StateFactory() {
    }

    public static SnapshotMutableState mutableStateOf(Object value) {
        return new SnapshotMutableState(value);
    }

    public static SnapshotMutableState stateOf(Object value) {
        return new SnapshotMutableState(value);
    }

    private static Context context(Composer composer) {
        return (Context) composer.consume(CompositionLocals.localContext);
    }

    public static String stringResource(int id, Composer composer) {
        return context(composer).getString(id);
    }

    public static String stringResource(int id, Object[] args, Composer composer) {
        return context(composer).getString(id, args);
    }

    public static String string(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String plainStringResource(int id, Composer composer) {
        return stringResource(id, composer);
    }

    public static String formattedString(int id, Object[] args, Composer composer) {
        return stringResource(id, args, composer);
    }

    public static String formattedStringResource(int id, Object[] args, Composer composer) {
        return stringResource(id, args, composer);
    }

    /** A state remembered here that always holds the latest value passed in. */
    public static MutableState rememberUpdatedState(Object value, Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerCompanion.EMPTY) {
            slot = new SnapshotMutableState(value);
            composer.updateRememberedValue(slot);
        }
        MutableState state = (MutableState) slot;
        state.setValue(value);
        return state;
    }

    /** Updater.set: gives the current node the value through the setter. */
    public static void setNodeProperty(Composer composer, Object setter, Object value) {
        composer.apply(value, (Function2) setter);
    }

    public static void set(Composer composer, Object setter, Object value) {
        setNodeProperty(composer, setter, value);
    }

    public static void applySetter(Composer composer, Object setter, Object value) {
        setNodeProperty(composer, setter, value);
    }

    /** Stores the position's compound key hash on the current node. */
    public static void endNodeUpdate(Composer composer) {
        composer.currentNode().keyHash = composer.getCompoundKeyHash();
    }

    public static void applyKeyHash(Composer composer) {
        endNodeUpdate(composer);
    }

    public static void finishKeyHash(Composer composer) {
        endNodeUpdate(composer);
    }

    public static void syncKeyHash(Composer composer) {
        endNodeUpdate(composer);
    }

    /** produceState: a state remembered here, its producer run once per key with the state as its scope. */
    public static MutableState produceState(Object initialValue, Object key, Object producer, Composer composer, int changed) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerCompanion.EMPTY) {
            slot = new SnapshotMutableState(initialValue);
            composer.updateRememberedValue(slot);
        }
        Effects.launchedEffect(key, new ProduceStateBlock(producer, (MutableState) slot), composer);
        return (MutableState) slot;
    }

    /** rememberSaveable: the value init makes, made again when a key changes (nothing outlives the process here). */
    public static Object rememberSaveable(Object[] keys, ContentSlot init, Composer composer, int changed) {
        boolean keysChanged = false;
        for (Object key : keys) {
            keysChanged |= composer.changed(key);
        }
        Object slot = composer.rememberedValue();
        if (keysChanged || slot == ComposerCompanion.EMPTY) {
            slot = init.invoke();
            composer.updateRememberedValue(slot);
        }
        return slot;
    }

    /** mutableIntStateOf(value), remembered in the slot just read (the caller read it empty). */
    public static MutableIntState newIntState(int value, Composer composer) {
        MutableIntState state = new MutableIntState(value);
        composer.updateRememberedValue(state);
        return state;
    }
}
