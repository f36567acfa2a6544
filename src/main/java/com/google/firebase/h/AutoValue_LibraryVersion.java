/*
 * Immutable value pairing a library name with a version string, equal to any LibraryVersion that
 * has the same two strings.
 */
package com.google.firebase.h;

import javax.annotation.Nonnull;

final class AutoValue_LibraryVersion extends LibraryVersion {
    private final String libraryName;
    private final String version;

    AutoValue_LibraryVersion(String primaryName, String version) {
        // Both values must be non-null; the name is checked first, so when both are null the
        // message names libraryName.
        if (primaryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = primaryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    @Nonnull
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    @Nonnull
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else {
            if (object instanceof LibraryVersion) {
                LibraryVersion secondaryName = (LibraryVersion) object;
                return this.libraryName.equals(secondaryName.getLibraryName()) && this.version.equals(secondaryName.getVersion());
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field's hash, so the field order
        // matters; for example, starting at 1, the first multiply gives 1000003 before the name's
        // hash is mixed in.
        int h = 1;
        h *= 1000003;
        h ^= this.libraryName.hashCode();
        h *= 1000003;
        h ^= this.version.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
