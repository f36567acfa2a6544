/*
 * Checks that the published user agent joins versions provided by the component container with
 * versions registered in the global registrar, and that a set already read from the registrar
 * keeps its contents after a later registration.
 */
package com.google.firebase.h;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.platforminfo.UserAgentPublisher;

import org.junit.Test;

import java.util.Collections;
import java.util.Set;

import static org.junit.Assert.assertEquals;

public class UserAgentTest {

    @Test
    public void publishedUserAgentListsContainerAndRegisteredVersions() {
        GlobalLibraryVersionRegistrar.getInstance().registerVersion("fire-games", "1.2.3");
        // Runnable::run as the executor runs component work on the calling thread, and no
        // registrars are passed.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                DefaultUserAgentPublisher.component(), Component.intoSet(LibraryVersion.create("fire-core", "16.0.0"), LibraryVersion.class));
        assertEquals("fire-core/16.0.0 fire-games/1.2.3", runtime.get(UserAgentPublisher.class).getUserAgent());
        // what a reader holds stays as read while another library registers
        Set<LibraryVersion> read = GlobalLibraryVersionRegistrar.getInstance().getRegisteredVersions();
        GlobalLibraryVersionRegistrar.getInstance().registerVersion("fire-auth", "2.0.0");
        // Size 1 means the set holds only fire-games: fire-core came from the container, and
        // fire-auth was registered after the read.
        assertEquals(1, read.size());
    }
}
