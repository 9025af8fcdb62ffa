/*
 * Written as the token string, then a counted list of product strings.
 */
package co.uk.milato.gunboatgod.records;

import java.util.List;

public record GooglePlayBillingPendingPurchaseUpdate(
        String purchase_token,
        List<String> products) {
}
