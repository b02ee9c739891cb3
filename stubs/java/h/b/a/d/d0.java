// AndroidUtilCode (com.blankj utilcodex, served) under the obfuscated name the app's code calls it by:
// only the members called, each handing on to the served library.
package h.b.a.d;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

/** PermissionUtils: a request for a permission group, with its rationale and its answer. */
public final class d0 {
    /** OnRationaleListener: asked before requesting again what was refused. */
    public interface a {
        void a(Activity activity, b shouldRequest);
    }

    /** OnRationaleListener.ShouldRequest */
    public interface b {
        void a(boolean again);
    }

    /** SingleCallback */
    public interface c {
        void a(boolean allGranted, List<String> granted, List<String> deniedForever, List<String> denied);
    }

    private final PermissionUtils utils;

    private d0(PermissionUtils utils) {
        this.utils = utils;
    }

    /** PermissionUtils.permission */
    public static d0 B(String... permissions) {
        return new d0(PermissionUtils.permission(permissions));
    }

    /** rationale */
    public d0 D(a listener) {
        utils.rationale((activity, shouldRequest) -> listener.a(activity, shouldRequest::again));
        return this;
    }

    /** callback */
    public d0 q(c callback) {
        utils.callback((PermissionUtils.SingleCallback) callback::a);
        return this;
    }

    /** request */
    public void E() {
        utils.request();
    }
}
