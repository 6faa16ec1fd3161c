/*
 * Declares how an object encoder writes fields: a generic add for any nullable object plus
 * variants for double, long, int and boolean, each keyed by a c_2 descriptor.
 */
package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import app.encoding.c_2;

public interface ObjectEncoderContext {
   /**
    * Each method returns a context, so field additions can be chained.
    */
   @NonNull
   ObjectEncoderContext add(@NonNull c_2 fieldDescriptor, @Nullable Object value) throws IOException;

   @NonNull
   ObjectEncoderContext addDouble(@NonNull c_2 fieldDescriptor, double value) throws IOException;

   @NonNull
   ObjectEncoderContext addLong(@NonNull c_2 fieldDescriptor, long value) throws IOException;

   @NonNull
   ObjectEncoderContext addInt(@NonNull c_2 fieldDescriptor, int value) throws IOException;

   @NonNull
   ObjectEncoderContext addBoolean(@NonNull c_2 fieldDescriptor, boolean value) throws IOException;
}
