/*
 * Two lists of records, either of which may be empty.
 */
package co.uk.milato.gunboatgod.records;

import java.util.List;

public record GooglePlayBillingProductDetailsQueryResult(
        List<GooglePlayBillingProductDetails> products,
        List<GooglePlayBillingUnfetchedProduct> unfetched_products) {
}
