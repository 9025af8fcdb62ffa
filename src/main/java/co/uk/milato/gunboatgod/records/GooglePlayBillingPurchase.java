/*
 * Fourteen components: strings, a time as a double, a list of products, three flags, a state, an
 * int count and two optional nested records.
 */
package co.uk.milato.gunboatgod.records;

import co.uk.milato.gunboatgod.enums.GooglePlayBillingPurchaseState;

import java.util.List;
import java.util.Optional;

/**
 * Equality is component by component, which the round trips in the example and the test rely on.
 */
public record GooglePlayBillingPurchase(
        Optional<String> order_id,
        String package_name,
        double purchase_time,
        String purchase_token,
        List<String> products,
        String signature,
        boolean is_acknowledged,
        boolean is_auto_renewing,
        GooglePlayBillingPurchaseState purchase_state,
        int quantity,
        String original_json,
        boolean is_suspended,
        Optional<GooglePlayBillingAccountIdentifiers> account_identifiers,
        Optional<GooglePlayBillingPendingPurchaseUpdate> pending_purchase_update) {
}
