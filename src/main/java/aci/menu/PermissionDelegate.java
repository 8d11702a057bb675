/*
 * Keeps the listener for one in-flight permission request and passes the system's result to it,
 * logging both the request and the result. The activity must route its onRequestPermissionsResult
 * calls here. The listener is dropped once it reports the result as handled, and kept when it
 * returns false.
 */
package aci.menu;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.modules.core.PermissionListener;

import java.util.Arrays;

public class PermissionDelegate {
    /**
     * Only one listener is held, so a new request replaces any pending one.
     */
    private PermissionListener mPermissionListener;

    public void requestPermissions(
            Activity activity, String[] permissions, int requestCode, PermissionListener listener) {
        Log.i("MenuSDK", "requestPermissions perms=" + Arrays.asList(permissions) + ", code=" + requestCode);
        mPermissionListener = listener;
        activity.requestPermissions(permissions, requestCode);
    }

    public void onActivityResume() {
    }

    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        Log.i("MenuSDK", "onRequestPermissionsResult perms=" + Arrays.asList(permissions) + ", code=" + requestCode);
        if (mPermissionListener != null &&
                mPermissionListener.onRequestPermissionsResult(
                        requestCode, permissions, grantResults)) {
            mPermissionListener = null;
        }
    }
}
