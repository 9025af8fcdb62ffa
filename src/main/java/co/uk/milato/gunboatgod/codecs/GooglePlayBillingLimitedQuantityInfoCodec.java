/*
 * Converts limited-quantity info to and from the GameMaker wire buffer as two required 32-bit
 * integers, maximum quantity then remaining quantity, with no presence flags.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.records.GooglePlayBillingLimitedQuantityInfo;

import java.nio.ByteBuffer;

/** Codec for {@link GooglePlayBillingLimitedQuantityInfo}. */
public final class GooglePlayBillingLimitedQuantityInfoCodec {
  private GooglePlayBillingLimitedQuantityInfoCodec() {}

  /** Reads an instance from the GameMaker wire buffer. */
  public static GooglePlayBillingLimitedQuantityInfo read(ByteBuffer buffer) {
    // The two fields are positional, so read and write must keep maximum before remaining or the
    // values would be swapped on the other side.
    int maximumQuantity = GMExtWire.readI32(buffer);
    int remainingQuantity = GMExtWire.readI32(buffer);
    return new GooglePlayBillingLimitedQuantityInfo(maximumQuantity, remainingQuantity);
  }

  /** Writes an instance for GameMaker. */
  public static void write(ByteBuffer buffer, GooglePlayBillingLimitedQuantityInfo instance) {
    GMExtWire.writeI32(buffer, instance.maximum_quantity());
    GMExtWire.writeI32(buffer, instance.remaining_quantity());
  }
}
