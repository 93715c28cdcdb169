/*
 * Rebuilds the order-confirmation destination's arguments from a navigation Bundle. The private
 * constructor leaves fromBundle as the only way to get an instance. fromBundle either returns an
 * object holding a non-null orderData or throws, and getOrderData then reads that value back from
 * the private map.
 */
package app.buy;

import android.os.Bundle;
import android.os.Parcelable;

import com.velmeren.core.v2.OrderConfirmationData;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class OrderConfirmationArgs implements NavArgs {
   private final HashMap arguments = new HashMap();

   private OrderConfirmationArgs() {
   }

   /**
    * Checks run in this order. The key must be present, else IllegalArgumentException.
    * OrderConfirmationData must be Parcelable or Serializable, else UnsupportedOperationException.
    * The stored value must be non-null, else IllegalArgumentException.
    */
   public static OrderConfirmationArgs fromBundle(Bundle bundle) {
      OrderConfirmationArgs args = new OrderConfirmationArgs();
      // The bundle needs this class loader to unmarshal app classes such as OrderConfirmationData.
      bundle.setClassLoader(OrderConfirmationArgs.class.getClassLoader());
      if (bundle.containsKey("orderData")) {
         if (Parcelable.class.isAssignableFrom(OrderConfirmationData.class) || Serializable.class.isAssignableFrom(OrderConfirmationData.class)) {
            OrderConfirmationData orderData = (OrderConfirmationData)bundle.get("orderData");
            if (orderData == null) {
               throw new IllegalArgumentException("Argument \"orderData\" is marked as non-null but was passed a null value.");
            } else {
               args.arguments.put("orderData", orderData);
               return args;
            }
         } else {
            throw new UnsupportedOperationException(OrderConfirmationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"orderData\" is missing and does not have an android:defaultValue");
      }
   }

   public OrderConfirmationData getOrderData() {
      return (OrderConfirmationData)this.arguments.get("orderData");
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         OrderConfirmationArgs that = (OrderConfirmationArgs)other;
         if (this.arguments.containsKey("orderData") != that.arguments.containsKey("orderData")) {
            return false;
         } else {
            return this.getOrderData() != null ? this.getOrderData().equals(that.getOrderData()) : that.getOrderData() == null;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int orderDataHash;
      if (this.getOrderData() != null) {
         orderDataHash = this.getOrderData().hashCode();
      } else {
         orderDataHash = 0;
      }

      // Returns 31 plus the order data's hash; for example, a data hash of 4 gives 35.
      return 31 + orderDataHash;
   }

   @Override
   public String toString() {
      return "OrderConfirmationFragmentArgs{orderData=" + this.getOrderData() + "}";
   }
}
