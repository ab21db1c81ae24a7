// Stand-in for Huawei HMS's API error (SDK not served).
package com.huawei.hms.common;

public class ApiException extends Exception {
}
