/*
 * Converts external-link launch options, which hold a single billing program enum, to and from the
 * GameMaker wire buffer as one 32-bit integer.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.enums.GooglePlayBillingProgram;
import co.uk.milato.gunboatgod.records.GooglePlayBillingExternalLinkLaunchOptions;

import java.nio.ByteBuffer;

/** Codec for {@link GooglePlayBillingExternalLinkLaunchOptions}. */
public final class GooglePlayBillingExternalLinkLaunchOptionsCodec {
  private GooglePlayBillingExternalLinkLaunchOptionsCodec() {}

  /** Reads an instance from the GameMaker wire buffer. */
  public static GooglePlayBillingExternalLinkLaunchOptions read(ByteBuffer buffer) {
    // The integer read here is the enum's value() as produced by write, turned back into a
    // constant through from.
    GooglePlayBillingProgram billingProgram = GooglePlayBillingProgram.from(GMExtWire.readI32(buffer));
    return new GooglePlayBillingExternalLinkLaunchOptions(billingProgram);
  }

  /** Writes an instance for GameMaker. */
  public static void write(ByteBuffer buffer, GooglePlayBillingExternalLinkLaunchOptions instance) {
    GMExtWire.writeI32(buffer, instance.billing_program().value());
  }
}
