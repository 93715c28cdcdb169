package app.navigation;

import com.velmeren.v2.venue.visit.VisitAttractionFragment;

public final class VisitAttractionFragmentInjector {
  public static void injectPresenter(
      VisitAttractionFragment instance, VisitAttractionViewModel.AssistedFactory presenter) {
     // Assigns the field directly, so the fragment's assistedFactory field cannot be private.
     instance.assistedFactory = presenter;
  }
}
