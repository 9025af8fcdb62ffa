/*
 * Two doubles; the round-trip test passes 1.7e12 and 1.6e12.
 */
package co.uk.milato.gunboatgod.records;

public record GooglePlayBillingPreorderDetails(
        double preorder_release_time,
        double preorder_presale_end_time) {
}
