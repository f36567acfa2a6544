/*
 * Joins library versions into a user-agent string of space-separated "name/version" pairs. The
 * constructor formats the container's set once and keeps the result. Each call to getUserAgent
 * appends the registrar's current set to that stored text. component() describes the publisher to
 * the component system: it depends on a set of LibraryVersion and is built by the shared factory
 * instance.
 */
package com.google.firebase.h;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

/**
 * Builds a user agent string from the library versions.
 */
public class DefaultUserAgentPublisher implements UserAgentPublisher { //重写getUserAgent（）
    /**
     * Formatted once in the constructor, so later changes to the container's set are not
     * reflected.
     */
    private final String containerUserAgent;
    private final GlobalLibraryVersionRegistrar registrar;

    DefaultUserAgentPublisher(Set<LibraryVersion> versions, GlobalLibraryVersionRegistrar registry) {
        this.containerUserAgent = toUserAgent(versions);
        this.registrar = registry;
    }

    /**
     * Example: versions {a 1.0, b 2.0} give "a/1.0 b/2.0", with a space only between pairs. Pair
     * order follows the set's iterator, and an empty set gives an empty string.
     */
    private static String toUserAgent(Set<LibraryVersion> versions) { //集合转字符串
        StringBuilder version = new StringBuilder();
        Iterator iterator = versions.iterator();

        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) iterator.next();
            version.append(libraryVersion.getLibraryName());
            version.append('/');
            version.append(libraryVersion.getVersion());
            if (iterator.hasNext()) {
                version.append(' ');
            }
        }

        return version.toString();
    }

    public static Component<UserAgentPublisher> component() {
        return Component.builder(UserAgentPublisher.class)
                .add(Dependency.setOf(LibraryVersion.class))
                .factory(DefaultUserAgentPublisherFactory.getInstance())
                .build();
    }

    @Override
    public String getUserAgent() { //重写UserAgentPublisher.getUserAgent()
        // When the registry is empty, the container string is returned alone, so no trailing space
        // is added.
        Set userAgent = this.registrar.getRegisteredVersions();
        // The registry is re-read on every call, so versions registered after construction
        // still appear.
        return userAgent.isEmpty() ? this.containerUserAgent : this.containerUserAgent + ' ' + toUserAgent(this.registrar.getRegisteredVersions());
    }
}
