package co.uk.milato.gunboatgod.enums;

/** States of a purchase; the numbers are part of the wire. */
public enum GooglePlayBillingPurchaseState {
    UNSPECIFIED_STATE(0),
    PURCHASED(1),
    PENDING(2);

    private final int value;

    GooglePlayBillingPurchaseState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static GooglePlayBillingPurchaseState from(int value) {
        return WireNumbers.find(GooglePlayBillingPurchaseState.class, GooglePlayBillingPurchaseState::value, value);
    }
}
