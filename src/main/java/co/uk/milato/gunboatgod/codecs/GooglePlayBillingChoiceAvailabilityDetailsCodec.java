/*
 * Converts choice-availability details to and from the GameMaker wire buffer as two fields: a
 * 32-bit integer code for the choice screen type, then a bool for whether an external link is
 * available.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.enums.GooglePlayBillingChoiceScreenType;
import co.uk.milato.gunboatgod.records.GooglePlayBillingChoiceAvailabilityDetails;

import java.nio.ByteBuffer;

/** Codec for {@link GooglePlayBillingChoiceAvailabilityDetails}. */
public final class GooglePlayBillingChoiceAvailabilityDetailsCodec {
  private GooglePlayBillingChoiceAvailabilityDetailsCodec() {}

  /** Reads an instance from the GameMaker wire buffer. */
  public static GooglePlayBillingChoiceAvailabilityDetails read(ByteBuffer buffer) {
    // The integer is mapped back to the enum through its from method, the counterpart of the
    // value() call used by write.
    GooglePlayBillingChoiceScreenType choiceScreenType =
        GooglePlayBillingChoiceScreenType.from(GMExtWire.readI32(buffer));
    boolean externalLinkAvailable = GMExtWire.readBool(buffer);
    return new GooglePlayBillingChoiceAvailabilityDetails(choiceScreenType, externalLinkAvailable);
  }

  /** Writes an instance for GameMaker. */
  public static void write(ByteBuffer buffer, GooglePlayBillingChoiceAvailabilityDetails instance) {
    GMExtWire.writeI32(buffer, instance.choice_screen_type().value());
    GMExtWire.writeBool(buffer, instance.external_link_available());
  }
}
