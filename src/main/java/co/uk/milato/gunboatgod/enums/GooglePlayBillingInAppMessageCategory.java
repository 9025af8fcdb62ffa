/*
 * Each constant carries its wire number, and from looks it up through WireNumbers.find; 1, which
 * no category holds, throws IllegalArgumentException, as does any other unlisted number.
 */
package co.uk.milato.gunboatgod.enums;

/** In-app message categories; the numbers are part of the wire. */
public enum GooglePlayBillingInAppMessageCategory {
    UNKNOWN_IN_APP_MESSAGE_CATEGORY_ID(0),
    TRANSACTIONAL(2);

    private final int value;

    GooglePlayBillingInAppMessageCategory(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static GooglePlayBillingInAppMessageCategory from(int value) {
        return WireNumbers.find(GooglePlayBillingInAppMessageCategory.class, GooglePlayBillingInAppMessageCategory::value, value);
    }
}
