/*
 * Converts billing-choice info, an optional image URL and an optional loyalty info string, to and
 * from the GameMaker wire buffer. Each field travels as a presence flag followed by the string
 * only when set, image URL first. read and write must keep that order for the GameMaker side to
 * decode it.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.records.GooglePlayBillingChoiceInfo;

import java.nio.ByteBuffer;
import java.util.Optional;

/** Codec for {@link GooglePlayBillingChoiceInfo}. */
public final class GooglePlayBillingChoiceInfoCodec {
  private GooglePlayBillingChoiceInfoCodec() {}

  /** Reads an instance from the GameMaker wire buffer. */
  public static GooglePlayBillingChoiceInfo read(ByteBuffer buffer) {
    Optional<String> billingChoiceImageUrl = Optional.empty();
    if (GMExtWire.readBool(buffer)) {
      billingChoiceImageUrl = Optional.of(GMExtWire.readString(buffer));
    }
    // This point is reached whether or not the URL was present, because an absent URL contributes
    // only its false flag to the buffer.
    Optional<String> loyaltyInfo = Optional.empty();
    if (GMExtWire.readBool(buffer)) {
      loyaltyInfo = Optional.of(GMExtWire.readString(buffer));
    }
    return new GooglePlayBillingChoiceInfo(billingChoiceImageUrl, loyaltyInfo);
  }

  /** Writes an instance for GameMaker. */
  public static void write(ByteBuffer buffer, GooglePlayBillingChoiceInfo instance) {
    boolean present =
        instance.billing_choice_image_url() != null && instance.billing_choice_image_url().isPresent();
    GMExtWire.writeBool(buffer, present);
    if (instance.billing_choice_image_url() != null && instance.billing_choice_image_url().isPresent()) {
      GMExtWire.writeString(buffer, instance.billing_choice_image_url().get());
    }
    // A null Optional and an empty Optional both write a single false flag and no string.
    present = instance.loyalty_info() != null && instance.loyalty_info().isPresent();
    GMExtWire.writeBool(buffer, present);
    if (instance.loyalty_info() != null && instance.loyalty_info().isPresent()) {
      GMExtWire.writeString(buffer, instance.loyalty_info().get());
    }
  }
}
