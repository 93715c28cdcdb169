/*
 * Abstract data binding for a venue booking screen that holds references to its views and a
 * protected BookVenueViewModel slot. The constructor receives every mapped view in one long
 * parameter list and passes fieldCount on to ViewDataBinding. It stores only some of the views as
 * fields: the booking button, loading indicator, name input, date and time lists, summary, details
 * and empty groups, their texts, the totals and the toolbar.
 */
package app.analytics2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.hr.circularprogress.CircularProgressBar;
import com.velmeren.v2.venue.book.BookVenueViewModel;

public abstract class VenueBookBinding extends ViewDataBinding {

	/**
	 * Nothing in this class reads or writes this field; it is protected so a subclass can hold the
	 * view model.
	 */
	protected BookVenueViewModel venueBookViewModel;

	// views
	public final MaterialButton bookButton;
	public final CircularProgressBar loadingIndicator;
	public final TextInputEditText nameInput;
	public final Group summaryGroup;
	public final TextView summaryTitle;
	public final TextView summaryText;
	public final Group detailsGroup;
	public final TextView detailsText;
	public final RecyclerView timeList;
	public final RecyclerView dateList;
	public final TextView totalLabel;
	public final TextView totalValue;
	public final MaterialToolbar toolbar;
	public final Group emptyGroup;
	public final TextView emptyText;

	/**
	 * The app bar layout, the numbered labels, the content layout, both guidelines, the second
	 * progress bar and the empty icon are accepted but not kept as fields.
	 */
	protected VenueBookBinding(
		Object bindingComponent, View root, int fieldCount,
		AppBarLayout appBar,
		MaterialButton bookButton,
		CircularProgressBar loadingIndicator,
		TextInputEditText nameInput,
		TextView label1, TextView label2,
		Group summaryGroup,
		TextView label3, ConstraintLayout content,
		TextView summaryTitle,
		TextView summaryText,
		Guideline guideline, Guideline secondGuideline,
		Group detailsGroup,
		TextView label4,
		CircularProgressBar progressBar,
		TextView label5, TextView detailsText,
		RecyclerView timeList, TextView label6,
		RecyclerView dateList,
		TextView totalLabel, TextView totalValue,
		MaterialToolbar toolbar, Group emptyGroup,
		ImageView emptyIcon, TextView emptyText) {

		super(bindingComponent, root, fieldCount);

		this.bookButton = bookButton;
		this.loadingIndicator = loadingIndicator;
		this.nameInput = nameInput;
		this.summaryGroup = summaryGroup;
		this.summaryTitle = summaryTitle;
		this.summaryText = summaryText;
		this.detailsGroup = detailsGroup;
		this.detailsText = detailsText;
		this.timeList = timeList;
		this.dateList = dateList;
		this.totalLabel = totalLabel;
		this.totalValue = totalValue;
		this.toolbar = toolbar;
		this.emptyGroup = emptyGroup;
		this.emptyText = emptyText;
	}
}
