/*
 * Holds a list of categories; the round-trip test sends a one-element list holding TRANSACTIONAL.
 */
package co.uk.milato.gunboatgod.records;

import co.uk.milato.gunboatgod.enums.GooglePlayBillingInAppMessageCategory;

import java.util.List;

public record GooglePlayBillingInAppMessageOptions(
        List<GooglePlayBillingInAppMessageCategory> categories) {
}
