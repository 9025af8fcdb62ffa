/*
 * Converts a discount amount to and from the GameMaker wire buffer as three fixed fields with no
 * presence flags: the formatted string, the micros value as a 64-bit float, and the currency code
 * string.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.records.GooglePlayBillingDiscountAmount;

import java.nio.ByteBuffer;

/** Codec for {@link GooglePlayBillingDiscountAmount}. */
public final class GooglePlayBillingDiscountAmountCodec {
  private GooglePlayBillingDiscountAmountCodec() {}

  /** Reads an instance from the GameMaker wire buffer. */
  public static GooglePlayBillingDiscountAmount read(ByteBuffer buffer) {
    String formattedDiscountAmount = GMExtWire.readString(buffer);
    // The micros value is carried as a double rather than an integer, so it crosses the wire as a
    // 64-bit float in the slot that write fills between the two strings.
    double discountAmountMicros = GMExtWire.readF64(buffer);
    String discountAmountCurrencyCode =
        GMExtWire.readString(buffer);
    return new GooglePlayBillingDiscountAmount(
        formattedDiscountAmount, discountAmountMicros, discountAmountCurrencyCode);
  }

  /** Writes an instance for GameMaker. */
  public static void write(ByteBuffer buffer, GooglePlayBillingDiscountAmount instance) {
    GMExtWire.writeString(buffer, instance.formatted_discount_amount());
    GMExtWire.writeF64(buffer, instance.discount_amount_micros());
    GMExtWire.writeString(buffer, instance.discount_amount_currency_code());
  }
}
