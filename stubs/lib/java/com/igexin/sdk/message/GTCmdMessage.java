// Stand-in for Getui's command message (SDK not served).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
