/*
 * Wraps one required program, which reads back only as a declared number.
 */
package co.uk.milato.gunboatgod.records;

import co.uk.milato.gunboatgod.enums.GooglePlayBillingProgram;

public record GooglePlayBillingExternalLinkLaunchOptions(
        GooglePlayBillingProgram billing_program) {
}
