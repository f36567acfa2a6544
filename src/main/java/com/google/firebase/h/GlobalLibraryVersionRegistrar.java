package com.google.firebase.h;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps track of the library versions registered in the current app.
 */
public class GlobalLibraryVersionRegistrar {
    /**
     * volatile lets the double-checked lock in getInstance() publish a fully constructed instance.
     */
    private static volatile GlobalLibraryVersionRegistrar instance;
    /**
     * Guarded by its own monitor. Every read and write below synchronizes on this set.
     */
    private final Set<LibraryVersion> versions = new HashSet<>();

    GlobalLibraryVersionRegistrar() {
    }
    //获取instance类
    public static GlobalLibraryVersionRegistrar getInstance() {
        // The volatile field is read once into a local, so once the instance exists a call takes
        // no lock.
        GlobalLibraryVersionRegistrar localInstance = instance;
        if(localInstance == null) {
            synchronized(GlobalLibraryVersionRegistrar.class) {
                // Read again under the lock, because another thread may have created the instance
                // after the first check.
                localInstance = instance;
                if(localInstance == null) {
                    localInstance = new GlobalLibraryVersionRegistrar();
                    instance = localInstance;
                }
            }
        }

        return localInstance;
    }

    Set<LibraryVersion> getRegisteredVersions() {
        synchronized(this.versions) {
            // A read-only copy, so a caller iterates it outside the lock while others register.
            return Collections.unmodifiableSet(new HashSet<>(this.versions));
        }
    }

    public void registerVersion(String libraryName, String version) { //注册库版本
        synchronized(this.versions) {
            // Equality uses both name and version, so registering the same pair twice keeps one
            // entry.
            this.versions.add(LibraryVersion.create(libraryName, version));
        }
    }
}
