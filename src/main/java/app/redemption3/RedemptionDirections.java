/*
 * Builds the NavDirections for moves away from the redemption list screen, each as an action
 * object holding a navigation id and an arguments Bundle. The static methods only construct the
 * actions; optional settings are chained on the returned object before it is handed to navigation.
 * The credit purchase action carries one boolean. The login action delegates to LoginDirection
 * with a destination screen, and ticket redemption carries two parcelables.
 */
package app.redemption3;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.navigation2.LoginDirection;

import com.velmeren.R;
import com.velmeren.core.redemption.RedemptionState;
import com.velmeren.core.redemption.wrappers.RedemptionActivationArgs;

/**
 * Actions leaving the (legacy) redemption list: buy credits, log in, redeem a ticket.
 */
public class RedemptionDirections {
  public static MoveToBuyCreditAction moveToBuyCredit() {
    return new MoveToBuyCreditAction();
  }

  public static MoveToLoginAction moveToLogin(String destinationScreen) {
    return new MoveToLoginAction(destinationScreen);
  }

  public static RedeemTicketAction redeemTicket(RedemptionActivationArgs data, RedemptionState state) {
    return new RedeemTicketAction(data, state);
  }

  public static class MoveToBuyCreditAction implements NavDirections {
    /**
     * Stays false when the setter is never called, and is always written into the Bundle under its
     * own name.
     */
    private boolean shouldRevertAfterSuccess;

    private MoveToBuyCreditAction() {
    }

    public MoveToBuyCreditAction setShouldRevertAfterSuccess(boolean shouldRevertAfterSuccess) {
      this.shouldRevertAfterSuccess = shouldRevertAfterSuccess;
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_redemptionListFragment_to_purchaseCreditFragment;
    }

    @Override
    public Bundle getArguments() {
      // A new Bundle is made on each call, so the value set last before navigation is the one
      // sent.
      Bundle bundle = new Bundle();
      bundle.putBoolean("shouldRevertAfterSuccess", shouldRevertAfterSuccess);
      return bundle;
    }
  }

  /**
   * setReturnAfterLogin is the login screen's shouldRevertAfterSuccess.
   */
  public static class MoveToLoginAction extends LoginDirection {
    private MoveToLoginAction(String destinationScreen) {
      // LoginDirection receives the login action id and the destination screen; this subclass adds
      // only the setter below.
      super(R.id.move_to_login, destinationScreen);
    }

    public MoveToLoginAction setReturnAfterLogin(boolean returnAfterLogin) {
      setShouldRevertAfterSuccess(returnAfterLogin);
      return this;
    }
  }

  public static class RedeemTicketAction implements NavDirections {
    private final RedemptionActivationArgs data;
    private final RedemptionState state;

    private RedeemTicketAction(RedemptionActivationArgs data, RedemptionState state) {
      // Null is rejected here, so the failure shows where the action is made rather than when the
      // activation screen later reads the Bundle.
      if (data == null || state == null) {
        throw new IllegalArgumentException("Arguments \"data\" and \"state\" are marked as non-null but were passed a null value.");
      }
      this.data = data;
      this.state = state;
    }

    @Override
    public int getActionId() {
      return R.id.action_redemptionListFragment_to_redemptionActivationFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // The keys "data" and "state" are the ones RedemptionActivationFragmentArgs.fromBundle
      // reads, so renaming a key on only one side breaks the hand-off.
      bundle.putParcelable("data", data);
      bundle.putParcelable("state", state);
      return bundle;
    }
  }
}
