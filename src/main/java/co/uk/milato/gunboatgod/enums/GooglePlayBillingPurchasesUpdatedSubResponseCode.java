/*
 * Each constant stores the number it travels as; from scans the three constants with
 * WireNumbers.find and throws IllegalArgumentException for a number outside 0 to 2, such as 3 or
 * -1.
 */
package co.uk.milato.gunboatgod.enums;

/** Sub-response codes of a purchases update; the numbers are part of the wire. */
public enum GooglePlayBillingPurchasesUpdatedSubResponseCode {
    NO_APPLICABLE_SUB_RESPONSE_CODE(0),
    PAYMENT_DECLINED_DUE_TO_INSUFFICIENT_FUNDS(1),
    USER_INELIGIBLE(2);

    private final int value;

    GooglePlayBillingPurchasesUpdatedSubResponseCode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static GooglePlayBillingPurchasesUpdatedSubResponseCode from(int value) {
        return WireNumbers.find(GooglePlayBillingPurchasesUpdatedSubResponseCode.class, GooglePlayBillingPurchasesUpdatedSubResponseCode::value, value);
    }
}
