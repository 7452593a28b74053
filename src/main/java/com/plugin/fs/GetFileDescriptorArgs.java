package com.plugin.fs;

/** getFileDescriptor's arguments: the URI to open and the mode, such as "r" or "rw". */
public final class GetFileDescriptorArgs {
    private String uri;
    private String mode;

    public String getUri() {
        return uri;
    }

    public String getMode() {
        return mode;
    }
}
