/*
 * Wraps the float_keyboard layout in a holder of typed view references: 37 FocusableButton fields
 * (btn0 to btn9, btnA to btnZ and btnBack), the root FrameLayout and six LinearLayouts. inflate
 * builds the tree from the layout and passes it to bind, and bind can also be given a tree that
 * already exists. bind looks up the IDs in one fixed order and either returns an instance with
 * every field set or throws NullPointerException naming the first ID it could not find. An
 * instance holds only these final references and no other state.
 */
package com.pelvelix.gamesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelix.gamesdk.R;
import com.pelvelix.gamesdk.input.FocusableButton;

public final class FloatKeyboardBinding implements ViewBinding {
  /**
   * rootView and fl1 hold the same object whenever the instance comes from bind, because bind
   * fills both from the view it receives.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Each button field is filled from the child whose ID is btn_ plus the same suffix. For example,
   * btn0 comes from R.id.btn_0 and btnA from R.id.btn_A.
   */
  @NonNull
  public final FocusableButton btn0;

  @NonNull
  public final FocusableButton btn1;

  @NonNull
  public final FocusableButton btn2;

  @NonNull
  public final FocusableButton btn3;

  @NonNull
  public final FocusableButton btn4;

  @NonNull
  public final FocusableButton btn5;

  @NonNull
  public final FocusableButton btn6;

  @NonNull
  public final FocusableButton btn7;

  @NonNull
  public final FocusableButton btn8;

  @NonNull
  public final FocusableButton btn9;

  @NonNull
  public final FocusableButton btnA;

  @NonNull
  public final FocusableButton btnB;

  /**
   * Fields, constructor parameters and lookups all follow the alphabetical order of the field
   * names. That order puts btnBack between btnB and btnC.
   */
  @NonNull
  public final FocusableButton btnBack;

  @NonNull
  public final FocusableButton btnC;

  @NonNull
  public final FocusableButton btnD;

  @NonNull
  public final FocusableButton btnE;

  @NonNull
  public final FocusableButton btnF;

  @NonNull
  public final FocusableButton btnG;

  @NonNull
  public final FocusableButton btnH;

  @NonNull
  public final FocusableButton btnI;

  @NonNull
  public final FocusableButton btnJ;

  @NonNull
  public final FocusableButton btnK;

  @NonNull
  public final FocusableButton btnL;

  @NonNull
  public final FocusableButton btnM;

  @NonNull
  public final FocusableButton btnN;

  @NonNull
  public final FocusableButton btnO;

  @NonNull
  public final FocusableButton btnP;

  @NonNull
  public final FocusableButton btnQ;

  @NonNull
  public final FocusableButton btnR;

  @NonNull
  public final FocusableButton btnS;

  @NonNull
  public final FocusableButton btnT;

  @NonNull
  public final FocusableButton btnU;

  @NonNull
  public final FocusableButton btnV;

  @NonNull
  public final FocusableButton btnW;

  @NonNull
  public final FocusableButton btnX;

  @NonNull
  public final FocusableButton btnY;

  @NonNull
  public final FocusableButton btnZ;

  /**
   * fl1 is never looked up by ID. bind sets it to the root view itself, so no missing-view error
   * can come from it.
   */
  @NonNull
  public final FrameLayout fl1;

  /**
   * This field and the five LinearLayouts after it are found among the root's descendants by their
   * own IDs. Unlike fl1, none of them is taken from the root.
   */
  @NonNull
  public final LinearLayout floatKeyboard;

  @NonNull
  public final LinearLayout keyboardDrawing;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final LinearLayout llBottom2;

  @NonNull
  public final LinearLayout llBottom3;

