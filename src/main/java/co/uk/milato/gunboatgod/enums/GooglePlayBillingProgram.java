package co.uk.milato.gunboatgod.enums;

/** Alternative and external billing programs; the numbers are part of the wire. */
public enum GooglePlayBillingProgram {
    UNSPECIFIED_BILLING_PROGRAM(0),
    EXTERNAL_CONTENT_LINK(1),
    EXTERNAL_OFFER(3),
    EXTERNAL_PAYMENTS(4),
    BILLING_CHOICE(5);

    private final int value;

    GooglePlayBillingProgram(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static GooglePlayBillingProgram from(int value) {
        return WireNumbers.find(GooglePlayBillingProgram.class, GooglePlayBillingProgram::value, value);
    }
}
