package com.google.firebase.h;

/**
 * Publishes the user agent string built from the registered library versions.
 */
public interface g {
    String a();
}