  public FloatKeyboardBinding(@NonNull FrameLayout rootView, @NonNull FocusableButton btn0,
      @NonNull FocusableButton btn1, @NonNull FocusableButton btn2, @NonNull FocusableButton btn3,
      @NonNull FocusableButton btn4, @NonNull FocusableButton btn5, @NonNull FocusableButton btn6,
      @NonNull FocusableButton btn7, @NonNull FocusableButton btn8, @NonNull FocusableButton btn9,
      @NonNull FocusableButton btnA, @NonNull FocusableButton btnB,
      @NonNull FocusableButton btnBack, @NonNull FocusableButton btnC,
      @NonNull FocusableButton btnD, @NonNull FocusableButton btnE, @NonNull FocusableButton btnF,
      @NonNull FocusableButton btnG, @NonNull FocusableButton btnH, @NonNull FocusableButton btnI,
      @NonNull FocusableButton btnJ, @NonNull FocusableButton btnK, @NonNull FocusableButton btnL,
      @NonNull FocusableButton btnM, @NonNull FocusableButton btnN, @NonNull FocusableButton btnO,
      @NonNull FocusableButton btnP, @NonNull FocusableButton btnQ, @NonNull FocusableButton btnR,
      @NonNull FocusableButton btnS, @NonNull FocusableButton btnT, @NonNull FocusableButton btnU,
      @NonNull FocusableButton btnV, @NonNull FocusableButton btnW, @NonNull FocusableButton btnX,
      @NonNull FocusableButton btnY, @NonNull FocusableButton btnZ, @NonNull FrameLayout fl1,
      @NonNull LinearLayout floatKeyboard, @NonNull LinearLayout keyboardDrawing,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llBottom1, @NonNull LinearLayout llBottom2,
      @NonNull LinearLayout llBottom3) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnA = btnA;
    this.btnB = btnB;
    this.btnBack = btnBack;
    this.btnC = btnC;
    this.btnD = btnD;
    this.btnE = btnE;
    this.btnF = btnF;
    this.btnG = btnG;
    this.btnH = btnH;
    this.btnI = btnI;
    this.btnJ = btnJ;
    this.btnK = btnK;
    this.btnL = btnL;
    this.btnM = btnM;
    this.btnN = btnN;
    this.btnO = btnO;
    this.btnP = btnP;
    this.btnQ = btnQ;
    this.btnR = btnR;
    this.btnS = btnS;
    this.btnT = btnT;
    this.btnU = btnU;
    this.btnV = btnV;
    this.btnW = btnW;
    this.btnX = btnX;
    this.btnY = btnY;
    this.btnZ = btnZ;
    this.fl1 = fl1;
    this.floatKeyboard = floatKeyboard;
    this.keyboardDrawing = keyboardDrawing;
    this.ll1 = ll1;
    this.llBottom1 = llBottom1;
    this.llBottom2 = llBottom2;
    this.llBottom3 = llBottom3;
  }

  /**
   * Declaring FrameLayout as the return type narrows ViewBinding's View result, so callers can use
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from. The root's layout_
    // attributes therefore do not become layout params until the view is added to a parent with
    // its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. false keeps the inflater from attaching, so the
    // returned view is the keyboard root and not the parent.
    View root = inflater.inflate(R.layout.float_keyboard, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatKeyboardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching, and the first failed search breaks out of this
    // labelled block. id then still names that view for the error message built after the block.
    // Views after the failing one are never searched.
    missingId: {
      id = R.id.btn_0;
      // The returned view is cast to the type of the variable it is assigned to. If the view with
      // ID btn_0 is some other class, this line throws ClassCastException rather than breaking
      // out.
      FocusableButton btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      FocusableButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      FocusableButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      FocusableButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      FocusableButton btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      FocusableButton btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      FocusableButton btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      FocusableButton btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      FocusableButton btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_9;
      FocusableButton btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btn_A;
      FocusableButton btnA = ViewBindings.findChildViewById(rootView, id);
      if (btnA == null) {
        break missingId;
      }

      id = R.id.btn_B;
      FocusableButton btnB = ViewBindings.findChildViewById(rootView, id);
      if (btnB == null) {
        break missingId;
      }

      // btn_back is checked after btn_B and before btn_C. So if btn_back and btn_C are both
      // absent, the message names btn_back.
      id = R.id.btn_back;
      FocusableButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_C;
      FocusableButton btnC = ViewBindings.findChildViewById(rootView, id);
      if (btnC == null) {
        break missingId;
      }

      id = R.id.btn_D;
      FocusableButton btnD = ViewBindings.findChildViewById(rootView, id);
      if (btnD == null) {
        break missingId;
      }

      id = R.id.btn_E;
      FocusableButton btnE = ViewBindings.findChildViewById(rootView, id);
      if (btnE == null) {
        break missingId;
      }

      id = R.id.btn_F;
      FocusableButton btnF = ViewBindings.findChildViewById(rootView, id);
      if (btnF == null) {
        break missingId;
      }

      id = R.id.btn_G;
      FocusableButton btnG = ViewBindings.findChildViewById(rootView, id);
      if (btnG == null) {
        break missingId;
      }

      id = R.id.btn_H;
      FocusableButton btnH = ViewBindings.findChildViewById(rootView, id);
      if (btnH == null) {
        break missingId;
      }

      id = R.id.btn_I;
      FocusableButton btnI = ViewBindings.findChildViewById(rootView, id);
      if (btnI == null) {
        break missingId;
      }

      id = R.id.btn_J;
      FocusableButton btnJ = ViewBindings.findChildViewById(rootView, id);
      if (btnJ == null) {
        break missingId;
      }

      id = R.id.btn_K;
      FocusableButton btnK = ViewBindings.findChildViewById(rootView, id);
      if (btnK == null) {
        break missingId;
      }

      id = R.id.btn_L;
      FocusableButton btnL = ViewBindings.findChildViewById(rootView, id);
      if (btnL == null) {
        break missingId;
      }

      id = R.id.btn_M;
      FocusableButton btnM = ViewBindings.findChildViewById(rootView, id);
      if (btnM == null) {
        break missingId;
      }

      id = R.id.btn_N;
      FocusableButton btnN = ViewBindings.findChildViewById(rootView, id);
      if (btnN == null) {
        break missingId;
      }

      id = R.id.btn_O;
      FocusableButton btnO = ViewBindings.findChildViewById(rootView, id);
      if (btnO == null) {
        break missingId;
      }

      id = R.id.btn_P;
      FocusableButton btnP = ViewBindings.findChildViewById(rootView, id);
      if (btnP == null) {
        break missingId;
      }

      id = R.id.btn_Q;
      FocusableButton btnQ = ViewBindings.findChildViewById(rootView, id);
      if (btnQ == null) {
        break missingId;
      }

      id = R.id.btn_R;
      FocusableButton btnR = ViewBindings.findChildViewById(rootView, id);
      if (btnR == null) {
        break missingId;
      }

      id = R.id.btn_S;
      FocusableButton btnS = ViewBindings.findChildViewById(rootView, id);
      if (btnS == null) {
        break missingId;
      }

      id = R.id.btn_T;
      FocusableButton btnT = ViewBindings.findChildViewById(rootView, id);
      if (btnT == null) {
        break missingId;
      }

      id = R.id.btn_U;
      FocusableButton btnU = ViewBindings.findChildViewById(rootView, id);
      if (btnU == null) {
        break missingId;
      }

      id = R.id.btn_V;
      FocusableButton btnV = ViewBindings.findChildViewById(rootView, id);
      if (btnV == null) {
        break missingId;
      }

      id = R.id.btn_W;
      FocusableButton btnW = ViewBindings.findChildViewById(rootView, id);
      if (btnW == null) {
        break missingId;
      }

      id = R.id.btn_X;
      FocusableButton btnX = ViewBindings.findChildViewById(rootView, id);
      if (btnX == null) {
        break missingId;
      }

      id = R.id.btn_Y;
      FocusableButton btnY = ViewBindings.findChildViewById(rootView, id);
      if (btnY == null) {
        break missingId;
      }

      // Once btn_Z is found, all 37 button lookups have succeeded and only the layout containers
      // remain.
      id = R.id.btn_Z;
      FocusableButton btnZ = ViewBindings.findChildViewById(rootView, id);
      if (btnZ == null) {
        break missingId;
      }

      // The root is cast here, before the six LinearLayout lookups. A root that is not a
      // FrameLayout therefore throws ClassCastException even if float_keyboard or the other later
      // IDs are also missing.
      FrameLayout fl1 = (FrameLayout) rootView;

      // The six container lookups use the same break-on-null pattern as the buttons. A missing one
      // ends the block with id set to it.
      id = R.id.float_keyboard;
      LinearLayout floatKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (floatKeyboard == null) {
        break missingId;
      }

      id = R.id.keyboard_drawing;
      LinearLayout keyboardDrawing = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDrawing == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_1;
      LinearLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_2;
      LinearLayout llBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_3;
      LinearLayout llBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom3 == null) {
        break missingId;
      }

      // This is reached only when all 43 ID lookups succeed (37 buttons and 6 layouts). The root
      // goes into both the rootView and fl1 slots, so the two fields refer to one view.
      return new FloatKeyboardBinding((FrameLayout) rootView, btn0, btn1, btn2, btn3, btn4, btn5,
          btn6, btn7, btn8, btn9, btnA, btnB, btnBack, btnC, btnD, btnE, btnF, btnG, btnH, btnI,
          btnJ, btnK, btnL, btnM, btnN, btnO, btnP, btnQ, btnR, btnS, btnT, btnU, btnV, btnW, btnX,
          btnY, btnZ, fl1, floatKeyboard, keyboardDrawing, ll1, llBottom1, llBottom2, llBottom3);
    }
    // The name comes from the id left by the failed lookup, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Code that wants to recover from a layout lacking one of these views must catch
    // NullPointerException, because that is the only error type thrown for it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
