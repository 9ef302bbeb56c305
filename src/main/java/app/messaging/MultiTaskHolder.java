/*
 * Holds four untyped slots and a kind code, and serves several unrelated roles depending on which
 * constructor filled them: a fragment registry, Flutter channel wrappers, a
 * SharedPreferences-backed Bundle store, cached permission checks and a Task continuation for a
 * recaptcha fallback. Each method casts the slots back to the types its own constructor stored, so
 * a method only works on a holder built for it; on any other holder it fails with
 * ClassCastException or NullPointerException. Some constructors build a second holder as their
 * channel and register a delegate on it, and then() builds a new holder to chain a retry.
 */
package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.zzadr;
import com.google.android.gms.internal.measurement.zzqr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import app.tasks.a1_2;
import app.tasks.d1_2;
import app.tasks.e0_2;
import app.tasks.y0_2;

import io.flutter.embedding.engine.FlutterJNI;

import j3.j1_2;
import j3.u1;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import l4.t1_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import z.p0_2;
import z.q0_2;

public final class MultiTaskHolder implements Continuation {

    /**
     * Shared holder created lazily by getInstance with kind 0; the field is public, so other code
     * can also replace it.
     */
    public static MultiTaskHolder instance;
    /**
     * The four slots have no fixed type: each constructor decides what goes in them, and the
     * methods that read them must match that layout.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;
    /**
     * Records which layout the constructor used; then() branches on it, with 8 taking the
     * first-attempt path and every other value the retry path.
     */
    public int kind;

    /**
     * Synchronized so concurrent first calls create only one holder. Kind 0 leaves secondary and
     * tertiary null, which the permission checks read as "not yet checked".
     */
    public static synchronized MultiTaskHolder getInstance() {
        if (instance == null) {
            instance = new MultiTaskHolder(0);
        }
        return instance;
    }

    public MultiTaskHolder(int kind){
        this.kind = kind;
        switch (kind){
            // Fragment layout: primary is the list of added fragments, secondary maps a fragment's
            // e key to its active state, and tertiary maps keys to saved bundles.
            case 3:
                this.primary = new ArrayList<e0_2>();
                this.secondary = new HashMap<String, d1_2>();
                this.tertiary = new HashMap<String, Bundle>();
                break;
            // Starts with an empty string, an empty list and two null slots.
            case 4:
                this.primary = "";
                this.secondary = null;
                this.tertiary = new ArrayList<>();
                this.quaternary = null;
                break;
            // Any other kind, including 0 from getInstance, gets only an empty ArrayDeque in
            // quaternary.
            default:
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                this.quaternary = new ArrayDeque<>();
                break;
        }

    }

    /**
     * Rejects a fragment the added list already holds (by equals) with IllegalStateException;
     * otherwise appends it and sets its p flag.
     */
    public final void addFragment(e0_2 fragment) {
        if (((ArrayList<e0_2>) this.primary).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        } else {
            // Appends under the list's own monitor, the same lock getAddedFragments holds while
            // copying.
            synchronized (this.primary) {
                ((ArrayList<e0_2>) this.primary).add(fragment);
            }

            // The flag is set only after the fragment is in the list.
            fragment.p = true;
        }
    }

    /**
     * removeActive leaves a null under the key instead of deleting it; this drops every entry
     * whose value is null, for example {a: stateA, b: null} becomes {a: stateA}.
     */
    public final void pruneNulls() {
        ((HashMap<String, d1_2>) this.secondary).values().removeAll(Collections.singleton(null));
    }


    /**
     * Needs the kind 12 layout, where secondary holds the FlutterJNI instance; forwards the node
     * id and action unchanged.
     */
    public final void dispatchSemanticsAction2(int id, io.flutter.view.d_2 action) {
        ((FlutterJNI) this.secondary).dispatchSemanticsAction(id, action);
    }

    /**
     * Same as the two-argument form, but passes an extra Serializable payload with the action.
     */
    public final void dispatchSemanticsActionWithData(int id, io.flutter.view.d_2 action, Serializable data) {
        ((FlutterJNI) this.secondary).dispatchSemanticsAction(id, action, data);
    }

