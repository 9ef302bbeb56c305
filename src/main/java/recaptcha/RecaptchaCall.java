package recaptcha;

import com.google.android.gms.tasks.Task;

/** A call that needs a reCAPTCHA token; its task is the call's result. */
public interface RecaptchaCall {
    Task<?> callWithToken(String token);
}
