/*
 * An enum and optional nested details; reading a program number of 2 fails, because no program
 * holds it.
 */
package co.uk.milato.gunboatgod.records;

import co.uk.milato.gunboatgod.enums.GooglePlayBillingProgram;

import java.util.Optional;

public record GooglePlayBillingProgramAvailabilityDetails(
        GooglePlayBillingProgram billing_program,
        Optional<GooglePlayBillingChoiceAvailabilityDetails> billing_choice_details) {
}