    /**
     * Returns null both when the key was never added and when removeActive has left a null
     * placeholder under it.
     */
    public final e0_2 findActiveFragment(String who) {
        d1_2 state = ((HashMap<String, d1_2>) this.secondary).get(who);
        return state != null ? state.c : null;
    }

    /**
     * Depth-first search over the active states: each fragment matching who is returned, otherwise
     * the search descends into the store reached through fragment.z.c. The first non-null hit
     * wins, in HashMap iteration order. For example, if a top-level fragment "a" holds "x" in its
     * nested store, searching for "x" checks "a", then returns "x" from the nested call. who must
     * not be null, because equals is called on it.
     */
    public final e0_2 findFragmentRecursive(String who) {

        // Null placeholders left by removeActive are skipped.
        for (d1_2 state : ((HashMap<String, d1_2>) this.secondary).values()) {
            if (state != null) {
                e0_2 fragment = state.c;
                if (!who.equals(fragment.e)) {
                    fragment = fragment.z.c.findFragmentRecursive(who);
                }
                if (fragment != null) {
                    return fragment;
                }
            }
        }

        return null;
    }

    /**
     * Returns a fresh list of the non-null active states; callers may change it without touching
     * the map.
     */
    public final ArrayList<d1_2> getActiveStates() {
        ArrayList<d1_2> result = new ArrayList<>();

        for (d1_2 state : ((HashMap<String, d1_2>) this.secondary).values()) {
            if (state != null) {
                result.add(state);
            }
        }

        return result;
    }

    /**
     * Unlike getActiveStates, keeps null placeholders, so the result always has one element per
     * map entry: {a: stateA, b: null} gives [fragmentA, null].
     */
    public final ArrayList<e0_2> getActiveFragments() {
        ArrayList<e0_2> result = new ArrayList<>();

        for (d1_2 active : ((HashMap<String, d1_2>) this.secondary).values()) {
            result.add(active != null ? active.c : null);
        }

        return result;
    }

    /**
     * An empty list yields the shared immutable empty list. Otherwise callers get a snapshot
     * copied under the list lock, which they can iterate while addFragment keeps appending.
     */
    public final List<e0_2> getAddedFragments() {
        if (((ArrayList<e0_2>) this.primary).isEmpty()) {
            return Collections.emptyList();
        } else {
            synchronized (primary) {
                return new ArrayList<>((ArrayList<e0_2>) this.primary);
            }
        }
    }

    /**
     * Checks the permission once and caches the Boolean in tertiary; later calls reuse it and
     * never recheck. Only works while tertiary is null or a Boolean, as in the kind 0 layout.
     */
    public final boolean hasNetworkStatePermission(Context context) {
        if (this.tertiary == null) {
            this.tertiary = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED;
        }

        // A denied result is logged on every call, but only when debug logging is enabled for the
        // FirebaseMessaging tag.
        if (!((Boolean) this.tertiary).booleanValue() &&
                Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d(
                    "FirebaseMessaging",
                    "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should"
                            + " normally be included by the manifest merger, but may needed to be manually"
                            + " added to your manifest");
        }

        return ((Boolean) this.tertiary).booleanValue();
    }

    /**
     * Same caching scheme as hasNetworkStatePermission, but for WAKE_LOCK, with the result stored
     * in secondary.
     */
    public final boolean hasWakeLockPermission(Context context) {
        if (this.secondary == null) {
            this.secondary = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
        }

        if (!((Boolean) this.secondary).booleanValue() &&
                Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d(
                    "FirebaseMessaging",
                    "Missing Permission: android.permission.WAKE_LOCK this should"
                            + " normally be included by the manifest merger, but may needed to be manually"
                            + " added to your manifest");
        }

        return ((Boolean) this.secondary).booleanValue();
    }

    /**
     * Kind 17 layout: wraps message and arguments together in an n3.e_2, encodes it with the
     * o6.o_2 codec in tertiary, and sends it on the channel named by primary through the messenger
     * in secondary. A null callback is passed on as null, not wrapped.
     */
    public final void sendAsync(String message, Object arguments, l1.b_2 callback) {
        ((o6.f_2) this.secondary).n((String) this.primary, ((o6.o_2) this.tertiary).m(new n3.e_2(message, arguments, 17)), callback == null ? null : new o6.a_2(1, this, callback));
    }

