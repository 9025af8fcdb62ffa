package co.uk.milato.gunboatgod.enums;

/** Product types, which the library names by string; the wire numbers them in this order. */
public enum GooglePlayBillingProductType {
    INAPP(0),
    SUBS(1);

    private final int value;

    GooglePlayBillingProductType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static GooglePlayBillingProductType from(int value) {
        return WireNumbers.find(GooglePlayBillingProductType.class, GooglePlayBillingProductType::value, value);
    }
}
