/*
 * Converts in-app message options, a list of message category enums, to and from the GameMaker
 * wire buffer.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.enums.GooglePlayBillingInAppMessageCategory;
import co.uk.milato.gunboatgod.records.GooglePlayBillingInAppMessageOptions;

import java.nio.ByteBuffer;
import java.util.List;

/** Codec for {@link GooglePlayBillingInAppMessageOptions}. */
public final class GooglePlayBillingInAppMessageOptionsCodec {
  private GooglePlayBillingInAppMessageOptionsCodec() {}

  /** Reads an instance from the GameMaker wire buffer. */
  public static GooglePlayBillingInAppMessageOptions read(ByteBuffer buffer) {
    // GMExtWire.readList drives the loop and calls the lambda once per element. Each call reads
    // one i32 and maps it back to a category through from.
    List<GooglePlayBillingInAppMessageCategory> categories =
        GMExtWire.readList(
            buffer,
            item -> {
              return GooglePlayBillingInAppMessageCategory.from(GMExtWire.readI32(item));
            });
    return new GooglePlayBillingInAppMessageOptions(categories);
  }

  /** Writes an instance for GameMaker. */
  public static void write(ByteBuffer buffer, GooglePlayBillingInAppMessageOptions instance) {
    // Each category is written as its value() integer, the same code that the read lambda converts
    // back.
    GMExtWire.writeList(
        buffer,
        instance.categories(),
        (item, value) -> {
          GMExtWire.writeI32(item, value.value());
        });
  }
}
