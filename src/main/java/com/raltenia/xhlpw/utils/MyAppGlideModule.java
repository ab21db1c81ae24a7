package com.raltenia.xhlpw.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/** Makes Glide's processor generate {@code GlideApp}. */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
