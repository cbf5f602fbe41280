// A stand-in for the second ad SDK's AdError type, not the real SDK (only named, never made).
package com.qq.e.comm.util;

public class AdError {
}
