// Stand-in for RxPermissions (not served / can't run here): every permission asked for counts as granted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;

import io.reactivex.Observable;

public class RxPermissions {
    public RxPermissions(Activity activity) { }

    public Observable<Boolean> request(String... permissions) { return Observable.just(true); }

    public Observable<Permission> requestEach(String... permissions) {
        Permission[] each = new Permission[permissions.length];
        for (int i = 0; i < each.length; i++) each[i] = new Permission(permissions[i], true);
        return Observable.fromArray(each);
    }
}
