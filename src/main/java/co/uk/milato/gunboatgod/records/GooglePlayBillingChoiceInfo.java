/*
 * A null component is written as absent and reads back as empty.
 */
package co.uk.milato.gunboatgod.records;

import java.util.Optional;

public record GooglePlayBillingChoiceInfo(
        Optional<String> billing_choice_image_url,
        Optional<String> loyalty_info) {
}
