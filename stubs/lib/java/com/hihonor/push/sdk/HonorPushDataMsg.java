// Stand-in for Honor push's HonorPushDataMsg (SDK not served); messages only come from Honor's servers.
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
}
