/*
 * Encodes an unfetched product as its product id string followed by two i32 enum codes, first the
 * product type and then the status. No field is optional, so the layout has no presence flags.
 */
package co.uk.milato.gunboatgod.codecs;

import co.uk.milato.gunboatgod.GMExtWire;
import co.uk.milato.gunboatgod.enums.GooglePlayBillingProductType;
import co.uk.milato.gunboatgod.enums.GooglePlayBillingUnfetchedProductStatus;
import co.uk.milato.gunboatgod.records.GooglePlayBillingUnfetchedProduct;

import java.nio.ByteBuffer;

public final class GooglePlayBillingUnfetchedProductCodec {
    private GooglePlayBillingUnfetchedProductCodec() {}

    public static GooglePlayBillingUnfetchedProduct read(ByteBuffer b) {
        String product_id = GMExtWire.readString(b);
        GooglePlayBillingProductType product_type = GooglePlayBillingProductType.from(GMExtWire.readI32(b));
        // Both enums are plain integers on the wire, so reading them in the wrong order would
        // silently swap type and status.
        GooglePlayBillingUnfetchedProductStatus status_code = GooglePlayBillingUnfetchedProductStatus.from(GMExtWire.readI32(b));
        return new GooglePlayBillingUnfetchedProduct(product_id, product_type, status_code);
    }

    public static void write(ByteBuffer b, GooglePlayBillingUnfetchedProduct v) {
        GMExtWire.writeString(b, v.product_id());
        GMExtWire.writeI32(b, v.product_type().value());
        GMExtWire.writeI32(b, v.status_code().value());
    }
}
