/*
 * Abstract binding for a form layout that holds direct references to its button, inputs, spinners,
 * labels, icons, progress bars, texts and item list, plus a slot for a CheckoutPresenter. A
 * concrete subclass passes every view it mapped from the layout into the constructor, which keeps
 * only a subset of them as public final fields. It declares no static inflate, so instances must
 * come from elsewhere, for example DataBindingUtil.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.checkout.CheckoutPresenter;

public abstract class FormFragmentBinding extends ViewDataBinding {
  public final MaterialButton submitButton;

  public final TextInputEditText inputField;

  public final Spinner firstSpinner;

  public final Spinner secondSpinner;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelTwo;

  public final AppCompatTextView labelThree;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final TextInputEditText searchField;

  public final ProgressBar progressOne;

  public final ProgressBar progressTwo;

  public final ProgressBar progressThree;

  public final TextView messageText;

  public final MaterialTextView headingText;

  public final RecyclerView itemList;

  public final Spinner thirdSpinner;

  public final AppCompatTextView labelFour;

  public final AppCompatTextView labelFive;

  public final AppCompatTextView labelSix;

  public final TextView footerText;

  /**
   * Unlike the view fields this slot is public and mutable, so any holder of the binding can
   * replace the presenter at any time.
   */
  public CheckoutPresenter formState;

  /**
   * The parameters formCard, content, labelTwoTitle, divider, labelFour, labelFiveTitle,
   * labelSixTitle, searchLayout, inputLayout, highlightText and textHeading are received but not
   * kept, so code that needs those views must find them from the root view.
   */
  public FormFragmentBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final MaterialButton submitButton,
      final TextInputEditText inputField, final Spinner firstSpinner, final CardView formCard,
      final Spinner secondSpinner, final ConstraintLayout content,
      final AppCompatTextView labelOne, final AppCompatTextView labelTwoTitle,
      final AppCompatTextView labelTwo, final AppCompatTextView labelThree,
      final ImageView iconOne, final ImageView iconTwo, final ImageView iconThree,
      final TextInputEditText searchField, final ProgressBar progressOne,
      final ProgressBar progressTwo, final ProgressBar progressThree, final TextView messageText,
      final MaterialTextView headingText, final RecyclerView itemList, final Spinner thirdSpinner,
      final View divider, final AppCompatTextView labelFourTitle,
      final AppCompatTextView labelFour, final AppCompatTextView labelFive,
      final AppCompatTextView labelSixTitle, final TextInputLayout searchLayout,
      final TextInputLayout inputLayout, final TextView highlightText, final TextView textHeading,
      final AppCompatTextView labelSix, final AppCompatTextView labelFiveTitle,
      final TextView tableHeading) {
    // The base class sizes its table of observed fields from _localFieldCount, so this count must
    // match what the subclass later registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.searchField = searchField;
    this.progressOne = progressOne;
    this.progressTwo = progressTwo;
    this.progressThree = progressThree;
    this.messageText = messageText;
    this.headingText = headingText;
    this.itemList = itemList;
    this.thirdSpinner = thirdSpinner;
    // The labelFour field receives the view passed as labelFourTitle, not the labelFour parameter,
    // so code using this field changes that title view.
    this.labelFour = labelFourTitle;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    // footerText holds the view passed as tableHeading.
    this.footerText = tableHeading;
  }
}