    /**
     * Kind 1 layout: scope in primary, onBackPressedDispatcher in secondary, the t1_2.a result in
     * tertiary and an f.a_2 in quaternary.
     */
    public MultiTaskHolder(z7.a0_2 scope, z.o0_2 onComplete, q0_2 onBackPressedDispatcher) {
        p0_2 undeliveredHandler = p0_2.b;
        this.kind = 1;
        p5.p_2.r(scope, "scope");
        this.primary = scope;
        this.secondary = onBackPressedDispatcher;
        this.tertiary = t1_2.a(Integer.MAX_VALUE, null, 6);
        this.quaternary = new f.a_2(0);
        // Looks up the element keyed by z.i_2.c in the scope's context. If it is present, a
        // completion handler built from onComplete, this holder and p0_2.b is attached to it; if
        // it is absent, nothing is attached.
        z7.a1_2 job = (z7.a1_2) scope.c().get(z.i_2.c);
        if (job != null) {
            job.invokeOnCompletion(new z.a1_2(onComplete, this, undeliveredHandler, 0));
        }

    }

    /**
     * Uses o6.t_2.a, a method codec, so it goes through the o6.o_2 overload, which gives kind 17.
     */
    public MultiTaskHolder(o6.f_2 messenger, String name) {
        this(messenger, name, o6.t_2.a);
    }

    /**
     * Kind 16 marks an o6.l_2 codec, which sendWithCallback expects. A null task queue makes the
     * handler setters use the two-argument registration.
     */
    public MultiTaskHolder(o6.f_2 messenger, String name, o6.l_2 codec) {
        this(messenger, name, codec, (j1.i_2) null, 16);
    }

    /**
     * Kind 17 marks an o6.o_2 codec, which sendAsync expects.
     */
    public MultiTaskHolder(o6.f_2 messenger, String name, o6.o_2 codec) {
        this(messenger, name, codec, (j1.i_2) null, 17);
    }

    /**
     * Stores name in primary, messenger in secondary, codec in tertiary and the optional task
     * queue in quaternary. The send and handler methods read exactly this layout.
     */
    public MultiTaskHolder(o6.f_2 messenger, String name, Object codec, j1.i_2 taskQueue, int kind) {
        this.kind = kind;
        this.secondary = messenger;
        this.primary = name;
        this.tertiary = codec;
        this.quaternary = taskQueue;
    }

    /**
     * Kind 15: the slot order differs from the parameter order, since method goes to tertiary and
     * icon to quaternary.
     */
    public MultiTaskHolder(String packageName, String[] requestedPermissions, String icon, n6.l_2 method) {
        this.kind = 15;
        this.primary = packageName;
        this.secondary = requestedPermissions;
        this.quaternary = icon;
        this.tertiary = method;
    }

    /**
     * Kind 12: creates a "flutter/accessibility" channel holder, keeps it in primary and registers
     * the g6.d_2 delegate on it through setHandler. The FlutterJNI instance is stored in
     * secondary, which the dispatchSemanticsAction methods read.
     */
    public MultiTaskHolder(h6.b_2 dartExecutor, FlutterJNI flutterJNI) {
        this.kind = 12;
        g6.d_2 accessibilityChannelDelegate = new g6.d_2(this);
        this.quaternary = accessibilityChannelDelegate;
        MultiTaskHolder channel = new MultiTaskHolder(dartExecutor, "flutter/accessibility", o6.s_2.a);
        this.primary = channel;
        channel.setHandler(accessibilityChannelDelegate);
        this.secondary = flutterJNI;
    }

