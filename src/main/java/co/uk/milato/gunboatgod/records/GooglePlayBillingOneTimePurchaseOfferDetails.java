/*
 * Three required price fields, a list of tags and nine optional parts: four plain values and five
 * nested records. The round-trip test fills every one of them.
 */
package co.uk.milato.gunboatgod.records;

import java.util.List;
import java.util.Optional;

/**
 * Price and full price are doubles, which record equality compares with Double.compare, so NaN
 * matches NaN but 0.0 and -0.0 differ.
 */
public record GooglePlayBillingOneTimePurchaseOfferDetails(
        String formatted_price,
        double price_amount_micros,
        String price_currency_code,
        Optional<String> offer_id,
        Optional<String> offer_token,
        List<String> offer_tags,
        Optional<String> purchase_option_id,
        Optional<Double> full_price_micros,
        Optional<GooglePlayBillingRentalDetails> rental_details,
        Optional<GooglePlayBillingPreorderDetails> preorder_details,
        Optional<GooglePlayBillingDiscountDisplayInfo> discount_display_info,
        Optional<GooglePlayBillingLimitedQuantityInfo> limited_quantity_info,
        Optional<GooglePlayBillingValidTimeWindow> valid_time_window) {
}
