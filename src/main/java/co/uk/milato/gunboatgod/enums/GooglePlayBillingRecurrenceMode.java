package co.uk.milato.gunboatgod.enums;

/** Recurrence modes of a pricing phase; the numbers are part of the wire. */
public enum GooglePlayBillingRecurrenceMode {
    INFINITE_RECURRING(1),
    FINITE_RECURRING(2),
    NON_RECURRING(3);

    private final int value;

    GooglePlayBillingRecurrenceMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static GooglePlayBillingRecurrenceMode from(int value) {
        return WireNumbers.find(GooglePlayBillingRecurrenceMode.class, GooglePlayBillingRecurrenceMode::value, value);
    }
}
