/*
 * One class serves many unrelated roles: each constructor pairs an integer code in _type with a
 * payload in value, and every interface method casts value to the type it needs. The Task
 * continuation branches on _type. It can wrap a reCAPTCHA call, copy a pending credential onto a
 * sign-in result, return a continue URI, or turn a TOTP enrollment response into a secret. The
 * other methods pass logging, install results, analytics events, JSON encoding, settings-cache
 * reads and state updates on to the held object. Callers must build an instance whose payload
 * matches the method they will call, or the cast throws ClassCastException.
 */
package app.profile

import analytics.EventConnector
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.profileinstaller.ProfileInstallReceiver
import auth.CredentialException
import authimpl.PendingLink
import authimpl.SignInOutcome
import authimpl.TotpEnrollmentSecret
import com.google.android.gms.internal.firebase_auth_api.zzahs
import com.google.android.gms.internal.firebase_auth_api.zzahy
import com.google.android.gms.internal.measurement.zzr
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import common.Utils
import compat.Api26Variant
import consumer.ConsumerHandler
import consumer.ConsumerSubscription
import control.StateController
import core.BranchException
import core.ControllerHost
import crash.EventSink
import diagnostics.InstallDiagnostics
import encoders.EncoderConfig
import encoders.JsonEncoderContext
import events.ChangeEvent
import flow.StateHolder
import installer.ProfileInstallation
import legacy.PreApi26Variant
import listeners.ChangeListener
import measurement.LogChannel
import measurement.MeasurementRuntime
import measurement.NetworkCallback
import measurement.RuntimeComponent
import measurement.StatusCodes
import measurement.StatusValue
import measurement.StringConcat
import measurement.UploadHandler
import persistence.FileStore
import recaptcha.RecaptchaCall
import settings.SettingsSource
import state.FinalState
import state.InitialState
import state.LeveledState
import state.ReplaceableState
import state.SyncState
import symbols.Sentinels
import window.LayoutCallback
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.io.Writer
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

/**
 * Implements every listener interface at once, so the same instance can be passed wherever any of
 * them is expected; only the methods matching the current payload work.
 */
