package com.google.firebase.h;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

//工厂：用容器中的 LibraryVersion 集合创建 DefaultUserAgentPublisher
final class DefaultUserAgentPublisherFactory implements ComponentFactory {
    /**
     * Stateless, so one shared instance serves every container.
     */
    private static final DefaultUserAgentPublisherFactory INSTANCE = new DefaultUserAgentPublisherFactory();

    /**
     * Private, so getInstance is the only way to obtain the factory.
     */
    private DefaultUserAgentPublisherFactory() {
    }

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create(ComponentContainer container) { //重写ComponentFactory.create()
        // Combines the versions provided by the container with the process-wide registry from
        // GlobalLibraryVersionRegistrar.getInstance().
        return new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
    }
}
