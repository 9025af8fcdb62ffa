/*
 * An id, a product type and an optional token; the test sends INAPP, whose number is 0.
 */
package co.uk.milato.gunboatgod.records;

import co.uk.milato.gunboatgod.enums.GooglePlayBillingProductType;

import java.util.Optional;

public record GooglePlayBillingProductInput(
        String product_id,
        GooglePlayBillingProductType product_type,
        Optional<String> dynamic_product_token) {
}
