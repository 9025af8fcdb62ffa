/*
 * A required response code and an optional token; the round-trip test fills both.
 */
package co.uk.milato.gunboatgod.records;

import co.uk.milato.gunboatgod.enums.GooglePlayBillingInAppMessageResponseCode;

import java.util.Optional;

public record GooglePlayBillingInAppMessageResult(
        GooglePlayBillingInAppMessageResponseCode response_code,
        Optional<String> purchase_token) {
}
