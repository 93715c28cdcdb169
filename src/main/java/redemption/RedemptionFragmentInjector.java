/*
 * Sets the fragment's assistedFactory field to the given factory.
 */
package redemption;

import com.velmeren.v2.redemption.RedemptionFragment;

public final class RedemptionFragmentInjector {
    public static void injectPresenterFactory(RedemptionFragment fragment, RedemptionViewModel.AssistedFactory assistedFactory) {
        fragment.assistedFactory = assistedFactory;
    }
}
