/*
 * Converts an in-app message result to and from the GameMaker wire buffer as a 32-bit response
 * code followed by an optional purchase token. The code is always present. The token is a presence
 * flag and then, only when the flag is true, its string.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.enums.GooglePlayBillingInAppMessageResponseCode;
import co.uk.milato.gunboatgod.records.GooglePlayBillingInAppMessageResult;

import java.nio.ByteBuffer;
import java.util.Optional;

/** Codec for {@link GooglePlayBillingInAppMessageResult}. */
public final class GooglePlayBillingInAppMessageResultCodec {
  private GooglePlayBillingInAppMessageResultCodec() {}

  /** Reads an instance from the GameMaker wire buffer. */
  public static GooglePlayBillingInAppMessageResult read(ByteBuffer buffer) {
    GooglePlayBillingInAppMessageResponseCode responseCode =
        GooglePlayBillingInAppMessageResponseCode.from(GMExtWire.readI32(buffer));
    // When the flag is false nothing further is read, so the token stays Optional.empty().
    Optional<String> purchaseToken = Optional.empty();
    if (GMExtWire.readBool(buffer)) {
      purchaseToken = Optional.of(GMExtWire.readString(buffer));
    }
    return new GooglePlayBillingInAppMessageResult(responseCode, purchaseToken);
  }

  /** Writes an instance for GameMaker. */
  public static void write(ByteBuffer buffer, GooglePlayBillingInAppMessageResult instance) {
    GMExtWire.writeI32(buffer, instance.response_code().value());
    // A null token Optional is written as absent, as a lone false flag.
    boolean present =
        instance.purchase_token() != null && instance.purchase_token().isPresent();
    GMExtWire.writeBool(buffer, present);
    if (instance.purchase_token() != null && instance.purchase_token().isPresent()) {
      GMExtWire.writeString(buffer, instance.purchase_token().get());
    }
  }
}
