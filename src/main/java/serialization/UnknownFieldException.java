/*
 * Serialization error raised for a field index that is not recognised, or for a message with a
 * wrapped cause.
 */
package serialization;

import com.google.android.gms.internal.measurement.E2_2;

public final class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        super(E2_2.f(index, "An unknown field for index "));
    }

    public UnknownFieldException(String message, Throwable th) {
        super(message, th);
    }
}
