/*
 * Converts discount display info, an optional percentage and an optional nested discount amount,
 * to and from the GameMaker wire buffer. Each field is a presence flag followed, when true, by its
 * payload: an i32 for the percentage, or the three fields that
 * GooglePlayBillingDiscountAmountCodec writes for the amount. Because read and write visit the
 * fields in the same order, the nested codec's layout becomes part of this one.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.records.GooglePlayBillingDiscountAmount;
import co.uk.milato.gunboatgod.records.GooglePlayBillingDiscountDisplayInfo;

import java.nio.ByteBuffer;
import java.util.Optional;

/** Codec for {@link GooglePlayBillingDiscountDisplayInfo}. */
public final class GooglePlayBillingDiscountDisplayInfoCodec {
  private GooglePlayBillingDiscountDisplayInfoCodec() {}

  /** Reads an instance from the GameMaker wire buffer. */
  public static GooglePlayBillingDiscountDisplayInfo read(ByteBuffer buffer) {
    Optional<Integer> percentageDiscount = Optional.empty();
    if (GMExtWire.readBool(buffer)) {
      percentageDiscount = Optional.of(GMExtWire.readI32(buffer));
    }
    Optional<GooglePlayBillingDiscountAmount> discountAmount = Optional.empty();
    // For example, flags false then true read no percentage and then hand the buffer to the nested
    // codec, which consumes a string, a double and a string.
    if (GMExtWire.readBool(buffer)) {
      discountAmount = Optional.of(GooglePlayBillingDiscountAmountCodec.read(buffer));
    }
    return new GooglePlayBillingDiscountDisplayInfo(percentageDiscount, discountAmount);
  }

  /** Writes an instance for GameMaker. */
  public static void write(ByteBuffer buffer, GooglePlayBillingDiscountDisplayInfo instance) {
    boolean present =
        instance.percentage_discount() != null && instance.percentage_discount().isPresent();
    GMExtWire.writeBool(buffer, present);
    if (instance.percentage_discount() != null && instance.percentage_discount().isPresent()) {
      GMExtWire.writeI32(buffer, instance.percentage_discount().get());
    }
    present = instance.discount_amount() != null && instance.discount_amount().isPresent();
    GMExtWire.writeBool(buffer, present);
    if (instance.discount_amount() != null && instance.discount_amount().isPresent()) {
      GooglePlayBillingDiscountAmountCodec.write(buffer, instance.discount_amount().get());
    }
  }
}
