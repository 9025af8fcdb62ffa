/*
 * Converts a pair of optional account and profile id strings to and from the GameMaker wire
 * buffer. Each field is sent as a presence flag and then, only when the flag is true, the string.
 * read consumes the fields in the same order that write produces them: account first, then
 * profile.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.records.GooglePlayBillingAccountIdentifiers;

import java.nio.ByteBuffer;
import java.util.Optional;

/** Codec for {@link GooglePlayBillingAccountIdentifiers}. */
public final class GooglePlayBillingAccountIdentifiersCodec {
  private GooglePlayBillingAccountIdentifiersCodec() {}

  /** Reads an instance from the GameMaker wire buffer. */
  public static GooglePlayBillingAccountIdentifiers read(ByteBuffer buffer) {
    // An absent field is signalled by a false flag alone, so the reader must not consume a string
    // after it. For example, flags false then true followed by "p1" yield an empty account and
    // profile "p1".
    Optional<String> obfuscatedAccountId = Optional.empty();
    if (GMExtWire.readBool(buffer)) {
      obfuscatedAccountId = Optional.of(GMExtWire.readString(buffer));
    }
    Optional<String> obfuscatedProfileId = Optional.empty();
    if (GMExtWire.readBool(buffer)) {
      obfuscatedProfileId = Optional.of(GMExtWire.readString(buffer));
    }
    return new GooglePlayBillingAccountIdentifiers(obfuscatedAccountId, obfuscatedProfileId);
  }

  /** Writes an instance for GameMaker. */
  public static void write(ByteBuffer buffer, GooglePlayBillingAccountIdentifiers instance) {
    // A null Optional is written the same as an empty one, as a lone false flag.
    boolean present = instance.obfuscated_account_id() != null
        && instance.obfuscated_account_id().isPresent();
    GMExtWire.writeBool(buffer, present);
    if (instance.obfuscated_account_id() != null && instance.obfuscated_account_id().isPresent()) {
      GMExtWire.writeString(buffer, instance.obfuscated_account_id().get());
    }
    present = instance.obfuscated_profile_id() != null
        && instance.obfuscated_profile_id().isPresent();
    GMExtWire.writeBool(buffer, present);
    if (instance.obfuscated_profile_id() != null && instance.obfuscated_profile_id().isPresent()) {
      GMExtWire.writeString(buffer, instance.obfuscated_profile_id().get());
    }
  }
}
