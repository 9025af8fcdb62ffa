/*
 * Two int counts; the round-trip test uses 12 and 6.
 */
package co.uk.milato.gunboatgod.records;

public record GooglePlayBillingInstallmentPlanDetails(
        int commitment_payments_count,
        int subsequent_commitment_payments_count) {
}
