/*
 * An optional flag with three states (empty, true or false) and two optional ids.
 */
package co.uk.milato.gunboatgod.records;

import java.util.Optional;

public record GooglePlayBillingFlowOptions(
        Optional<Boolean> is_offer_personalized,
        Optional<String> obfuscated_account_id,
        Optional<String> obfuscated_profile_id) {
}
