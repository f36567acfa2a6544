package com.google.firebase.h;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;

import java.util.Collections;
import java.util.Set;

import static org.junit.Assert.assertEquals;

public class UserAgentTest {

    @Test
    public void publishedUserAgentListsContainerAndRegisteredVersions() {
        d.b().a("fire-games", "1.2.3");
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                b_2.b(), Component.intoSet(LibraryVersion.a("fire-core", "16.0.0"), LibraryVersion.class));
        assertEquals("fire-core/16.0.0 fire-games/1.2.3", runtime.get(g.class).a());
        // what a reader holds stays as read while another library registers
        Set<LibraryVersion> read = d.b().a();
        d.b().a("fire-auth", "2.0.0");
        assertEquals(1, read.size());
    }
}
