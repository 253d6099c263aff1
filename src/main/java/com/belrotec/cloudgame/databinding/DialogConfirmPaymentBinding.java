/*
 * Binds the confirm-payment dialog layout to typed references: twelve child views (labels and
 * values for game name, price, current balance and balance after, a title, a divider, and cancel
 * and confirm buttons) plus the ConstraintLayout root. Callers either inflate the layout through
 * one of the inflate overloads, which both end in bind, or pass an already inflated view straight
 * to bind. bind looks up every view by id and fails on the first one absent. A constructed binding
 * therefore holds only non-null references, and its final fields never change afterwards.
 */
package com.belrotec.cloudgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotec.cloudgame.R;

public final class DialogConfirmPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so that the root is typed as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceAfterLabel;

  @NonNull
  public final TextView balanceAfterValue;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView currentBalanceLabel;

  @NonNull
  public final TextView currentBalanceValue;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView gameNameLabel;

  @NonNull
  public final TextView gameNameValue;

  @NonNull
  public final TextView gamePriceLabel;

  @NonNull
  public final TextView gamePriceValue;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private DialogConfirmPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceAfterLabel, @NonNull TextView balanceAfterValue,
      @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull TextView currentBalanceLabel, @NonNull TextView currentBalanceValue,
      @NonNull TextView dialogTitle, @NonNull View divider, @NonNull TextView gameNameLabel,
      @NonNull TextView gameNameValue, @NonNull TextView gamePriceLabel,
      @NonNull TextView gamePriceValue) {
    this.rootView = rootView;
    this.balanceAfterLabel = balanceAfterLabel;
    this.balanceAfterValue = balanceAfterValue;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.currentBalanceLabel = currentBalanceLabel;
    this.currentBalanceValue = currentBalanceValue;
    this.dialogTitle = dialogTitle;
    this.divider = divider;
    this.gameNameLabel = gameNameLabel;
    this.gameNameValue = gameNameValue;
    this.gamePriceLabel = gamePriceLabel;
    this.gamePriceValue = gamePriceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build layout params.
    // Attaching is done separately below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_confirm_payment, parent, false);
    // When attachToParent is true, parent must be non-null because it receives addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is overwritten before each lookup, so on break it names the view that failed. Example: if
    // balance_after_label and balance_after_value exist but cancel_button does not, the block
    // breaks with id equal to R.id.cancel_button, and the two earlier lookups are discarded.
    missingId: {
      id = R.id.balance_after_label;
      TextView balanceAfterLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceAfterLabel == null) {
        break missingId;
      }

      id = R.id.balance_after_value;
      TextView balanceAfterValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceAfterValue == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.current_balance_label;
      TextView currentBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceLabel == null) {
        break missingId;
      }

      id = R.id.current_balance_value;
      TextView currentBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceValue == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      // Only a View is required for the divider, so any view type carrying this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.game_name_label;
      TextView gameNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (gameNameLabel == null) {
        break missingId;
      }

      id = R.id.game_name_value;
      TextView gameNameValue = ViewBindings.findChildViewById(rootView, id);
      if (gameNameValue == null) {
        break missingId;
      }

      id = R.id.game_price_label;
      TextView gamePriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (gamePriceLabel == null) {
        break missingId;
      }

      id = R.id.game_price_value;
      TextView gamePriceValue = ViewBindings.findChildViewById(rootView, id);
      if (gamePriceValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogConfirmPaymentBinding((ConstraintLayout) rootView, balanceAfterLabel,
          balanceAfterValue, cancelButton, confirmButton, currentBalanceLabel, currentBalanceValue,
          dialogTitle, divider, gameNameLabel, gameNameValue, gamePriceLabel, gamePriceValue);
    }
    // getResourceName yields the full name in package:type/entry form, so the message reads like
    // "Missing required view with ID: com.belrotec.cloudgame:id/cancel_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
