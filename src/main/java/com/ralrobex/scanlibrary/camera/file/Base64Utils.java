package com.ralrobex.scanlibrary.camera.file;

import android.util.Base64;

/* Base64 of the photo bytes, on one line, as the recognition services take it. */
public final class Base64Utils {
    /**
     * NO_WRAP gives one line with no breaks. For example, 3 bytes become 4 characters.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
