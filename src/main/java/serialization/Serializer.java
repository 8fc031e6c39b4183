/*
 * Two-way conversion contract between objects and Writer/Reader streams, described by a
 * Descriptor.
 */
package serialization;

import encoding.Reader;

import encoding.Writer;

import descriptors.Descriptor;

public interface Serializer {
    Object deserialize(Reader reader);

    Descriptor getDescriptor();

    void serialize(Writer writer, Object obj);
}
