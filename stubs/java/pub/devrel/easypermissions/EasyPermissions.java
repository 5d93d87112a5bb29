// Stand-in for EasyPermissions (not served / can't run here): every permission counts as granted; a request
// is answered granted on the main looper (onPermissionsGranted, then the @AfterPermissionGranted method);
// system answers passed to onRequestPermissionsResult are dispatched as they are.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EasyPermissions {
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);
        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /**
     * This stub always returns true. The library checks each permission with the system and gives
     * false if any one of them is not granted.
     */
    public static boolean hasPermissions(Context context, String... perms) { return true; }

    /**
     * No system request and no rationale dialog happen here. Every permission in perms is reported
     * granted a moment later on the main looper. The library asks the system first.
     */
    public static void requestPermissions(Activity host, String rationale, int requestCode, String... perms) { grant(host, requestCode, perms); }

    public static void requestPermissions(Fragment host, String rationale, int requestCode, String... perms) { grant(host, requestCode, perms); }

    private static void grant(final Object host, final int requestCode, final String[] perms) {
        final int[] results = new int[perms.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        new Handler(Looper.getMainLooper()).post(() -> onRequestPermissionsResult(requestCode, perms, results, host));
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                if (!denied.isEmpty()) ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
            }
            if (!granted.isEmpty() && denied.isEmpty()) runAnnotatedMethods(receiver, requestCode);
        }
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        for (Class<?> c = receiver.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                AfterPermissionGranted ann = m.getAnnotation(AfterPermissionGranted.class);
                if (ann == null || ann.value() != requestCode) continue;
                try {
                    m.setAccessible(true);
                    m.invoke(receiver);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot run @AfterPermissionGranted method " + m.getName(), e);
                }
            }
        }
    }

    /**
     * This stub always returns false. The library reports whether any permission should show a
     * rationale.
     */
    public static boolean somePermissionDenied(Activity host, String... perms) { return false; }

    public static boolean somePermissionDenied(Fragment host, String... perms) { return false; }

    /**
     * This stub always returns false. The library reports whether any permission was denied with
     * no rationale left to show.
     */
    public static boolean somePermissionPermanentlyDenied(Activity host, List<String> perms) { return false; }

    public static boolean somePermissionPermanentlyDenied(Fragment host, List<String> perms) { return false; }
}
