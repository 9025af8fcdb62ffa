/*
 * Names the old purchase token and product id, a replacement mode whose numbers skip 4, and an
 * optional external transaction id.
 */
package co.uk.milato.gunboatgod.records;

import co.uk.milato.gunboatgod.enums.GooglePlayBillingSubscriptionReplacementMode;

import java.util.Optional;

public record GooglePlayBillingSubscriptionUpdateParams(
        String old_purchase_token,
        String old_product_id,
        GooglePlayBillingSubscriptionReplacementMode replacement_mode,
        Optional<String> original_external_transaction_id) {
}
