/*
 * Goes on the wire in component order: string, f64, string, i32, string, then the recurrence
 * mode's number as an i32.
 */
package co.uk.milato.gunboatgod.records;

import co.uk.milato.gunboatgod.enums.GooglePlayBillingRecurrenceMode;

public record GooglePlayBillingPricingPhase(
        String formatted_price,
        double price_amount_micros,
        String price_currency_code,
        int billing_cycle_count,
        String billing_period,
        GooglePlayBillingRecurrenceMode recurrence_mode) {
}