    /**
     * Kind 13: creates a "flutter/deferredcomponent" channel with o6.t_2.a and registers the
     * m2.h_2 delegate through setMessageHandler. It leaves secondary null and starts tertiary as
     * an empty HashMap.
     */
    public MultiTaskHolder(h6.b_2 dartExecutor) {
        this.kind = 13;
        m2.h_2 systemChannelDelegate = new m2.h_2(this, 1);
        this.quaternary = systemChannelDelegate;
        MultiTaskHolder channel = new MultiTaskHolder(dartExecutor, "flutter/deferredcomponent", o6.t_2.a);
        this.primary = channel;
        channel.setMessageHandler(systemChannelDelegate);
        e6.b_2.a();
        this.secondary = null;
        this.tertiary = new HashMap<>();
    }

    /**
     * Kind 14: same channel pattern for "flutter/processtext", keeping the PackageManager in
     * secondary for the delegate to reach through this holder.
     */
    public MultiTaskHolder(h6.b_2 dartExecutor, PackageManager packageManager) {
        this.kind = 14;
        m2.h_2 processTextChannelHandler = new m2.h_2(this, 7);
        this.quaternary = processTextChannelHandler;
        this.secondary = packageManager;
        MultiTaskHolder channel = new MultiTaskHolder(dartExecutor, "flutter/processtext", o6.t_2.a);
        this.primary = channel;
        channel.setMessageHandler(processTextChannelHandler);
    }

    /**
     * Kind 6: the listener is registered on crashlyticsKit.a before primary gets its empty
     * HashSet.
     */
    public MultiTaskHolder(i3.a_2 crashlyticsKit, n3.e_2 deferredRegistrationPlatformMessageHandler) {
        this.kind = 6;
        this.secondary = deferredRegistrationPlatformMessageHandler;
        this.tertiary = crashlyticsKit;
        x3.b_2 listener = new x3.b_2(this, 0);
        this.quaternary = listener;
        crashlyticsKit.a.zzC(listener);
        this.primary = new HashSet<>();
    }

    /**
     * Kind 5 Bundle store: preferences helper in quaternary and the preference key in primary. The
     * key is passed to i4.g_2.j before it is stored. Secondary starts as an empty Bundle, the
     * default loadBundle falls back to, and tertiary stays null until the first save or load.
     */
    public MultiTaskHolder(j1_2 preferences, String key) {
        this.kind = 5;
        this.quaternary = preferences;
        i4.g_2.j(key);
        this.primary = key;
        this.secondary = new Bundle();
    }

