// Stand-in for Skeleton's entry point (library not served).
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {
    public static ViewSkeletonScreen bind(View view) {
        return new ViewSkeletonScreen(view);
    }
}
