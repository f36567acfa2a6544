package com.google.firebase.h;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps track of the library versions registered in the current app.
 */
public class d {
    /**
     * volatile lets the double-checked lock in b() publish a fully constructed instance.
     */
    private static volatile d b;
    private final Set<LibraryVersion> a = new HashSet<>();

    d() {
    }
    //获取instance类
    public static d b() {
        d localInstance = b;
        if(localInstance == null) {
            synchronized(d.class) {
                localInstance = b;
                if(localInstance == null) {
                    localInstance = new d();
                    b = localInstance;
                }
            }
        }

        return localInstance;
    }

    Set<LibraryVersion> a() {
        synchronized(this.a) {
            // A read-only copy, so a caller iterates it outside the lock while others register.
            return Collections.unmodifiableSet(new HashSet<>(this.a));
        }
    }

    public void a(String libraryName, String version) { //注册库版本
        synchronized(this.a) {
            // Equality uses both name and version, so registering the same pair twice keeps one
            // entry.
            this.a.add(LibraryVersion.a(libraryName, version));
        }
    }
}
