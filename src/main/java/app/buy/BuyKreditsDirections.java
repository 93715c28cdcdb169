/*
 * Builds the navigation requests the buy-kredits screen can issue: to card payment, to the
 * not-logged-in checkout route, and to order confirmation. Each action class has a private
 * constructor, so the three static methods are the only way to create one. Each action keeps its
 * arguments in a private map keyed by argument name. The navigation component reads getActionId
 * for the destination and getArguments for a Bundle built from that map, with defaults filled in
 * for optional arguments that were never set. equals and hashCode treat two actions as equal only
 * when argument presence, argument values and action id all match.
 */
package app.buy;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.velmeren.R;
import com.velmeren.core.purchase.CardPaymentScreenData;
import com.velmeren.core.v2.OrderConfirmationData;

import java.io.Serializable;
import java.util.HashMap;

public class BuyKreditsDirections {
   /**
    * Throws IllegalArgumentException at once when data is null, because the constructor rejects
    * it. The resulting action always carries data, and shouldRevertAfterSuccess defaults to false.
    */
   public static CardPaymentAction toCardPayment(CardPaymentScreenData data) {
      return new CardPaymentAction(data);
   }

   /**
    * Takes no required arguments; guestVisible stays true unless the caller chains setGuestVisible
    * on the returned action.
    */
   public static OnNotLoggedInAction toOnNotLoggedIn() {
      return new OnNotLoggedInAction();
   }

   /**
    * Like toCardPayment, this rejects a null orderData with IllegalArgumentException.
    */
   public static OrderConfirmationAction toOrderConfirmation(OrderConfirmationData orderData) {
      return new OrderConfirmationAction(orderData);
   }

   public static class CardPaymentAction implements NavDirections {
      /**
       * Raw map from argument name to boxed value. The constructor stores "data"; getArguments and
       * the getter both read a missing "shouldRevertAfterSuccess" key as false.
       */
      private final HashMap arguments = new HashMap();

      private CardPaymentAction(CardPaymentScreenData data) {
         if (data == null) {
            throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("data", data);
         }
      }

      @Override
      public int getActionId() {
         return R.id.action_buyKreditsFragment_to_cardPaymentFragment;
      }

