/*
 * Gives a language-picker screen typed access to the views of fragment_language: two ImageViews, a
 * RecyclerView list, a TextView and four Guidelines. inflate creates the layout detached,
 * optionally adds it to a parent, then hands it to bind. bind checks each required child in a
 * fixed order and either returns a fully populated holder or throws, so no field is null once
 * construction succeeds.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ohmywall.R;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout LangBG;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView done;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RecyclerView langListView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Guideline topGuideline;

  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout LangBG, @NonNull ImageView back, @NonNull Guideline bottomGuideline,
      @NonNull ImageView done, @NonNull Guideline endGuideline, @NonNull RecyclerView langListView,
      @NonNull Guideline startGuideline, @NonNull TextView textView,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.LangBG = LangBG;
    this.back = back;
    this.bottomGuideline = bottomGuideline;
    this.done = done;
    this.endGuideline = endGuideline;
    this.langListView = langListView;
    this.startGuideline = startGuideline;
    this.textView = textView;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so its XML
    // layout_width and layout_height have no effect until a container supplies params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params; addView below does the attaching and
    // fails with NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // LangBG needs no lookup because it is the root itself; this cast throws ClassCastException
      // before any child is searched if the root is not a ConstraintLayout.
      ConstraintLayout LangBG = (ConstraintLayout) rootView;

      // Lookups run in alphabetical id order and the first null stops the chain, so if both back
      // and done are absent the exception names back only.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.langListView;
      RecyclerView langListView = ViewBindings.findChildViewById(rootView, id);
      if (langListView == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      return new FragmentLanguageBinding((ConstraintLayout) rootView, LangBG, back, bottomGuideline,
          done, endGuideline, langListView, startGuideline, textView, topGuideline);
    }
    // getResourceName turns the int saved at the failing step into its package:type/entry name, so
    // the message reads like com.example.ohmywall:id/textView rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
