/*
 * Declares one callback, sendToUnity, that passes a single command string.
 */
package com.dradavia.nbgla.huawei;

public interface ExActivityListener {
    void sendToUnity(String cmd);
}