@Suppress("unused", "ControlFlowWithEmptyBody")
class ProfileHelper :
    InstallDiagnostics,
    zzr,
    NetworkCallback,
    Continuation<Any?, Any?>,
    EventSink,
    SuccessContinuation<Any?, Boolean>,
    ChangeListener {
    /**
     * Needs value to be a ClassLoader, as set by the ClassLoader constructor. It builds a dynamic
     * Consumer proxy whose ConsumerHandler forwards calls to callback, then registers that proxy
     * on obj by reflection. No compile-time dependency on obj's class is needed.
     */
    fun registerLayoutListener(
        obj: Any,
        consumerClass: kotlin.jvm.internal.ClassReference,
        activity: Activity,
        callback: LayoutCallback,
    ): ConsumerSubscription {
        val handler = ConsumerHandler(consumerClass, callback)
        val consumerInterface: Class<*> = loadConsumerClass()
        // The proxy is created through the held loader, because Proxy.newProxyInstance requires
        // its interfaces to be visible from the loader it is given.
        val proxy = Proxy.newProxyInstance(value as ClassLoader, arrayOf(consumerInterface), handler)
        val method =
            obj.javaClass.getMethod("addWindowLayoutInfoListener", Activity::class.java, consumerInterface)
        method.invoke(obj, activity, proxy)
        // The subscription keeps the exact proxy that was added, so a later removal passes the
        // same listener object to removeWindowLayoutInfoListener.
        return ConsumerSubscription(obj.javaClass.getMethod("removeWindowLayoutInfoListener", consumerInterface), obj, proxy)
    }

    @Throws(ClassNotFoundException::class)
    fun loadConsumerClass(): Class<*> {
        // Resolves the interface by name through the held loader and throws ClassNotFoundException
        // if that loader cannot see it.
        return (value as ClassLoader).loadClass("java.util.function.Consumer")
    }

    /**
     * _type is 0 on both branches; only the payload depends on the API level, with Api30Impl
     * chosen on SDK 30 and above and LegacyImpl otherwise.
     */
    constructor() {
        if (Build.VERSION.SDK_INT >= 30) {
            _type = 0
            value = Api30Impl()
        } else {
            _type = 0
            value = LegacyImpl()
        }
    }

    constructor(value: Any?, _type: Int) {
        this._type = _type
        this.value = value
    }

    /**
     * Chooses the payload from the code. 6 gives Api26Variant on SDK 26+ and PreApi26Variant(6, 0)
     * below that. 10, 24 and 27 give null. Every other code, for example 5, gives a StateHolder
     * starting at InitialState.DEFAULT, which getState and updateState require.
     */
    constructor(i: Int)
        :
        this(
            _type = i,
            value =
                when (i) {
                    6 -> if (Build.VERSION.SDK_INT >= 26) Api26Variant() else PreApi26Variant(6, 0)
                    10, 24, 27 -> null
                    else -> StateHolder(InitialState.DEFAULT)
                }
        )

    constructor(classLoader: ClassLoader) {
        _type = 9
        value = classLoader
    }

    constructor(fileStore: FileStore) {
        _type = 25
        // Fixes the settings cache file inside the store's root directory; readCachedSettings
        // later reads this File.
        value = File(fileStore.rootDir, "com.crashlytics.settings.json")
    }

    constructor(source: SettingsSource) {
        _type = 11
        value = source
        Utils.checkNotNull(source)
    }

    constructor(initial: Boolean) {
        _type = 3
        value = AtomicBoolean(initial)
    }

    /**
     * Branches on _type: 18 wraps a reCAPTCHA call, 16 applies a pending credential, 17 returns a
     * continue URI, and every other code, including 0, is treated as a TOTP enrollment response
     * that needs a FirebaseAuth payload.
     */
    override fun then(task: Task<Any?>): Any? {
        when (_type) {
            18 -> {
                val recaptchaCall = this.value as RecaptchaCall
                // A failed token fetch is logged, and the call still runs with the placeholder
                // token "NO_RECAPTCHA" instead of failing the chain.
                if (!task.isSuccessful) {
                    val exception = task.exception
                    Utils.checkNotNull(exception)
                    Log.e(
                        "RecaptchaCallWrapper",
                        "Failed to get Recaptcha token, error - " + exception!!.message + "\n\n Failing open with a fake token.",
                    )
                    return recaptchaCall.callWithToken("NO_RECAPTCHA")
                }
                return recaptchaCall.callWithToken(task.result as String?)
            }
            16 -> {
                val pendingLink = this.value as PendingLink
                // The sign-in task is reshaped only when the pending link holds a credential;
                // otherwise the original task is returned untouched.
                return if (pendingLink.credential != null) {
                    if (task.isSuccessful) {
                        val outcome = task.result as SignInOutcome
                        val user = outcome.user
                        val credential = pendingLink.credential
                        val additionalInfo = outcome.additionalInfo
                        // On success the outcome is rebuilt with the same user and additional info
                        // but with the pending credential in place of the original.
                        Tasks.forResult(SignInOutcome(user, additionalInfo, credential))
                    } else {
                        val exception = task.exception
                        // On failure the credential is attached only to a CredentialException so
                        // the caller can reuse it; any other exception passes through unchanged in
                        // a failed task.
                        if (exception is CredentialException) {
                            exception.credential = pendingLink.credential
                        }
                        Tasks.forException<Any>(exception!!)
                    }
                } else {
                    task
                }
            }
            17 -> {
                // Initialize a new Builder from the continue URI passed in
                val continueUri = value as Uri
                val uriBuilder = continueUri.buildUpon()
                // A token that arrives is added to the continue URI as its appCheckToken parameter.
                if (task.isSuccessful) {
                    return uriBuilder.appendQueryParameter("appCheckToken", task.result as String?).build()
                }
                // When the token task fails, the error is logged and the continue URI is returned
                // unchanged, since nothing was added to the builder.
                Log.e("GenericIdpActivity", "Unexpected error getting App Check token: " + task.exception!!.message)
                return uriBuilder.build()
            }
            else -> {
                // Upstream failures are passed on as a failed task, not thrown.
                if (!task.isSuccessful) {
                    val exception = task.exception
                    Utils.checkNotNull(exception)
                    return Tasks.forException<Any>(exception!!)
                }
                val response = task.result as zzahs?
                if (response !is zzahy) {
                    throw IllegalArgumentException(
                        StringConcat.join(
                            "Response should be an instance of StartTotpMfaEnrollmentResponse but was ",
                            response!!.javaClass.name,
                            ".",
                        ),
                    )
                } else {
                    // The enrollment key, secret key and session info must be non-empty; the
                    // hashing algorithm, code length and interval are passed on unchecked.
                    val enrollmentKey = response.zzf()
                    Utils.checkNotEmpty(enrollmentKey)
                    val secretKey = response.zze()
                    Utils.checkNotEmpty(secretKey)
                    val hashingAlgorithm = response.zzc()
                    val codeLength = response.zzb()
                    val codeIntervalSeconds = response.zzd()
                    val sessionInfo = response.zza()
                    Utils.checkNotEmpty(sessionInfo)

                    // This branch needs value to be the FirebaseAuth instance, which the resulting
                    // secret keeps.
                    val auth = value as FirebaseAuth
                    return Tasks.forResult(
                        TotpEnrollmentSecret(
                            enrollmentKey,
                            secretKey,
                            hashingAlgorithm,
                            codeLength,
                            codeIntervalSeconds,
                            sessionInfo,
                            auth,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Turns any successful upstream result into a task that has already succeeded with true.
     */
    override fun then(result: Any?): Task<Boolean> {
        // Result is ignored
        return Tasks.forResult(true)
    }

    companion object {
        @JvmStatic
        fun forStatusString(s: String?): ProfileHelper {
            // Only a string of exactly one character goes through StatusCodes.fromChar. Null, ""
            // or "ab" all give StatusValue.UNINITIALIZED.
            val status =
                if (!TextUtils.isEmpty(s) && s!!.length <= 1) StatusCodes.fromChar(s[0]) else StatusValue.UNINITIALIZED
            // The status instance is stored under code 13.
            return ProfileHelper(status, 13)
        }
    }

    /**
     * Set once by a constructor; then() reads it to pick its branch.
     */
    @JvmField
    val _type: Int

    /**
     * The payload that each interface method casts to its own expected type.
     */
    @JvmField
    var value: Any?

    override fun onResponse(appId: String, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        // Forwards the upload response to the held handler with all arguments unchanged.
        val handler = value as UploadHandler
        handler.handleResponse(appId, status, error, body, headers)
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResult(code: Int, data: Any?) {
        // Reports the result to the shared diagnostics logger first, then stores the code on the
        // held receiver.
        ProfileInstallation.LOG_DIAGNOSTICS.onResult(code, data)
        val profileInstallReceiver = value as ProfileInstallReceiver
        profileInstallReceiver.resultCode = code
    }

    override fun onEvent(bundle: Bundle?) {
        val connector = value as EventConnector
        // Forwards the bundle as an event with the fixed origin "clx" and the name "_ae".
        connector.logEvent("clx", "_ae", bundle)
    }

    // Only checks the held controller; the event itself is not used
    override fun onChanged(event: ChangeEvent) {
        value as StateController
    }

    /**
     * The level is shifted by one before matching. Level 1 maps to debug, 2 to the error family, 4
     * to info, 5 to the warning family, and any other level, including 3, maps to verbose.
     */
    override fun zza(level: Int, message: String, list: List<*>, fromService: Boolean, internal: Boolean) {
        val runtime = (value as RuntimeComponent).runtime as MeasurementRuntime
        val logger = runtime.logger
        // The logger must pass the runtime's initialization check before any channel is used.
        MeasurementRuntime.checkInitialized(logger)
        val channel: LogChannel =
            when (level - 1) {
                0 -> logger.debug
                // Within a family, fromService wins over internal. For example, level 2 with
                // fromService false and internal true uses internalError.
                1 -> if (fromService) logger.serviceError else if (!internal) logger.error else logger.internalError
                3 -> logger.info
                4 -> if (fromService) logger.serviceWarning else if (!internal) logger.warning else logger.internalWarning
                else -> logger.verbose
            }
        // At most three arguments are passed on. A single argument goes before the message, two or
        // three follow it, and an empty list or more than three sends the message alone.
        when (list.size) {
            1 -> channel.log(list[0], message)
            2 -> channel.log(message, list[0], list[1])
            3 -> channel.log(message, list[0], list[1], list[2])
            else -> channel.log(message)
        }
    }

    /**
     * Returns the parsed cache file, or null when the file is missing or when reading or JSON
     * parsing throws. Each failure is logged, and the stream is closed in finally on every path.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }

        var fileInputStream: FileInputStream? = null
        return try {
            val settingsFile = value as File
            if (settingsFile.exists()) {
                fileInputStream = FileInputStream(settingsFile)
                JSONObject(
                    Utils.streamToString(fileInputStream),
                )
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                null
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            null
        } finally {
            Utils.closeOrLog(
                fileInputStream,
                "Error while closing settings cache file.",
            )
        }
    }
    /**
     * An IOException from encoding is swallowed, so the result is whatever reached the writer
     * before the failure.
     */
    fun serializeToString(value: Any?): String {
        val stringWriter = StringWriter()
        try {
            writeTo(value, stringWriter)
        } catch (e: IOException) {
            // ignore
        }

        return stringWriter.toString()
    }

    @Throws(IOException::class)
    fun writeTo(
        value: Any?,
        writer: Writer,
    ) {
        // Needs value to be an EncoderConfig; a new context is built for each call from its
        // encoders and null-handling flag.
        val config = this.value as EncoderConfig
        val context =
            JsonEncoderContext(
                writer,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues,
            )
        // The context is closed before the underlying JSON writer is flushed, so buffered output
        // reaches the caller's writer.
        context.encode(value)
        context.close()
        context.jsonWriter.flush()
    }

    /**
     * Needs value to be a ControllerHost and asks its current controller to update.
     */
    fun refresh() {
        val host = value as ControllerHost
        host.controller.update()
    }

    /**
     * A special method to fetch the current state
     */
    fun getState(): SyncState? {
        // Reads the holder's atomic field directly, so the result is a snapshot that may be stale
        // by the time it is used.
        val holder = value as StateHolder

        val currentValue =
            StateHolder.stateUpdater.get(
                holder,
            )
        // The holder stores a sentinel in place of null
        return if (currentValue === Sentinels.NULL) {
            null
        } else {
            currentValue as SyncState?
        }
    }

    /**
     * Updates the current state
     */
    fun updateState(newState: SyncState) {
        // A compare-and-set loop: it reads the current state, works out a replacement, and retries
        // if another thread changed the holder in between.
        val holder = value as StateHolder
        var expected: Any?
        var replacement: Any?
        do {
            val emptyValue = Sentinels.NULL
            replacement = emptyValue
            expected =
                StateHolder.stateUpdater.get(
                    holder,
                )
            // The empty sentinel is read as null before the state rules below are applied.
            if (expected === emptyValue) {
                expected = null
            }
            var next = expected as SyncState?
            if (next !is ReplaceableState && next != InitialState.DEFAULT) {
                if (next !is LeveledState) {
                    if (next !is FinalState) {
                        throw BranchException(0)
                    }
                } else if (newState.level > next.level) {
                    next = newState
                }
            } else {
                next = newState
            }
            // Null is stored as the sentinel
            if (expected == null) {
                // The expected value goes back to the sentinel so the compare matches what the
                // holder actually stores.
                expected = emptyValue
            }
            if (next != null) {
                replacement = next
            }
        } while (!holder.compareAndSet(expected, replacement))
    }
}
