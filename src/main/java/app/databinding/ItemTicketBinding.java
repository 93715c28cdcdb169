/*
 * View binding for a ticket item layout. inflate builds the item_ticket layout and passes its root
 * to bind, which looks up seven child views by id and throws NullPointerException naming the first
 * one it does not find. The root and five of the views are kept in final fields; the two
 * guidelines are only checked for presence.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.velmeren.R;
import androidx.viewbinding.ViewBindings;

public final class ItemTicketBinding {

    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final ShapeableImageView redemptionBarcodeBackground;
    public final ShapeableImageView redemptionBarcodeImage;
    public final ShapeableImageView redemptionBarcodeShim;
    public final TextView redemptionCodeNoBarcode;
    public final TextView typeLabel;

    /**
     * Inflates without a parent and without attaching.
     */
    public static ItemTicketBinding inflate(
            android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ItemTicketBinding(androidx.constraintlayout.widget.ConstraintLayout rootView
            , androidx.constraintlayout.widget.Guideline guideBarcodeEnd
            , androidx.constraintlayout.widget.Guideline guideBarcodeStart
            , ShapeableImageView redemptionBarcodeBackground
            , ShapeableImageView redemptionBarcodeImage
            , ShapeableImageView redemptionBarcodeShim
            , TextView redemptionCodeNoBarcode
            , TextView typeLabel) {
        this.rootView = rootView;
        this.redemptionBarcodeBackground = redemptionBarcodeBackground;
        this.redemptionBarcodeImage = redemptionBarcodeImage;
        this.redemptionBarcodeShim = redemptionBarcodeShim;
        this.redemptionCodeNoBarcode = redemptionCodeNoBarcode;
        this.typeLabel = typeLabel;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemTicketBinding inflate(android.view.LayoutInflater inflater,
                                            android.view.ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the parent only lends its layout parameters, and attaching is
        // done below with addView, which needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.item_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTicketBinding bind(View rootView) {
        // id is updated before each lookup, so on failure it holds the id of the first missing
        // view; the nested checks stop at the first null.
        int id = R.id.guide_barcode_end;
        Guideline guideBarcodeEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideBarcodeEnd != null) {
            id = R.id.guide_barcode_start;
            Guideline guideBarcodeStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideBarcodeStart != null) {
                id = R.id.redemption_barcode_background;
                ShapeableImageView redemptionBarcodeBackground = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (redemptionBarcodeBackground != null) {
                    id = R.id.redemption_barcode_image;
                    ShapeableImageView redemptionBarcodeImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView,
                            id);
                    if (redemptionBarcodeImage != null) {
                        id = R.id.redemption_barcode_shim;
                        ShapeableImageView redemptionBarcodeShim = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                        if (redemptionBarcodeShim != null) {
                            id = R.id.redemption_code_no_barcode;
                            TextView redemptionCodeNoBarcode = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (redemptionCodeNoBarcode != null) {
                                id = R.id.type_label;
                                TextView typeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (typeLabel != null) {
                                    // The root is cast to ConstraintLayout, so a root of any other
                                    // type throws ClassCastException here.
                                    return new ItemTicketBinding((androidx.constraintlayout.widget.ConstraintLayout)
                                            rootView, guideBarcodeEnd, guideBarcodeStart
                                            , redemptionBarcodeBackground
                                            , redemptionBarcodeImage
                                            , redemptionBarcodeShim
                                            , redemptionCodeNoBarcode, typeLabel);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if redemption_barcode_image is absent, id still equals
        // R.id.redemption_barcode_image and the exception message ends with that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
