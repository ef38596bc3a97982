/*
 * Callback that is handed the installation id once it is available.
 */
package com.melvodor.lobi.libnakamap.utils;

/**
 * Receives the id of this installation of the SDK.
 */
interface InstallUuidCallback {
    void onGetUUID(String installUuid);
}
