/*
 * Each constant stores its wire number, and the first three are negative. from searches all
 * thirteen constants through WireNumbers.find; a number none holds, such as 9, 10 or 11, throws
 * IllegalArgumentException, as WireRulesTest checks for 9.
 */
package co.uk.milato.gunboatgod.enums;

/** Play Billing response codes; the numbers are part of the wire. */
public enum GooglePlayBillingResponseCode {
    SERVICE_TIMEOUT(-3),
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    NETWORK_ERROR(12);

    private final int value;

    GooglePlayBillingResponseCode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static GooglePlayBillingResponseCode from(int value) {
        return WireNumbers.find(GooglePlayBillingResponseCode.class, GooglePlayBillingResponseCode::value, value);
    }
}
