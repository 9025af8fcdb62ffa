/*
 * Both bounds are optional doubles, and either may be empty.
 */
package co.uk.milato.gunboatgod.records;

import java.util.Optional;

public record GooglePlayBillingValidTimeWindow(
        Optional<Double> start_time,
        Optional<Double> end_time) {
}
