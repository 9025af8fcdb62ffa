/*
 * Carries one required string, round-tripped in the test with a two-letter code.
 */
package co.uk.milato.gunboatgod.records;

public record GooglePlayBillingConfig(
        String country_code) {
}
