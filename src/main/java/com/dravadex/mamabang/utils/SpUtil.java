/*
 * Java-serializes the object to bytes and stores them as base64 text under the key in one private
 * preferences file, and getObject decodes the text and deserializes it again. Writing and reading
 * a key must use the same file name.
 */
package com.dravadex.mamabang.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps a Serializable object in SharedPreferences, as base64 of its serialized form.
 */
public class SpUtil {
    private static final String NAME = "MamaBang.Objects";

    public static void putObject(Context context, String key, Object object) {
        String value = null;
        if (object != null) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject((Serializable) object);
                out.close();
                // NO_WRAP leaves line breaks out of the stored text.
                value = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // When the object is null, or serializing it throws, value stays null, and putString with
        // null removes the key, so a later getObject returns null.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static Object getObject(Context context, String key) {
        String value = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
