package app.navigation2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * An action to the login or register screen: carries LoginFragmentArgs' and RegisterFragmentArgs'
 * arguments. shouldRevertAfterSuccess goes into the Bundle as false until it is set.
 */
public class LoginDirection implements NavDirections {
  private final int actionId;
  private final String destinationScreen;
  private boolean shouldRevertAfterSuccess;

  public LoginDirection(int actionId, String destinationScreen) {
    this.actionId = actionId;
    this.destinationScreen = destinationScreen;
  }

  public LoginDirection setShouldRevertAfterSuccess(boolean shouldRevertAfterSuccess) {
    this.shouldRevertAfterSuccess = shouldRevertAfterSuccess;
    return this;
  }

  public String getDestinationScreen() {
    return destinationScreen;
  }

  public boolean getShouldRevertAfterSuccess() {
    return shouldRevertAfterSuccess;
  }

  @Override
  public int getActionId() {
    return actionId;
  }

  @Override
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    bundle.putString("destinationScreen", destinationScreen);
    bundle.putBoolean("shouldRevertAfterSuccess", shouldRevertAfterSuccess);
    return bundle;
  }
}
