// Stand-in for QQ sign-in's error (SDK not served).
package com.tencent.tauth;

public class UiError {
    public String errorDetail;
}
