/*
 * Maps the two wire numbers 0 and 1 to constants; from scans the constants through
 * WireNumbers.find and throws IllegalArgumentException for any other number, such as 2.
 */
package co.uk.milato.gunboatgod.enums;

/** In-app message response codes; the numbers are part of the wire. */
public enum GooglePlayBillingInAppMessageResponseCode {
    NO_ACTION_NEEDED(0),
    SUBSCRIPTION_STATUS_UPDATED(1);

    private final int value;

    GooglePlayBillingInAppMessageResponseCode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static GooglePlayBillingInAppMessageResponseCode from(int value) {
        return WireNumbers.find(GooglePlayBillingInAppMessageResponseCode.class, GooglePlayBillingInAppMessageResponseCode::value, value);
    }
}
