/*
 * An id with an optional offer token and optional nested replacement parameters.
 */
package co.uk.milato.gunboatgod.records;

import java.util.Optional;

public record GooglePlayBillingProductDetailsParams(
        String product_id,
        Optional<String> offer_token,
        Optional<GooglePlayBillingSubscriptionUpdateParams> subscription_replacement) {
}
