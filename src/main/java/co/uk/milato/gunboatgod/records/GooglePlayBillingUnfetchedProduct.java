/*
 * An id with two enums; UnfetchedProductStatus.from rejects numbers with no constant, such as 1,
 * so those fail to read back.
 */
package co.uk.milato.gunboatgod.records;

import co.uk.milato.gunboatgod.enums.GooglePlayBillingProductType;
import co.uk.milato.gunboatgod.enums.GooglePlayBillingUnfetchedProductStatus;

public record GooglePlayBillingUnfetchedProduct(
        String product_id,
        GooglePlayBillingProductType product_type,
        GooglePlayBillingUnfetchedProductStatus status_code) {
}
