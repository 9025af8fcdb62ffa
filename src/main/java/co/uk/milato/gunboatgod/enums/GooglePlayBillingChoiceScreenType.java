package co.uk.milato.gunboatgod.enums;

/** Who renders the billing choice screen; the numbers are part of the wire. */
public enum GooglePlayBillingChoiceScreenType {
    UNSPECIFIED(0),
    DEVELOPER_RENDERED(1),
    GOOGLE_RENDERED(2);

    private final int value;

    GooglePlayBillingChoiceScreenType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static GooglePlayBillingChoiceScreenType from(int value) {
        return WireNumbers.find(GooglePlayBillingChoiceScreenType.class, GooglePlayBillingChoiceScreenType::value, value);
    }
}