      @Override
      public Bundle getArguments() {
         Bundle bundle = new Bundle();
         // The flag is always written to the bundle, falling back to false, so the receiving side
         // finds a value even when none was set here.
         if (this.arguments.containsKey("shouldRevertAfterSuccess")) {
            bundle.putBoolean("shouldRevertAfterSuccess", (Boolean)this.arguments.get("shouldRevertAfterSuccess"));
         } else {
            bundle.putBoolean("shouldRevertAfterSuccess", false);
         }

         if (this.arguments.containsKey("data")) {
            CardPaymentScreenData data = (CardPaymentScreenData)this.arguments.get("data");
            // Picks the bundle method from the declared argument class. A Parcelable type goes
            // through putParcelable; otherwise a Serializable type goes through putSerializable. A
            // type that is neither throws UnsupportedOperationException when the bundle is built.
            // A null value takes the Parcelable branch, because casting null succeeds for any
            // type.
            if (Parcelable.class.isAssignableFrom(CardPaymentScreenData.class) || data == null) {
               bundle.putParcelable("data", (Parcelable)Parcelable.class.cast(data));
            } else {
               if (!Serializable.class.isAssignableFrom(CardPaymentScreenData.class)) {
                  throw new UnsupportedOperationException(CardPaymentScreenData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
               }

               bundle.putSerializable("data", (Serializable)Serializable.class.cast(data));
            }
         }

         return bundle;
      }

      public CardPaymentScreenData getData() {
         return (CardPaymentScreenData)this.arguments.get("data");
      }

      public boolean getShouldRevertAfterSuccess() {
         // Short-circuits to false when the key is absent, matching the default written by
         // getArguments.
         return this.arguments.containsKey("shouldRevertAfterSuccess") && (Boolean)this.arguments.get("shouldRevertAfterSuccess");
      }

      @Override
      public boolean equals(Object other) {
         boolean result = true;
         if (this == other) {
            return true;
         } else if (other != null && this.getClass() == other.getClass()) {
            BuyKreditsDirections.CardPaymentAction that = (BuyKreditsDirections.CardPaymentAction)other;
            // Key presence is compared before values. An action whose flag was stored explicitly
            // as false is therefore not equal to one without the key, even though both getters
            // return false.
            if (this.arguments.containsKey("shouldRevertAfterSuccess") != that.arguments.containsKey("shouldRevertAfterSuccess")) {
               return false;
            } else if (this.getShouldRevertAfterSuccess() != that.getShouldRevertAfterSuccess()) {
               return false;
            } else if (this.arguments.containsKey("data") != that.arguments.containsKey("data")) {
               return false;
            } else if (this.getData() != null) {
               if (!this.getData().equals(that.getData())) {
                  return false;
               }
            } else if (that.getData() != null) {
               return false;
            }

            if (this.getActionId() != that.getActionId()) {
               result = false;
            }

            return result;
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         int dataHash;
         byte revertFlag;
         if (this.getShouldRevertAfterSuccess()) {
            revertFlag = 1;
         } else {
            revertFlag = 0;
         }

         if (this.getData() != null) {
            dataHash = this.getData().hashCode();
         } else {
            dataHash = 0;
         }

         int actionId = this.getActionId();
         // Combines the parts with the usual 31 multiplier, and int overflow simply wraps.
         // Example: flag false (0), data hash 5 and action id 7 give ((0 + 31) * 31 + 5) * 31 + 7
         // = 966 * 31 + 7 = 29953.
         return ((revertFlag + 31) * 31 + dataHash) * 31 + actionId;
      }

      @Override
      public String toString() {
         return "ActionBuyKreditsFragmentToCardPaymentFragment(actionId=" + this.getActionId() + "){" + "shouldRevertAfterSuccess=" + this.getShouldRevertAfterSuccess() + ", " + "data=" + this.getData() + "}";
      }
   }

   public static class OnNotLoggedInAction implements NavDirections {
      private final HashMap arguments = new HashMap();

      private OnNotLoggedInAction() {
      }

      @Override
      public int getActionId() {
         return R.id.on_not_logged_in_checkout;
      }

      @Override
      public Bundle getArguments() {
         Bundle bundle = new Bundle();
         // guestVisible defaults to true in the bundle when setGuestVisible was never called.
         if (this.arguments.containsKey("guestVisible")) {
            bundle.putBoolean("guestVisible", (Boolean)this.arguments.get("guestVisible"));
         } else {
            bundle.putBoolean("guestVisible", true);
         }

         return bundle;
      }

      public boolean isGuestVisible() {
         // Returns true when the key is absent, the same default that getArguments uses.
         return !this.arguments.containsKey("guestVisible") || (Boolean)this.arguments.get("guestVisible");
      }

      /**
       * Stores the autoboxed flag and returns this, so the call can be chained directly after
       * toOnNotLoggedIn().
       */
      public BuyKreditsDirections.OnNotLoggedInAction setGuestVisible(boolean guestVisible) {
         this.arguments.put("guestVisible", guestVisible);
         return this;
      }

      @Override
      public boolean equals(Object other) {
         boolean result = true;
         if (this == other) {
            return true;
         } else if (other != null && this.getClass() == other.getClass()) {
            BuyKreditsDirections.OnNotLoggedInAction that = (BuyKreditsDirections.OnNotLoggedInAction)other;
            // As with the card action, an explicit setGuestVisible(true) makes the action unequal
            // to a default one. Both still report true and hash alike.
            if (this.arguments.containsKey("guestVisible") != that.arguments.containsKey("guestVisible")) {
               return false;
            } else if (this.isGuestVisible() != that.isGuestVisible()) {
               return false;
            } else {
               if (this.getActionId() != that.getActionId()) {
                  result = false;
               }

               return result;
            }
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         byte guestVisibleFlag;
         if (this.isGuestVisible()) {
            guestVisibleFlag = 1;
         } else {
            guestVisibleFlag = 0;
         }

         // Example: guestVisible true (1) and action id 100 give (1 + 31) * 31 + 100 = 1092.
         return (guestVisibleFlag + 31) * 31 + this.getActionId();
      }

      @Override
      public String toString() {
         return "OnNotLoggedInCheckout(actionId=" + this.getActionId() + "){guestVisible=" + this.isGuestVisible() + "}";
      }
   }

   public static class OrderConfirmationAction implements NavDirections {
      private final HashMap arguments = new HashMap();

      private OrderConfirmationAction(OrderConfirmationData orderData) {
         if (orderData == null) {
            throw new IllegalArgumentException("Argument \"orderData\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("orderData", orderData);
         }
      }

      @Override
      public int getActionId() {
         return R.id.action_buyKreditsFragment_to_orderConfirmationFragment;
      }

      @Override
      public Bundle getArguments() {
         Bundle bundle = new Bundle();
         if (this.arguments.containsKey("orderData")) {
            OrderConfirmationData orderData = (OrderConfirmationData)this.arguments.get("orderData");
            // Uses the same Parcelable-then-Serializable choice as CardPaymentAction.getArguments,
            // throwing UnsupportedOperationException if OrderConfirmationData is neither.
            if (Parcelable.class.isAssignableFrom(OrderConfirmationData.class) || orderData == null) {
               bundle.putParcelable("orderData", (Parcelable)Parcelable.class.cast(orderData));
            } else {
               if (!Serializable.class.isAssignableFrom(OrderConfirmationData.class)) {
                  throw new UnsupportedOperationException(OrderConfirmationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
               }

               bundle.putSerializable("orderData", (Serializable)Serializable.class.cast(orderData));
            }
         }

         return bundle;
      }

      public OrderConfirmationData getOrderData() {
         return (OrderConfirmationData)this.arguments.get("orderData");
      }

      @Override
      public boolean equals(Object other) {
         boolean result = true;
         if (this == other) {
            return true;
         } else if (other != null && this.getClass() == other.getClass()) {
            BuyKreditsDirections.OrderConfirmationAction that = (BuyKreditsDirections.OrderConfirmationAction)other;
            if (this.arguments.containsKey("orderData") != that.arguments.containsKey("orderData")) {
               return false;
            } else if (this.getOrderData() != null) {
               if (!this.getOrderData().equals(that.getOrderData())) {
                  return false;
               }
            } else if (that.getOrderData() != null) {
               return false;
            }

            if (this.getActionId() != that.getActionId()) {
               result = false;
            }

            return result;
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

         int actionId = this.getActionId();
         // Combines the order data hash and the action id with the 31 multiplier. Example: data
         // hash 2 and id 10 give (2 + 31) * 31 + 10 = 1033.
         return (orderDataHash + 31) * 31 + actionId;
      }

      @Override
      public String toString() {
         return "ActionBuyKreditsFragmentToOrderConfirmationFragment(actionId=" + this.getActionId() + "){" + "orderData=" + this.getOrderData() + "}";
      }
   }
}
