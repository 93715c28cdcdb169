/*
 * Holds the two navigation arguments of the redemption activation screen, read back from a Bundle.
 * fromBundle is the only way to build it. It reads key "data" as RedemptionActivationArgs and key
 * "state" as RedemptionState through NavArguments.require, and the getters return those stored
 * values. The keys match the ones RedeemTicketAction.getArguments puts.
 */
package app.redemption3;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.navigation2.NavArguments;

import com.velmeren.core.redemption.RedemptionState;
import com.velmeren.core.redemption.wrappers.RedemptionActivationArgs;

/**
 * Both arguments are required and non-null; RedemptionDirections.redeemTicket writes them.
 */
public class RedemptionActivationFragmentArgs implements NavArgs {
  private final RedemptionActivationArgs data;
  private final RedemptionState state;

  private RedemptionActivationFragmentArgs(RedemptionActivationArgs data, RedemptionState state) {
    this.data = data;
    this.state = state;
  }

  public static RedemptionActivationFragmentArgs fromBundle(Bundle bundle) {
    return new RedemptionActivationFragmentArgs(
        NavArguments.require(bundle, "data", RedemptionActivationArgs.class),
        NavArguments.require(bundle, "state", RedemptionState.class));
  }

  public RedemptionActivationArgs getData() {
    return data;
  }

  public RedemptionState getState() {
    return state;
  }
}
