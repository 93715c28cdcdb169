/*
 * Reads the redemption list screen's single navigation argument, a RedemptionArguments under key
 * "data", from a Bundle through NavArguments.require. The private constructor leaves fromBundle as
 * the only way to create it.
 */
package app.redemption3;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.navigation2.NavArguments;

import com.velmeren.core.redemption.wrappers.RedemptionArguments;

public class RedemptionListFragmentArgs implements NavArgs {
  private final RedemptionArguments data;

  private RedemptionListFragmentArgs(RedemptionArguments data) {
    this.data = data;
  }

  public static RedemptionListFragmentArgs fromBundle(Bundle bundle) {
    return new RedemptionListFragmentArgs(NavArguments.require(bundle, "data", RedemptionArguments.class));
  }

  public RedemptionArguments getData() {
    return data;
  }
}
