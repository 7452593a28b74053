/*
 * Builds log tags: no parts gives "Tauri", while ("fs", "read") gives "Tauri/fs/read".
 */
package com.pritatro.app;

import android.text.TextUtils;

public final class Logger {
    public static final class Companion {
        public static String buildTag(String... parts) {
            if (parts.length == 0) return "Tauri";
            return "Tauri/" + TextUtils.join("/", parts);
        }
    }
}
