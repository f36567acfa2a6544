package com.google.firebase.h;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * Builds a user agent string from the library versions.
 */
public class b_2 implements g { //重写a（）
    private final String a;
    private final d b;

    /**
     * The part built from the container's versions is formatted once here. Later changes to that
     * set are not reflected.
     */
    b_2(Set<LibraryVersion> versions, d registry) {
        this.a = a(versions);
        this.b = registry;
    }

    /**
     * Formats each entry as name/version, separated by single spaces with no trailing space. An
     * empty set yields an empty result. Order follows the set's iterator.
     */
    private static String a(Set<LibraryVersion> versions) { //集合转字符串
        StringBuilder version = new StringBuilder();
        Iterator iterator = versions.iterator();

        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) iterator.next();
            version.append(libraryVersion.a());
            version.append('/');
            version.append(libraryVersion.b());
            if (iterator.hasNext()) {
                version.append(' ');
            }
        }

        return version.toString();
    }

    public static Component<g> b() {
        return Component.builder(g.class)
                .add(Dependency.setOf(LibraryVersion.class))
                .factory(c.a())
                .build();
    }

    @Override
    public String a() { //重写g.a()
        Set userAgent = this.b.a();
        // The registry in d is re-read on every call, so versions registered after construction
        // still appear.
        return userAgent.isEmpty() ? this.a : this.a + ' ' + a(this.b.a());
    }
}
