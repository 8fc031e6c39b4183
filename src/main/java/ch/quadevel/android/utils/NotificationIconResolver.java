package ch.quadevel.android.utils;

/**
 * Icon for a warning type id (1..12), or -1 when the type has none.
 */
public class NotificationIconResolver {

    public static int resolve(int typeId) {
        return UtilsKt.warningTypeToIcon(typeId);
    }
}
