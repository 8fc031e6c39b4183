/*
 * Builds four shared converters once, when the class is initialised. Two Converter fields are
 * built from ZeroArgFactory instances and two Codec fields from IntFactory instances, each with
 * its own factory.
 */
package serialization;

import converters.WrappedConverter;

import codecs.WrappedCodec;

import intfactories.IntFactory;

import com.google.android.gms.internal.measurement.N1_2;

import internal.Codec;
import internal.Converter;
import internal.Platform;

import producers.ZeroArgFactory;

import converters.PlainConverter;

public abstract class Converters {
    public static final Converter primaryConverter;
    public static final Converter secondaryConverter;
    public static final Codec tertiaryConverter;
    public static final Codec quaternaryConverter;

    static {
        // The platform flag selects the wrapped implementations over the plain ones
        ZeroArgFactory zeroArgFactory = new ZeroArgFactory(4);
        // The flag is read once into a local variable, so all four fields use the same family of
        // implementations even if the flag changes later.
        boolean booleanSupplier = Platform.isEnabled;
        primaryConverter = booleanSupplier ? new WrappedConverter(zeroArgFactory) : new N1_2(zeroArgFactory);
        ZeroArgFactory zeroArgFactory2 = new ZeroArgFactory(5);
        secondaryConverter = booleanSupplier ? new WrappedConverter(zeroArgFactory2) : new N1_2(zeroArgFactory2);
        // Each field gets a separate factory with a distinct argument, and no factory is shared
        // between fields.
        IntFactory intFactory = new IntFactory(8);
        tertiaryConverter = booleanSupplier ? new WrappedCodec(intFactory) : new PlainConverter(intFactory);
        IntFactory intFactory2 = new IntFactory(9);
        quaternaryConverter = booleanSupplier ? new WrappedCodec(intFactory2) : new PlainConverter(intFactory2);
    }
}
