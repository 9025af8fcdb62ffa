/*
 * Converts billing flow options to and from the GameMaker wire buffer: an optional
 * personalised-offer bool and optional account and profile id strings. Each is sent as a presence
 * flag and then, only when the flag is true, its value, in the fixed order offer, account,
 * profile. read must mirror write exactly. A missing field takes up only one flag, so the payload
 * length varies with which fields are set.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.records.GooglePlayBillingFlowOptions;

import java.nio.ByteBuffer;
import java.util.Optional;

/** Codec for {@link GooglePlayBillingFlowOptions}. */
public final class GooglePlayBillingFlowOptionsCodec {
  private GooglePlayBillingFlowOptionsCodec() {}

  /** Reads an instance from the GameMaker wire buffer. */
  public static GooglePlayBillingFlowOptions read(ByteBuffer buffer) {
    Optional<Boolean> isOfferPersonalized = Optional.empty();
    // Two bools are read when this field is present: the first is the presence flag and the second
    // is the offer value itself. So flags true then false read as Optional.of(false), not as
    // empty.
    if (GMExtWire.readBool(buffer)) {
      isOfferPersonalized = Optional.of(GMExtWire.readBool(buffer));
    }
    Optional<String> obfuscatedAccountId = Optional.empty();
    if (GMExtWire.readBool(buffer)) {
      obfuscatedAccountId = Optional.of(GMExtWire.readString(buffer));
    }
    Optional<String> obfuscatedProfileId = Optional.empty();
    if (GMExtWire.readBool(buffer)) {
      obfuscatedProfileId = Optional.of(GMExtWire.readString(buffer));
    }
    return new GooglePlayBillingFlowOptions(isOfferPersonalized, obfuscatedAccountId, obfuscatedProfileId);
  }

  /** Writes an instance for GameMaker. */
  public static void write(ByteBuffer buffer, GooglePlayBillingFlowOptions instance) {
    // A null Optional counts as absent and writes only a false flag.
    boolean present =
        instance.is_offer_personalized() != null && instance.is_offer_personalized().isPresent();
    GMExtWire.writeBool(buffer, present);
    if (instance.is_offer_personalized() != null && instance.is_offer_personalized().isPresent()) {
      GMExtWire.writeBool(buffer, instance.is_offer_personalized().get());
    }
    present = instance.obfuscated_account_id() != null && instance.obfuscated_account_id().isPresent();
    GMExtWire.writeBool(buffer, present);
    if (instance.obfuscated_account_id() != null && instance.obfuscated_account_id().isPresent()) {
      GMExtWire.writeString(buffer, instance.obfuscated_account_id().get());
    }
    present = instance.obfuscated_profile_id() != null && instance.obfuscated_profile_id().isPresent();
    GMExtWire.writeBool(buffer, present);
    if (instance.obfuscated_profile_id() != null && instance.obfuscated_profile_id().isPresent()) {
      GMExtWire.writeString(buffer, instance.obfuscated_profile_id().get());
    }
  }
}
