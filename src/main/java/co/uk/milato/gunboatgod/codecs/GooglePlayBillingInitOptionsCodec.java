/*
 * Converts the billing client's init options, seven optional bool switches, to and from the
 * GameMaker wire buffer. Every switch uses the same pattern: a presence flag, then the bool value
 * only when the flag is true. An unset switch therefore takes one slot and a set one takes two.
 * read and write must walk the switches in the same fixed order, from auto service reconnection
 * through to billing choice. No names or tags are written, so a reordering would shift every later
 * value.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.records.GooglePlayBillingInitOptions;

import java.nio.ByteBuffer;
import java.util.Optional;

/** Codec for {@link GooglePlayBillingInitOptions}. */
public final class GooglePlayBillingInitOptionsCodec {
  private GooglePlayBillingInitOptionsCodec() {}

  /** Reads an instance from the GameMaker wire buffer. */
  public static GooglePlayBillingInitOptions read(ByteBuffer buffer) {
    // Optional<Boolean> keeps "unset" distinct from false. For example, slots false, true, true
    // read as auto reconnection empty and prepaid plans Optional.of(true). Slots true, false would
    // instead give auto reconnection Optional.of(false).
    Optional<Boolean> enableAutoServiceReconnection = Optional.empty();
    if (GMExtWire.readBool(buffer)) {
      enableAutoServiceReconnection = Optional.of(GMExtWire.readBool(buffer));
    }
    Optional<Boolean> enablePrepaidPlans = Optional.empty();
    if (GMExtWire.readBool(buffer)) {
      enablePrepaidPlans = Optional.of(GMExtWire.readBool(buffer));
    }
    Optional<Boolean> enableAlternativeBillingOnly = Optional.empty();
    // The alternative-billing-only switch sits third, after prepaid plans; its position, not any
    // tag, identifies it on the wire.
    if (GMExtWire.readBool(buffer)) {
      enableAlternativeBillingOnly = Optional.of(GMExtWire.readBool(buffer));
    }
    Optional<Boolean> enableExternalContentLink = Optional.empty();
    if (GMExtWire.readBool(buffer)) {
      enableExternalContentLink = Optional.of(GMExtWire.readBool(buffer));
    }
    Optional<Boolean> enableExternalOffer = Optional.empty();
    if (GMExtWire.readBool(buffer)) {
      enableExternalOffer = Optional.of(GMExtWire.readBool(buffer));
    }
    Optional<Boolean> enableExternalPayments = Optional.empty();
    if (GMExtWire.readBool(buffer)) {
      enableExternalPayments = Optional.of(GMExtWire.readBool(buffer));
    }
    Optional<Boolean> enableBillingChoice = Optional.empty();
    if (GMExtWire.readBool(buffer)) {
      enableBillingChoice = Optional.of(GMExtWire.readBool(buffer));
    }
    // The constructor arguments follow the read order, which matches the order in which write uses
    // the record's accessors.
    return new GooglePlayBillingInitOptions(enableAutoServiceReconnection, enablePrepaidPlans, enableAlternativeBillingOnly, enableExternalContentLink, enableExternalOffer, enableExternalPayments, enableBillingChoice);
  }

  /** Writes an instance for GameMaker. */
  public static void write(ByteBuffer buffer, GooglePlayBillingInitOptions instance) {
    // A null Optional is treated as absent, so it writes only a false flag and no value.
    boolean present =
        instance.enable_auto_service_reconnection() != null && instance.enable_auto_service_reconnection().isPresent();
    GMExtWire.writeBool(buffer, present);
    if (instance.enable_auto_service_reconnection() != null && instance.enable_auto_service_reconnection().isPresent()) {
      GMExtWire.writeBool(buffer, instance.enable_auto_service_reconnection().get());
    }
    present =
        instance.enable_prepaid_plans() != null && instance.enable_prepaid_plans().isPresent();
    GMExtWire.writeBool(buffer, present);
    if (instance.enable_prepaid_plans() != null && instance.enable_prepaid_plans().isPresent()) {
      GMExtWire.writeBool(buffer, instance.enable_prepaid_plans().get());
    }
    present =
        instance.enable_alternative_billing_only() != null && instance.enable_alternative_billing_only().isPresent();
    GMExtWire.writeBool(buffer, present);
    if (instance.enable_alternative_billing_only() != null && instance.enable_alternative_billing_only().isPresent()) {
      GMExtWire.writeBool(buffer, instance.enable_alternative_billing_only().get());
    }
    present =
        instance.enable_external_content_link() != null && instance.enable_external_content_link().isPresent();
    GMExtWire.writeBool(buffer, present);
    if (instance.enable_external_content_link() != null && instance.enable_external_content_link().isPresent()) {
      GMExtWire.writeBool(buffer, instance.enable_external_content_link().get());
    }
    present =
        instance.enable_external_offer() != null && instance.enable_external_offer().isPresent();
    GMExtWire.writeBool(buffer, present);
    if (instance.enable_external_offer() != null && instance.enable_external_offer().isPresent()) {
      GMExtWire.writeBool(buffer, instance.enable_external_offer().get());
    }
    present =
        instance.enable_external_payments() != null && instance.enable_external_payments().isPresent();
    GMExtWire.writeBool(buffer, present);
    if (instance.enable_external_payments() != null && instance.enable_external_payments().isPresent()) {
      GMExtWire.writeBool(buffer, instance.enable_external_payments().get());
    }
    // After this last switch the buffer holds seven bool slots when every switch is unset, and
    // fourteen when every switch is set.
    present =
        instance.enable_billing_choice() != null && instance.enable_billing_choice().isPresent();
    GMExtWire.writeBool(buffer, present);
    if (instance.enable_billing_choice() != null && instance.enable_billing_choice().isPresent()) {
      GMExtWire.writeBool(buffer, instance.enable_billing_choice().get());
    }
  }
}
