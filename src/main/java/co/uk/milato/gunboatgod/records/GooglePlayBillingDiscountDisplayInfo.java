/*
 * Both parts are optional; the round-trip test fills both, with 33 and a nested amount.
 */
package co.uk.milato.gunboatgod.records;

import java.util.Optional;

public record GooglePlayBillingDiscountDisplayInfo(
        Optional<Integer> percentage_discount,
        Optional<GooglePlayBillingDiscountAmount> discount_amount) {
}
