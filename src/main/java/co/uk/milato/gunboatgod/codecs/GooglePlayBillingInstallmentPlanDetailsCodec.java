/*
 * Converts installment plan details to and from the GameMaker wire buffer as two required 32-bit
 * integers: the commitment payments count, then the subsequent commitment payments count.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.records.GooglePlayBillingInstallmentPlanDetails;

import java.nio.ByteBuffer;

/** Codec for {@link GooglePlayBillingInstallmentPlanDetails}. */
public final class GooglePlayBillingInstallmentPlanDetailsCodec {
  private GooglePlayBillingInstallmentPlanDetailsCodec() {}

  /** Reads an instance from the GameMaker wire buffer. */
  public static GooglePlayBillingInstallmentPlanDetails read(ByteBuffer buffer) {
    // No presence flags are used, so both counts are always read. Swapping the order here or in
    // write would exchange the two values.
    int commitmentPaymentsCount = GMExtWire.readI32(buffer);
    int subsequentCommitmentPaymentsCount = GMExtWire.readI32(buffer);
    return new GooglePlayBillingInstallmentPlanDetails(commitmentPaymentsCount, subsequentCommitmentPaymentsCount);
  }

  /** Writes an instance for GameMaker. */
  public static void write(ByteBuffer buffer, GooglePlayBillingInstallmentPlanDetails instance) {
    GMExtWire.writeI32(buffer, instance.commitment_payments_count());
    GMExtWire.writeI32(buffer, instance.subsequent_commitment_payments_count());
  }
}
