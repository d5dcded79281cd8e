package com.jalledex.rusherapp.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A receipt photo taken at pick-up, kept as JSON in the savedReceipts preference: the receipt id
 * and the photo File as Gson writes it (PickupOrderActivity reads it back with fromJson).
 */
public class SavedReceipt {
    @SerializedName("receipt_id")
    @Expose
    private int receiptId;
    @SerializedName("image_path")
    @Expose
    private String imagePath;

    public int getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(int receiptId) {
        this.receiptId = receiptId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
