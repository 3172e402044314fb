/*
 * Maps an inflated layout's root view and layout resource id to its generated binding.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns the layout id into a small local number. The switch on
 * that number then checks the root's tag and builds the matching binding. The nested lookup tables
 * answer the reverse questions, from a tag or from a BR id. Layout ids that are not in the table
 * give null.
 */
package com.example.ohmywall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.ohmywall.databinding.ActivityMainBindingImpl;
import com.example.ohmywall.databinding.FragmentAfterSplashLanguageBindingImpl;
import com.example.ohmywall.databinding.FragmentEliteSearchBindingImpl;
import com.example.ohmywall.databinding.FragmentLiveListBindingImpl;
import com.example.ohmywall.databinding.LayoutNativeAdBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's five data-binding layouts to their *BindingImpl classes. The root of each layout
 * must carry the tag layout/<name>_0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which the
   * callers read as "not ours".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTAFTERSPLASHLANGUAGE = 2;

  private static final int LAYOUT_FRAGMENTELITESEARCH = 3;

  private static final int LAYOUT_FRAGMENTLIVELIST = 4;

  private static final int LAYOUT_LAYOUTNATIVEAD = 5;

  /**
   * The static block fills this once, keyed by the R.layout ids of the five layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.ohmywall.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.ohmywall.R.layout.fragment_after_splash_language, LAYOUT_FRAGMENTAFTERSPLASHLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.ohmywall.R.layout.fragment_elite_search, LAYOUT_FRAGMENTELITESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.ohmywall.R.layout.fragment_live_list, LAYOUT_FRAGMENTLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.ohmywall.R.layout.layout_native_ad, LAYOUT_LAYOUTNATIVEAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_live_list maps to 4; any other id maps to 0 and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Only the _0 tag matches; any other, e.g. layout/activity_main_1, throws with the
          // received tag.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAFTERSPLASHLANGUAGE: {
          if ("layout/fragment_after_splash_language_0".equals(tag)) {
            return new FragmentAfterSplashLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_after_splash_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTELITESEARCH: {
          if ("layout/fragment_elite_search_0".equals(tag)) {
            return new FragmentEliteSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_elite_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVELIST: {
          if ("layout/fragment_live_list_0".equals(tag)) {
            return new FragmentLiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVEAD: {
          if ("layout/layout_native_ad_0".equals(tag)) {
            return new LayoutNativeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_native_ad is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * This overload serves layouts whose root is a merge of several views; the tag is read from the
   * first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the five layouts has this form, so even a known layout id ends in null after the
      // tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the switch: layout/activity_main_0 gives R.layout.activity_main, and a null or
   * unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns "_all" for 0 and null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No data-binding library (databinding-adapters or other) is on the class path, so there is no
    // dependency mapper to add.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Keeping each table in a nested class means it is built only when it is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_main_0", com.example.ohmywall.R.layout.activity_main);
      sKeys.put("layout/fragment_after_splash_language_0", com.example.ohmywall.R.layout.fragment_after_splash_language);
      sKeys.put("layout/fragment_elite_search_0", com.example.ohmywall.R.layout.fragment_elite_search);
      sKeys.put("layout/fragment_live_list_0", com.example.ohmywall.R.layout.fragment_live_list);
      sKeys.put("layout/layout_native_ad_0", com.example.ohmywall.R.layout.layout_native_ad);
    }
  }
}
