/*
 * Stand-in for Android_CN_OAID (not served by Maven Central): only what the app calls.
 */
package com.github.gzuliyujiang.oaid;

public interface IGetter {

    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
