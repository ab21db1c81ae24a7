// Stand-in for SmartRefreshLayout 1.0.x's footer interface (1.x not served): told when no more data is left.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
    boolean setLoadmoreFinished(boolean finished);
}
