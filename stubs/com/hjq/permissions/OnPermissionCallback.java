// Stand-in for XXPermissions (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions;

import java.util.ArrayList;

public interface OnPermissionCallback {
    void onGranted(ArrayList<String> permissions, boolean all);

    void onDenied(ArrayList<String> permissions);
}
