package com.google.firebase.h;

import com.google.firebase.components.h;

//工厂：用容器中的 LibraryVersion 集合创建 b_2
final class c implements h {
    private static final c a = new c();

    private c() {
    }

    public static h a() {
        return a;
    }

    @Override
    public Object a(com.google.firebase.components.f container) { //重写h.a()
        // Combines the versions provided by the container with the process-wide registry from
        // d.b().
        return new b_2(container.b(LibraryVersion.class), d.b());
    }
}
