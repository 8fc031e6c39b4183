package ch.quadevel.android.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps Java-serialized objects as files named by their key in the app's files directory (the
 * current version migrates the old favourites from here). A missing or unreadable file loads as
 * null; saving null deletes the file.
 */
public class ObjectStorage {

    public static Object load(Context context, String key) {
        File file = new File(context.getFilesDir(), key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean save(Context context, String key, Object object) {
        File file = new File(context.getFilesDir(), key);
        if (object == null) {
            return !file.exists() || file.delete();
        }
        if (!(object instanceof Serializable)) {
            return false;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return false;
        }
    }

    public static Object read(Context context, String key) {
        return load(context, key);
    }

    public static boolean write(Context context, String key, Object object) {
        return save(context, key, object);
    }

    public static Object get(Context context, String key) {
        return load(context, key);
    }

    public static boolean put(Context context, String key, Object object) {
        return save(context, key, object);
    }
}
