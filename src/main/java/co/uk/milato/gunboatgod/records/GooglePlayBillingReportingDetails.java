/*
 * Here the program is optional, unlike in launch options, next to a required token string.
 */
package co.uk.milato.gunboatgod.records;

import co.uk.milato.gunboatgod.enums.GooglePlayBillingProgram;

import java.util.Optional;

public record GooglePlayBillingReportingDetails(
        Optional<GooglePlayBillingProgram> billing_program,
        String external_transaction_token) {
}
