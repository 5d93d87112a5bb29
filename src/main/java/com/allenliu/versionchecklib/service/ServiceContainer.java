/*
 * Singleton, lazily built through a nested holder class, that exposes one VersionParams through
 * getParams.
 */
package com.allenliu.versionchecklib.service;

public class ServiceContainer {
    private static class Holder {
        static ServiceContainer instance = new ServiceContainer();
    }
    public static ServiceContainer getInstance(){
        return Holder.instance;
    }
    private VersionParams params;
    public VersionParams getParams() {
        return params;
    }


}
