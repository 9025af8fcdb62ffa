/*
 * Seven independent optional flags, each of which may be empty, true or false; the round-trip test
 * mixes all three states across them, so no two states may be confused.
 */
package co.uk.milato.gunboatgod.records;

import java.util.Optional;

public record GooglePlayBillingInitOptions(
        Optional<Boolean> enable_auto_service_reconnection,
        Optional<Boolean> enable_prepaid_plans,
        Optional<Boolean> enable_alternative_billing_only,
        Optional<Boolean> enable_external_content_link,
        Optional<Boolean> enable_external_offer,
        Optional<Boolean> enable_external_payments,
        Optional<Boolean> enable_billing_choice) {
}
