// Stand-in for Skeleton's screen interface (library not served).
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void hide();
}
