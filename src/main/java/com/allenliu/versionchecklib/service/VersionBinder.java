/*
 * Binder subclass that carries one ServiceConnection; setConnection stores it and returns the
 * binder itself so the call can be chained.
 */
package com.allenliu.versionchecklib.service;

import android.content.ServiceConnection;
import android.os.Binder;

import com.allenliu.versionchecklib.v2.ui.VersionService;

public class VersionBinder extends Binder {
    private ServiceConnection connection;

    public VersionBinder(VersionService versionService) {
    }

    public VersionBinder setConnection(ServiceConnection connection) {
        this.connection = connection;
        return this;
    }

    public ServiceConnection getConnection() {
        return connection;
    }

}
