/*
 * Holds one immutable key/value pair, fixed in the constructor and carried along when its holder
 * is Java-serialized.
 */
package ch.quadevel.android.models.form;

import java.io.Serializable;

/**
 * One form field's key and entered value.
 */
public class FormData implements Serializable {

    private final String key;
    private final String value;

    public FormData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