    /**
     * Kind 8 runs after the first attempt, and any other kind runs the retry holder that kind 8
     * builds.
     */
    @Override
    public final Object then(Task task) {
        switch(this.kind) {
            case 8: {
                RecaptchaAction action = (RecaptchaAction) this.secondary;
                FirebaseAuth auth = (FirebaseAuth) this.tertiary;
                String tenantId = (String) this.primary;
                Continuation taskContinuation = (Continuation) this.quaternary;
                // A success is passed on as a new completed task with the same result.
                if (task.isSuccessful()) {
                    return Tasks.forResult(task.getResult());
                }
                Exception exception = task.getException();
                i4.g_2.n(exception);
                // Failures that zzadr.zzd does not accept are logged and passed on as failed
                // tasks, so no fallback runs.
                if (!zzadr.zzd(exception)) {
                    Log.e("RecaptchaCallWrapper", "Initial task failed for action " + action + "with exception - " + exception.getMessage());
                    return Tasks.forException(exception);
                }
                if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                    Log.i("RecaptchaCallWrapper", "Falling back to recaptcha enterprise flow for action ".concat(String.valueOf(action)));
                }
                // Creates the b4.a0_2 on first use and publishes it to auth.l under the auth lock.
                if (auth.o() == null) {
                    b4.a0_2 created = new b4.a0_2(auth.a, auth);
                    synchronized (auth) {
                        auth.l = created;
                    }
                }
                b4.a0_2 recaptchaAuthResponse = auth.o();
                Task fetchRecaptchaConfigTask = recaptchaAuthResponse.e(tenantId, Boolean.FALSE, action);
                // The retry holder's slots match the casts in the default branch: tenantId, the
                // b4.a0_2, the action and the continuation.
                MultiTaskHolder retry = new MultiTaskHolder(tenantId, recaptchaAuthResponse, action, taskContinuation, 9);
                // Fetches config with FALSE, runs the caller's continuation on it, then lets the
                // retry holder inspect that result.
                return fetchRecaptchaConfigTask.continueWithTask(taskContinuation).continueWithTask(retry);
            }
            // Retries only a failure that zzadr.zzc accepts. Any success or other failure is
            // returned unchanged.
            default:
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    i4.g_2.n(exception);
                    if (zzadr.zzc(exception)) {
                        if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                            Log.i("RecaptchaCallWrapper", "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant " + this.primary);
                        }

                        // Fetches again with TRUE and reruns the continuation. The new task is
                        // returned without being chained back to this holder, so the retry happens
                        // at most once.
                        task = ((b4.a0_2) this.secondary).e((String) this.primary, Boolean.TRUE, (RecaptchaAction) this.tertiary).continueWithTask((Continuation) this.quaternary);
                    }
                }

                return task;
        }
    }

    /**
     * Kind 8 layout read by the first branch of then(): tenantId in primary, action in secondary,
     * auth in tertiary and the continuation in quaternary.
     */
    public MultiTaskHolder(RecaptchaAction action, FirebaseAuth auth, String tenantId, v.g_2 taskContinuation) {
        this.kind = 8;
        this.secondary = action;
        this.tertiary = auth;
        this.primary = tenantId;
        this.quaternary = taskContinuation;
    }

    /**
     * Stores the slots in argument order; then() uses it to build its kind 9 retry holder.
     */
    public MultiTaskHolder(Object primary, Object secondary, Object tertiary, Object quaternary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * Works on a copy, so later changes to the caller's bundle are not persisted. A null bundle
     * becomes an empty one.
     */
    public final void saveBundle(Bundle bundle) {
        Bundle bundleToStore;
        if (bundle == null) {
            bundleToStore = new Bundle();
        } else {
            bundleToStore = new Bundle(bundle);
        }

        j1_2 helper = (j1_2) this.quaternary;
        SharedPreferences.Editor editor = helper.u().edit();
        // An empty bundle deletes the preference, so a later load on a fresh holder returns the
        // empty default from secondary.
        if (bundleToStore.size() == 0) {
            editor.remove((String) this.primary);
        } else {
            String bundleKey = (String) this.primary;
            JSONArray values = new JSONArray();
            // Each value becomes {"n": key, "v": text, "t": type code}. For example, {count: 3L}
            // is stored as [{"n":"count","v":"3","t":"l"}], with elements in keySet order.
            for (String key : bundleToStore.keySet()) {
                Object value = bundleToStore.get(key);
                // Keys with null values are skipped, so they are missing after a reload.
                if (value == null) {
                    continue;
                }

                try {
                    JSONObject entry = new JSONObject();
                    entry.put("n", key);
                    zzqr.zzb();
                    u1 owner = (u1) helper.a;
                    // When this flag is off, only string, long and double values are persisted.
                    boolean arraysSupported = owner.l.E(null, j3.j0_2.X0);
                    j3.y0_2 log = owner.n;
                    // Without array support, Integer, boolean and array values are logged and
                    // dropped; only exact String, Long and Double are kept.
                    if (!arraysSupported) {
                        // "v" is set before the type check, but an unsupported entry is never
                        // added to the array.
                        entry.put("v", value.toString());
                        if (value instanceof String) {
                            entry.put("t", "s");
                            values.put(entry);
                        } else if (value instanceof Long) {
                            entry.put("t", "l");
                            values.put(entry);
                        } else if (value instanceof Double) {
                            entry.put("t", "d");
                            values.put(entry);
                        } else {
                            u1.l(log);
                            log.f.b(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                        }
                    } else {
                        // With support on, int[] and long[] are also kept.
                        if (value instanceof String) {
                            entry.put("v", value.toString());
                            entry.put("t", "s");
                            values.put(entry);
                        } else if (value instanceof Long) {
                            entry.put("v", value.toString());
                            entry.put("t", "l");
                            values.put(entry);
                        } else if (value instanceof int[]) {
                            // Arrays.toString gives text such as "[1, 2]", which loadBundle parses
                            // back as a JSON array.
                            entry.put("v", Arrays.toString((int[]) value));
                            entry.put("t", "ia");
                            values.put(entry);
                        } else if (value instanceof long[]) {
                            entry.put("v", Arrays.toString((long[]) value));
                            entry.put("t", "la");
                            values.put(entry);
                        } else if (value instanceof Double) {
                            entry.put("v", value.toString());
                            entry.put("t", "d");
                            values.put(entry);
                        } else {
                            u1.l(log);
                            log.f.b(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                        }
                    }
                } catch (JSONException serializeError) {
                    // A JSON failure drops only this entry; the remaining entries are still
                    // written.
                    j3.y0_2 log = ((u1) ((j1_2) this.quaternary).a).n;
                    u1.l(log);
                    log.f.b(serializeError, "Cannot serialize bundle value to SharedPreferences");
                }
            }
            // Stores all surviving entries under the single preference key as one JSON array
            // string.
            editor.putString(bundleKey, values.toString());
        }

        // apply() writes asynchronously, so the in-memory copy below is what later loads return.
        editor.apply();
        // Caches the copy so loadBundle returns it without reading preferences again.
        this.tertiary = bundleToStore;
    }

    /**
     * Kind 3 layout: a non-null bundle is stored under key and a null one removes the key; either
     * way the previous bundle or null is returned.
     */
    public final Bundle putBundle(String key, Bundle value) {
        HashMap<String, Bundle> saved = (HashMap<String, Bundle>) this.tertiary;
        return value != null ? saved.put(key, value) : saved.remove(key);
    }

    /**
     * Loads once and caches in tertiary; later calls, or calls after saveBundle, skip preferences
     * entirely.
     */
    public final Bundle loadBundle() {
        if (this.tertiary == null) {
            j1_2 helper = (j1_2) this.quaternary;
            String bundleKey = (String) this.primary;
            String rawPayload = helper.u().getString(bundleKey, null);
            // With no stored string, the holder falls back to the default bundle from secondary.
            if (rawPayload != null) {
                try {
                    Bundle result = new Bundle();
                    // A payload that is not a JSON array is logged and tertiary stays null, so the
                    // same fallback applies.
                    JSONArray root = new JSONArray(rawPayload);
                    for (int index = 0; index < root.length(); index++) {
                        // Each entry is parsed on its own: a bad entry or an unparsable number
                        // drops only that key.
                        try {
                            JSONObject entry = root.getJSONObject(index);
                            String entryKey = entry.getString("n");
                            String type = entry.getString("t");
                            // "s", "d" and "l" are plain values, "ia" and "la" int and long
                            // arrays.
                            switch (type) {
                                case "s":
                                    result.putString(entryKey, entry.getString("v"));
                                    break;
                                case "d":
                                    result.putDouble(entryKey, Double.parseDouble(entry.getString("v")));
                                    break;
                                case "l":
                                    result.putLong(entryKey, Long.parseLong(entry.getString("v")));
                                    break;
                                // Array entries are restored only when the same flag as in
                                // saveBundle is on; otherwise they are skipped without a log.
                                case "ia": {
                                    zzqr.zzb();
                                    // optInt gives 0 for elements that are not numbers, so "[1,
                                    // x]" becomes {1, 0}.
                                    if (((u1) helper.a).l.E(null, j3.j0_2.X0)) {
                                        JSONArray array = new JSONArray(entry.getString("v"));
                                        int length = array.length();
                                        int[] ints = new int[length];
                                        for (int i = 0; i < length; i++) {
                                            ints[i] = array.optInt(i);
                                        }
                                        result.putIntArray(entryKey, ints);
                                    }
                                    break;
                                }
                                case "la": {
                                    zzqr.zzb();
                                    if (((u1) helper.a).l.E(null, j3.j0_2.X0)) {
                                        JSONArray array = new JSONArray(entry.getString("v"));
                                        int length = array.length();
                                        long[] longs = new long[length];
                                        for (int i = 0; i < length; i++) {
                                            longs[i] = array.optLong(i);
                                        }
                                        result.putLongArray(entryKey, longs);
                                    }
                                    break;
                                }
                                // Unknown type codes are logged and skipped.
                                default: {
                                    j3.y0_2 log = ((u1) helper.a).n;
                                    u1.l(log);
                                    log.f.b(type, "Unrecognized persisted bundle type. Type");
                                    break;
                                }
                            }
                        } catch (JSONException | NumberFormatException valueError) {
                            j3.y0_2 log = ((u1) ((j1_2) this.quaternary).a).n;
                            u1.l(log);
                            log.f.a("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    // Cached even when every entry was dropped, so an empty result is not
                    // reloaded.
                    this.tertiary = result;
                } catch (JSONException payloadError) {
                    j3.y0_2 log = ((u1) ((j1_2) this.quaternary).a).n;
                    u1.l(log);
                    log.f.a("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }

            if (this.tertiary == null) {
                this.tertiary = (Bundle) this.secondary;
            }
        }

        // A copy is returned, so callers cannot change the cached bundle.
        Bundle stored = (Bundle) this.tertiary;
        i4.g_2.n(stored);
        return new Bundle(stored);
    }

    /**
     * Wraps the handler in an n3.e_2 tied to this holder. A null handler is passed as null. With a
     * task queue, registration goes through m, otherwise through e.
     */
    public final void setHandler(o6.b_2 handler) {
        j1.i_2 taskQueue = (j1.i_2) this.quaternary;
        if (taskQueue != null) {
            ((o6.f_2) this.secondary).m((String) this.primary, handler != null ? new n3.e_2(this, handler) : null, taskQueue);
        } else {
            ((o6.f_2) this.secondary).e((String) this.primary, handler != null ? new n3.e_2(this, handler) : null);
        }
    }

    /**
     * Same registration rule as setHandler, but the wrapper is an n6.a_2.
     */
    public final void setMessageHandler(o6.m_2 handler) {
        j1.i_2 taskQueue = (j1.i_2) this.quaternary;
        if (taskQueue != null) {
            ((o6.f_2) this.secondary).m((String) this.primary, handler != null ? new n6.a_2(this, handler) : null, taskQueue);
        } else {
            ((o6.f_2) this.secondary).e((String) this.primary, handler != null ? new n6.a_2(this, handler) : null);
        }
    }

    /**
     * Kind 16 layout: encodes message with the o6.l_2 codec in tertiary and sends it on the named
     * channel. The callback is wrapped only when non-null.
     */
    public final void sendWithCallback(Object message, o6.c_2 callback) {

        ((o6.f_2)this.secondary).n((String)this.primary, ((o6.l_2)this.tertiary).a(message), callback == null ? null : new o6.a_2(this, callback));
    }

    /**
     * Keyed by the fragment's e value. The first non-null state under a key wins, and later ones
     * are ignored. A null placeholder left by removeActive counts as free and is replaced.
     */
    public final void addActive(d1_2 fragmentStateManager) {
        e0_2 fragment = fragmentStateManager.c;
        String who = fragment.e;
        if (((HashMap<String, d1_2>) this.secondary).get(who) != null) {
            return;
        }

        ((HashMap<String, d1_2>) this.secondary).put(fragment.e, fragmentStateManager);
        if (y0_2.L(Log.VERBOSE)) {
            Log.v("FragmentManager", "Added fragment to active set " + fragment);
        }
    }

    /**
     * Removes only the exact state object stored under the key (identity comparison), so a
     * different state registered under the same key stays.
     */
    public final void removeActive(d1_2 fragmentStateManager) {
        e0_2 fragment = fragmentStateManager.c;
        // Fragments with G set are passed to the a1_2 in quaternary before the identity check, so
        // this happens even when the entry is not removed.
        if (fragment.G) {
            a1_2 viewModel = (a1_2) this.quaternary;
            viewModel.e(fragment);
        }

        // The key is kept with a null value rather than deleted; pruneNulls clears such entries
        // later.
        if (((HashMap<String, d1_2>) this.secondary).get(fragment.e) != fragmentStateManager) {
            return;
        }

        if ((((HashMap<String, d1_2>) this.secondary).put(fragment.e, null)) == null) {
            return;
        }

        if (y0_2.L(Log.VERBOSE)) {
            Log.v("FragmentManager", "Removed fragment from active set " + fragment);
        }
    }
}
