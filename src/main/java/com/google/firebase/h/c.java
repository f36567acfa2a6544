package com.google.firebase.h;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

//工厂：用容器中的 LibraryVersion 集合创建 b_2
final class c implements ComponentFactory {
    private static final c a = new c();

    private c() {
    }

    public static ComponentFactory a() {
        return a;
    }

    @Override
    public Object create(ComponentContainer container) { //重写ComponentFactory.create()
        // Combines the versions provided by the container with the process-wide registry from
        // d.b().
        return new b_2(container.setOf(LibraryVersion.class), d.b());
    }
}
