// Stand-in for NoHttp's download queue (library not served): the callers only hold it.
package com.yanzhenjie.nohttp.download;

public class DownloadQueue {
}
