package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.records.GooglePlayBillingConfig;

import java.nio.ByteBuffer;

/** Codec for {@link GooglePlayBillingConfig}. */
public final class GooglePlayBillingConfigCodec {
  private GooglePlayBillingConfigCodec() {}

  /** Reads an instance from the GameMaker wire buffer. */
  public static GooglePlayBillingConfig read(ByteBuffer buffer) {
    // A single required string with no presence flag, so write must always supply one.
    String countryCode = GMExtWire.readString(buffer);
    return new GooglePlayBillingConfig(countryCode);
  }

  /** Writes an instance for GameMaker. */
  public static void write(ByteBuffer buffer, GooglePlayBillingConfig instance) {
    // Must mirror read: exactly one string and nothing else.
    GMExtWire.writeString(buffer, instance.country_code());
  }
}
