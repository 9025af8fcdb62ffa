/*
 * Reads and writes a purchase record as a fixed sequence of fourteen fields. The order id comes
 * first, then package name, time, token, product list and signature. Two boolean flags follow,
 * then the state and quantity integers, the raw JSON string, a suspended flag, and two optional
 * nested blocks. Those booleans are plain values with nothing after them, while the three optional
 * fields use a boolean as a presence flag. Read and write must keep the same order, because the
 * decoder finds each field only by its position in the buffer.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.enums.GooglePlayBillingPurchaseState;
import co.uk.milato.gunboatgod.records.GooglePlayBillingAccountIdentifiers;
import co.uk.milato.gunboatgod.records.GooglePlayBillingPendingPurchaseUpdate;
import co.uk.milato.gunboatgod.records.GooglePlayBillingPurchase;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Optional;

public final class GooglePlayBillingPurchaseCodec {
    private GooglePlayBillingPurchaseCodec() {
    }

    public static GooglePlayBillingPurchase read(ByteBuffer buffer) {
        // The record opens with a presence flag, so the first value read is a boolean even when an
        // order id exists.
        Optional<String> orderId = GMExtWire.readBool(buffer) ? Optional.of(GMExtWire.readString(buffer)) : Optional.empty();
        String packageName = GMExtWire.readString(buffer);
        double purchaseTime = GMExtWire.readF64(buffer);
        String purchaseToken = GMExtWire.readString(buffer);
        List<String> products = GMExtWire.readList(buffer, GMExtWire::readString);
        String signature = GMExtWire.readString(buffer);
        // These two booleans, and isSuspended below, are field values rather than presence flags,
        // so no payload follows them.
        boolean isAcknowledged = GMExtWire.readBool(buffer);
        boolean isAutoRenewing = GMExtWire.readBool(buffer);
        // Purchase state arrives as the int written by value() and is mapped back by from().
        GooglePlayBillingPurchaseState purchaseState = GooglePlayBillingPurchaseState.from(GMExtWire.readI32(buffer));
        int quantity = GMExtWire.readI32(buffer);
        String originalJson = GMExtWire.readString(buffer);
        boolean isSuspended = GMExtWire.readBool(buffer);
        Optional<GooglePlayBillingAccountIdentifiers> accountIdentifiers = GMExtWire.readBool(buffer) ? Optional.of(GooglePlayBillingAccountIdentifiersCodec.read(buffer)) : Optional.empty();
        // The last field, decoded by the pending purchase update codec as a token string and a
        // product list when its flag is true.
        Optional<GooglePlayBillingPendingPurchaseUpdate> pendingPurchaseUpdate = GMExtWire.readBool(buffer) ? Optional.of(GooglePlayBillingPendingPurchaseUpdateCodec.read(buffer)) : Optional.empty();
        return new GooglePlayBillingPurchase(
            orderId,
            packageName,
            purchaseTime,
            purchaseToken,
            products,
            signature,
            isAcknowledged,
            isAutoRenewing,
            purchaseState,
            quantity,
            originalJson,
            isSuspended,
            accountIdentifiers,
            pendingPurchaseUpdate
        );
    }

    public static void write(ByteBuffer buffer, GooglePlayBillingPurchase value) {
        // Write starts with the order id flag to match read. A null order id Optional is sent the
        // same as an empty one.
        GMExtWire.writeBool(buffer, value.order_id() != null && value.order_id().isPresent());
        if (value.order_id() != null && value.order_id().isPresent()) {
            GMExtWire.writeString(buffer, value.order_id().get());
        }
        GMExtWire.writeString(buffer, value.package_name());
        GMExtWire.writeF64(buffer, value.purchase_time());
        GMExtWire.writeString(buffer, value.purchase_token());
        GMExtWire.writeList(buffer, value.products(), GMExtWire::writeString);
        GMExtWire.writeString(buffer, value.signature());
        GMExtWire.writeBool(buffer, value.is_acknowledged());
        GMExtWire.writeBool(buffer, value.is_auto_renewing());
        GMExtWire.writeI32(buffer, value.purchase_state().value());
        GMExtWire.writeI32(buffer, value.quantity());
        GMExtWire.writeString(buffer, value.original_json());
        GMExtWire.writeBool(buffer, value.is_suspended());
        GMExtWire.writeBool(buffer, value.account_identifiers() != null && value.account_identifiers().isPresent());
        if (value.account_identifiers() != null && value.account_identifiers().isPresent()) {
            GooglePlayBillingAccountIdentifiersCodec.write(buffer, value.account_identifiers().get());
        }
        GMExtWire.writeBool(buffer, value.pending_purchase_update() != null && value.pending_purchase_update().isPresent());
        if (value.pending_purchase_update() != null && value.pending_purchase_update().isPresent()) {
            GooglePlayBillingPendingPurchaseUpdateCodec.write(buffer, value.pending_purchase_update().get());
        }
    }
}
