/*
 * The amount is a double, which record equality compares with Double.compare.
 */
package co.uk.milato.gunboatgod.records;

public record GooglePlayBillingDiscountAmount(
        String formatted_discount_amount,
        double discount_amount_micros,
        String discount_amount_currency_code) {
}
