/*
 * Two int quantities; the round-trip test uses a maximum of 5 with 3 remaining.
 */
package co.uk.milato.gunboatgod.records;

public record GooglePlayBillingLimitedQuantityInfo(
        int maximum_quantity,
        int remaining_quantity) {
}
