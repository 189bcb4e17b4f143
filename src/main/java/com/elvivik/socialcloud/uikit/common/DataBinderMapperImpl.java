/*
 * Maps this module's four data-binding layouts to their binding classes. A layout resource id is
 * first translated to a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then checked against the expected "layout/<name>_0" string before a binding is built.
 * getLayoutId runs the reverse direction, from tag to resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString turns BR ids back into names through InnerBrLookup. Both nested lookup
 * tables are filled in static initializers.
 */
package com.elvivik.socialcloud.uikit.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvivik.socialcloud.uikit.common.databinding.AmityComponentAvatarBindingImpl;
import com.elvivik.socialcloud.uikit.common.databinding.AmityToolbarBindingImpl;
import com.elvivik.socialcloud.uikit.common.databinding.AmityViewAvatarBindingImpl;
import com.elvivik.socialcloud.uikit.common.databinding.AmityViewReadMoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray returns 0 for an absent key, so 0 can mean
   * that the layout is not one of this module's layouts.
   */
  private static final int LAYOUT_AMITYCOMPONENTAVATAR = 1;

  private static final int LAYOUT_AMITYTOOLBAR = 2;

  private static final int LAYOUT_AMITYVIEWAVATAR = 3;

  private static final int LAYOUT_AMITYVIEWREADMORE = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amity_component_avatar, LAYOUT_AMITYCOMPONENTAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amity_toolbar, LAYOUT_AMITYTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amity_view_avatar, LAYOUT_AMITYVIEWAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amity_view_read_more, LAYOUT_AMITYVIEWREADMORE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that is not in the table this returns 0, the check below fails, and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every branch below compares the tag, so a missing tag is rejected here before any branch
      // can report it as an invalid tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AMITYCOMPONENTAVATAR: {
          // The avatar binding is built from a one-element view array, which is the same
          // constructor the multi-view overload uses.
          if ("layout/amity_component_avatar_0".equals(tag)) {
            return new AmityComponentAvatarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for amity_component_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_AMITYTOOLBAR: {
          if ("layout/amity_toolbar_0".equals(tag)) {
            return new AmityToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amity_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_AMITYVIEWAVATAR: {
          if ("layout/amity_view_avatar_0".equals(tag)) {
            return new AmityViewAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amity_view_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_AMITYVIEWREADMORE: {
          if ("layout/amity_view_read_more_0".equals(tag)) {
            return new AmityViewReadMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amity_view_read_more is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only amity_component_avatar has a case here, so the other three known layouts fall through
      // and this overload returns null for them.
      switch(localizedLayoutId) {
        case  LAYOUT_AMITYCOMPONENTAVATAR: {
          if ("layout/amity_component_avatar_0".equals(tag)) {
            return new AmityComponentAvatarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for amity_component_avatar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/amity_toolbar_0" yields R.layout.amity_toolbar, while an unknown tag
    // yields 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id outside 0 to 7, because SparseArray.get gives null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The library's base-adapters mapper is the only dependency returned.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * These entries must stay in step with the constants in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "isSender");
      sKeys.put(3, "leftDrawable");
      sKeys.put(4, "leftString");
      sKeys.put(5, "rightDrawable");
      sKeys.put(6, "rightString");
      sKeys.put(7, "rightStringActive");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder accepts, so a tag read from a view
     * resolves to the layout id that getDataBinder expects.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/amity_component_avatar_0", com.elvivik.socialcloud.uikit.common.R.layout.amity_component_avatar);
      sKeys.put("layout/amity_toolbar_0", com.elvivik.socialcloud.uikit.common.R.layout.amity_toolbar);
      sKeys.put("layout/amity_view_avatar_0", com.elvivik.socialcloud.uikit.common.R.layout.amity_view_avatar);
      sKeys.put("layout/amity_view_read_more_0", com.elvivik.socialcloud.uikit.common.R.layout.amity_view_read_more);
    }
  }
}
