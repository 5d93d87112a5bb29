/*
 * Interface declaring no methods; implementing it requires no code.
 */
package com.allenliu.versionchecklib.listener;

public interface VersionListener {
}
