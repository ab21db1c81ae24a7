// Stand-in for Getui's notification message (SDK not served).
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
