// Stand-in for the HiPermission library: asks Android for the permissions not yet granted and reports
// each one (onGuarantee / onDeny), then onFinish when all are granted or onClose when any was refused.
package me.weyye.hipermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {
    private static final int REQUEST_CODE = 0x4850;
    private final Context context;
    private List<PermissionItem> items = new ArrayList<>();

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission permissions(List<PermissionItem> items) {
        if (items != null) this.items = items;
        return this;
    }

    /**
     * Unlike HiPermission, which first shows its own dialog describing the permissions, this stub
     * asks Android for the missing ones at once with no dialog.
     */
    public void checkMutiPermission(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (PermissionItem item : items) {
            if (ContextCompat.checkSelfPermission(context, item.Permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(item.Permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onFinish();
            return;
        }
        String[] perms = missing.toArray(new String[0]);
        if (context instanceof FragmentActivity) {
            RequestFragment f = new RequestFragment();
            f.perms = perms;
            f.callback = callback;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(f, "hipermission").commitAllowingStateLoss();
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, perms, REQUEST_CODE);
        }
    }

    /** Headless fragment that receives the answer of the permission request. */
    public static class RequestFragment extends Fragment {
        String[] perms;
        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (perms == null) {
                remove();
                return;
            }
            requestPermissions(perms, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            boolean all = grantResults.length > 0;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                all &= granted;
                if (callback == null) continue;
                if (granted) callback.onGuarantee(permissions[i], i);
                else callback.onDeny(permissions[i], i);
            }
            if (callback != null) {
                if (all) callback.onFinish();
                else callback.onClose();
            }
            remove();
        }

        private void remove() {
            if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
