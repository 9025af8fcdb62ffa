/*
 * Each constant keeps its wire number, and the numbers skip 4; from scans the constants through
 * WireNumbers.find and throws IllegalArgumentException for 4, as for any number with no constant.
 */
package co.uk.milato.gunboatgod.enums;

/** Subscription replacement modes; the numbers are part of the wire. */
public enum GooglePlayBillingSubscriptionReplacementMode {
    UNKNOWN_REPLACEMENT_MODE(0),
    WITH_TIME_PRORATION(1),
    CHARGE_PRORATED_PRICE(2),
    WITHOUT_PRORATION(3),
    CHARGE_FULL_PRICE(5),
    DEFERRED(6);

    private final int value;

    GooglePlayBillingSubscriptionReplacementMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static GooglePlayBillingSubscriptionReplacementMode from(int value) {
        return WireNumbers.find(GooglePlayBillingSubscriptionReplacementMode.class, GooglePlayBillingSubscriptionReplacementMode::value, value);
    }
}
