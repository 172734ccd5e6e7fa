/*
 * Stand-in for the Pangle ad SDK's express ad, which can't be had here; the ad stand-in
 * never hands one out.
 */
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {

    void destroy();
}
