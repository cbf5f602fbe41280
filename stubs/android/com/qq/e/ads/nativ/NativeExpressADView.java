// A stand-in for the second ad SDK's NativeExpressADView type, not the real SDK (only named, never made).
package com.qq.e.ads.nativ;

public class NativeExpressADView {
}
