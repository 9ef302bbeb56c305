package v;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

/** Runs on a reCAPTCHA token task: signs account in through a with that token. */
public class g_2 implements Continuation<String, Task<String>> {
    public final FirebaseAuth a;
    public final String b;

    public g_2(FirebaseAuth auth, String account) {
        this.a = auth;
        this.b = account;
    }

    @Override
    public Task<String> then(Task<String> token) {
        return token.isSuccessful() ? a.p(b, token.getResult()) : Tasks.<String>forException(token.getException());
    }
}
