/*
 * A required period and an optional expiration period string.
 */
package co.uk.milato.gunboatgod.records;

import java.util.Optional;

public record GooglePlayBillingRentalDetails(
        String rental_period,
        Optional<String> rental_expiration_period) {
}
