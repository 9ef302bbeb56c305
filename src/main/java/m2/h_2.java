package m2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.messaging.MultiTaskHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Method-call delegate of a system channel holder a. Role 1 (kind 13, deferred components): an
 * install request waits in a.tertiary (component name to pending results) and its state can be
 * asked. Role 7 (kind 14, process text): lists the activities that handle ACTION_PROCESS_TEXT
 * through the PackageManager in a.secondary. Other methods are not implemented.
 */
public final class h_2 implements o6.m_2 {
    public final MultiTaskHolder a;
    public final int b;

    public h_2(MultiTaskHolder holder, int role) {
        this.a = holder;
        this.b = role;
    }

    @Override
    public void a(n3.e_2 call, l1.b_2 result) {
        if (this.b == 1) {
            HashMap<String, List<l1.b_2>> pending = (HashMap<String, List<l1.b_2>>) this.a.tertiary;
            if ("installDeferredComponent".equals(call.a)) {
                String name = (String) ((Map<?, ?>) call.b).get("componentName");
                pending.computeIfAbsent(name, k -> new ArrayList<>()).add(result);
            } else if ("getDeferredComponentInstallState".equals(call.a)) {
                String name = (String) ((Map<?, ?>) call.b).get("componentName");
                result.success(pending.containsKey(name) ? "installing" : "unknown");
            } else {
                result.notImplemented();
            }
        } else if ("ProcessText.queryTextActions".equals(call.a)) {
            // Activity class name to its label.
            PackageManager pm = (PackageManager) this.a.secondary;
            Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
            HashMap<String, String> actions = new HashMap<>();
            for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
                actions.put(info.activityInfo.name, info.loadLabel(pm).toString());
            }
            result.success(actions);
        } else {
            result.notImplemented();
        }
    }
}
