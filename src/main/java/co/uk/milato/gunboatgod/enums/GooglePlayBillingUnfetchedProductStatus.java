package co.uk.milato.gunboatgod.enums;

/** Why a product could not be fetched; the numbers are part of the wire. */
public enum GooglePlayBillingUnfetchedProductStatus {
    UNKNOWN(0),
    INVALID_PRODUCT_ID_FORMAT(2),
    PRODUCT_NOT_FOUND(3),
    NO_ELIGIBLE_OFFER(4);

    private final int value;

    GooglePlayBillingUnfetchedProductStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static GooglePlayBillingUnfetchedProductStatus from(int value) {
        return WireNumbers.find(GooglePlayBillingUnfetchedProductStatus.class, GooglePlayBillingUnfetchedProductStatus::value, value);
    }
}
