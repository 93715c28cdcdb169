package com.velmeren.v2.home.filter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velmeren.R
import com.velmeren.v2.extensions.showSnackbar
import com.xiaofeng.flowlayoutmanager.Alignment
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import app.analytics2.HomeFilterBinding
import app.filter.FilterAdapter
import app.selection.CategoryUiModel
import app.selection.CityUiModel
import app.selection.LocationSelectionViewModel
import app.selection.UiEvent
import ui.Decor

class HomeFilterBottomSheet : BottomSheetDialogFragment() {
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		// The decor view can be null, so the window setup is then skipped.
		val view = dialog.window?.decorView
		view?.let { Decor.setupTransparentWindowGestureEnabled(it, true) }

		return dialog
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// the content view of this bottom sheet
		return inflater.inflate(R.layout.bottom_sheet_home_filter, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// get view model with activity context (LocationSelectionViewModel)
		val sharedViewModel by activityViewModels<LocationSelectionViewModel>()
		// bind the inflated layout to the data binding of this bottom sheet
		val binding = HomeFilterBinding.bind(view)
		// sortAdapter lists the cities and categoryAdapter lists the categories,
		// since this bottom sheet will apply both category and city update
		val sortAdapter = FilterAdapter { city ->
			sharedViewModel.selectCity(city as CityUiModel)
		}
		val categoryAdapter = FilterAdapter { category ->
			sharedViewModel.selectCategory(category as CategoryUiModel)
		}
		// asign the lifecycle owner to this data binding so we can assign
		// live data as the data source of the layout
		binding.lifecycleOwner = viewLifecycleOwner
		// handle event click
		binding.resetButton.setOnClickListener {
			// The view model is activity-scoped, so the reloaded categories are still there after
			// the sheet closes.
			sharedViewModel.loadCategories()
			findNavController().navigateUp()
		}
		binding.applyButton.setOnClickListener {
			// Each chip click already sends its choice to the shared view model through the
			// adapter callbacks, so applying only closes the sheet.
			findNavController().navigateUp()
		}
		binding.categoryList.apply {
			layoutManager = FlowLayoutManager().apply {
				// Auto-measure lets the list take the height of its wrapped rows inside the sheet.
				isAutoMeasureEnabled = true
				setAlignment(Alignment.LEFT)
			}

			adapter = categoryAdapter
		}
		binding.sortList.apply {
			layoutManager = FlowLayoutManager().apply {
				isAutoMeasureEnabled = true
				setAlignment(Alignment.LEFT)
			}
			adapter = sortAdapter
		}

		with(sharedViewModel) {
			// whenever there are some changes from post live data of categories
			// we gonna call submitList to render the states
			observeCategories().observe(viewLifecycleOwner, categoryAdapter::submitList)
			// whenever there are some changes from post live data of cities
			// we gonna call submitList to render the states
			observeCities().observe(viewLifecycleOwner, sortAdapter::submitList)
			// show an error with a retry action when an error event arrives
			viewLifecycleOwner.lifecycleScope.launchWhenStarted {
				// launchWhenStarted pauses collection while the view is below STARTED, so no
				// snackbar is shown on a stopped sheet; the scope is cancelled when the view is
				// destroyed.
				observeEvents().collect { event ->
					if (event is UiEvent.ErrorMessage)
						showSnackbar(
							event.message,
							-2,
							actionTextId = R.string.try_again,
							action = sharedViewModel::confirm
						)
				}
			}
		}
	}
}
