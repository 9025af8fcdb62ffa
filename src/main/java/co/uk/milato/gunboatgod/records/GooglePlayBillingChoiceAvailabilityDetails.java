/*
 * An enum and a flag; the round-trip test carries them inside program availability details as
 * GOOGLE_RENDERED and true.
 */
package co.uk.milato.gunboatgod.records;

import co.uk.milato.gunboatgod.enums.GooglePlayBillingChoiceScreenType;

public record GooglePlayBillingChoiceAvailabilityDetails(
        GooglePlayBillingChoiceScreenType choice_screen_type,
        boolean external_link_available) {
}
