package b4;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;

/** reCAPTCHA token source of a FirebaseAuth: c caches each tenant's config version fetched from b. */
public class a0_2 {
    public final Context a;
    public final FirebaseAuth b;
    public final HashMap<String, Integer> c = new HashMap<>();

    public a0_2(Context app, FirebaseAuth auth) {
        this.a = app;
        this.b = auth;
    }

    /**
     * A token for action: the config is fetched on first use or when forceRefresh; the token is
     * "package/tenant/action/version".
     */
    public synchronized Task<String> e(String tenantId, Boolean forceRefresh, RecaptchaAction action) {
        String tenant = String.valueOf(tenantId);
        if (forceRefresh || !c.containsKey(tenant)) {
            c.put(tenant, b.n);
        }
        return Tasks.forResult(a.getPackageName() + "/" + tenant + "/" + action + "/" + c.get(tenant));
    }
}
