/*
 * A code, an optional message and a sub-response code; a code number with no constant, such as 9,
 * makes reading fail with IllegalArgumentException.
 */
package co.uk.milato.gunboatgod.records;

import co.uk.milato.gunboatgod.enums.GooglePlayBillingPurchasesUpdatedSubResponseCode;
import co.uk.milato.gunboatgod.enums.GooglePlayBillingResponseCode;

import java.util.Optional;

public record GooglePlayBillingResult(
        GooglePlayBillingResponseCode code,
        Optional<String> message,
        GooglePlayBillingPurchasesUpdatedSubResponseCode sub_response_code) {
}
