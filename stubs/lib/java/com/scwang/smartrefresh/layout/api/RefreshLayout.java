// Stand-in for SmartRefreshLayout 1.0.x's layout interface (1.x not served); callers only receive it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
