/*
 * Four strings, a type and two offer lists; the round-trip test gives its INAPP product only
 * one-time offers and its SUBS product only subscription offers.
 */
package co.uk.milato.gunboatgod.records;

import co.uk.milato.gunboatgod.enums.GooglePlayBillingProductType;

import java.util.List;

public record GooglePlayBillingProductDetails(
        String product_id,
        String name,
        String title,
        String description,
        GooglePlayBillingProductType product_type,
        List<GooglePlayBillingOneTimePurchaseOfferDetails> one_time_purchase_offer_details,
        List<GooglePlayBillingSubscriptionOfferDetails> subscription_offer_details) {
}
