package com.google.firebase.h;

import javax.annotation.Nonnull;

/**
 * Contains version information for a particular library.
 */
@com.google.auto.value.AutoValue
abstract class LibraryVersion {
    /**
     * Returns the library name.
     */
    @Nonnull
    public abstract String getLibraryName();

    /**
     * Returns the library version name.
     */
    @Nonnull
    public abstract String getVersion();

    /**
     * 创建对象并初始化成员变量，简化写法
     */
    static LibraryVersion create(String primaryName, String version) {
        // Both values must be non-null; the constructor throws NullPointerException otherwise.
        return new AutoValue_LibraryVersion(primaryName, version);
    }
}
