// Stand-in for RxPermissions (not served / can't run here): the answer for one permission.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = false;
    }
}
