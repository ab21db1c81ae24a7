// Stand-in for vivo push's error (SDK not served).
package com.vivo.push.util;

public class VivoPushException extends Exception {
}
