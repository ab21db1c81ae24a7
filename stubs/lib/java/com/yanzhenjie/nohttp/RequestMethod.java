// Stand-in for NoHttp's request method enum (library not served).
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET, POST
}
