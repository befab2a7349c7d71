/*
 * Picks the data-binding object for an inflated layout. A static table turns each registered
 * layout resource id into a small internal index, and getDataBinder switches on that index to
 * build the matching binding class. Before building, it checks that the root view's tag equals the
 * expected "layout/<name>_0" string and throws if the tag is missing or differs. Layout ids that
 * are not in the table give null. The table is filled once in the static initializer, which runs
 * before any method can read it.
 */
package lanmevia.mb32;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import mb32r.musica.gratis.music.player.free.download.R;

import unnamed.SettingsFragmentBinding;
import unnamed.FragmentEditInfoBinding;
import unnamed.FragmentFaqMenuBinding;
import unnamed.PlayerCloseBinding;
import unnamed.ScrollListBinding;
import unnamed.LayoutPodcastEpisodeCommentFieldBinding;
import unnamed.HomeNavigationBinding;
import unnamed.ListitemSimpleDividerBinding;
import unnamed.ListitemSimpleDividerThinBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal indexes start at 1 because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as no match.
   */
  private static final int LAYOUT_FRAGMENTEDITINFO = 1;

  private static final int LAYOUT_FRAGMENTFAQMENU = 2;

  private static final int LAYOUT_FRAGMENTFAQSUBMENU = 3;

  private static final int LAYOUT_FRAGMENTFAQWEBVIEW = 4;

  private static final int LAYOUT_FRAGMENTLEADERBOARDCOLLAPSE = 5;

  private static final int LAYOUT_FRAGMENTMORE = 6;

  private static final int LAYOUT_FRAGMENTMP3 = 7;

  private static final int LAYOUT_FRAGMENTMYPAGECOLLAPSE = 8;

  private static final int LAYOUT_FRAGMENTPERSONALIZED = 9;

  private static final int LAYOUT_LAYOUTEXOPLAYER = 10;

  private static final int LAYOUT_LAYOUTMAINPAGE = 11;

  private static final int LAYOUT_LAYOUTNEWWINDOWPLAYERCLOSE = 12;

  private static final int LAYOUT_LAYOUTPODCASTEPISODECOMMENTFIELD = 13;

  private static final int LAYOUT_LISTITEMSIMPLEDIVIDER = 14;

  private static final int LAYOUT_LISTITEMSIMPLEDIVIDERTHIN = 15;

  private static final int LAYOUT_MAINPAGEBOTTOMTAB = 16;

  // Maps layout resource ids to the internal indexes used by getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // layout_mainpage, fragment_faq_webview, fragment_leaderboard_collapse, fragment_mp3,
    // fragment_my_page_collapse, fragment_personalized and layout_exo_player are inflated without
    // a binding here (their generated bindings are lost), so this mapper leaves them out.
    // Each layout resource id must appear at most once; a second put for the same id would
    // silently replace the earlier index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_info, LAYOUT_FRAGMENTEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq_menu, LAYOUT_FRAGMENTFAQMENU);
    // The registered indexes skip values (3 is followed by 6 and then 12). That is harmless
    // because getDataBinder switches on the value rather than indexing an array with it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq_submenu, LAYOUT_FRAGMENTFAQSUBMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_window_player_close, LAYOUT_LAYOUTNEWWINDOWPLAYERCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_podcast_episode_comment_field, LAYOUT_LAYOUTPODCASTEPISODECOMMENTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_simple_divider, LAYOUT_LISTITEMSIMPLEDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_simple_divider_thin, LAYOUT_LISTITEMSIMPLEDIVIDERTHIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mainpage_bottom_tab, LAYOUT_MAINPAGEBOTTOMTAB);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The single dependency returned is the base-adapters mapper from the data binding library,
    // which the framework can consult next to this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, fragment_mp3 has constant 7 but is never put into the table, so its lookup
    // gives 0, the block below is skipped, and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so any registered layout whose root view has no tag
      // fails with RuntimeException, whichever case would have matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEDITINFO: {
          // equals is called on the string literal, so a tag that is not a String compares false
          // instead of failing on a cast. It then reaches the IllegalArgumentException, which
          // reports the tag it received.
          if ("layout/fragment_edit_info_0".equals(tag)) {
            return new FragmentEditInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQMENU: {
          if ("layout/fragment_faq_menu_0".equals(tag)) {
            return new FragmentFaqMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQSUBMENU: {
          if ("layout/fragment_faq_submenu_0".equals(tag)) {
            // fragment_faq_submenu is built as a ScrollListBinding, so the binding class name does
            // not have to follow the layout name. Any change to one of these cases must keep the
            // layout's tag string and its binding class paired.
            return new ScrollListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq_submenu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new SettingsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWWINDOWPLAYERCLOSE: {
          if ("layout/layout_new_window_player_close_0".equals(tag)) {
            return new PlayerCloseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_window_player_close is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPODCASTEPISODECOMMENTFIELD: {
          if ("layout/layout_podcast_episode_comment_field_0".equals(tag)) {
            return new LayoutPodcastEpisodeCommentFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_podcast_episode_comment_field is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSIMPLEDIVIDER: {
          if ("layout/listitem_simple_divider_0".equals(tag)) {
            return new ListitemSimpleDividerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_simple_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSIMPLEDIVIDERTHIN: {
          if ("layout/listitem_simple_divider_thin_0".equals(tag)) {
            return new ListitemSimpleDividerThinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_simple_divider_thin is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPAGEBOTTOMTAB: {
          if ("layout/mainpage_bottom_tab_0".equals(tag)) {
            return new HomeNavigationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mainpage_bottom_tab is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only for layout ids missing from the table, because each registered
    // index (1, 2, 3, 6, 12, 13, 14, 15 and 16) has a case that either returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the lookup, so views[0] below is never read from an empty
    // array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null tag throws for a registered layout id, while
      // an unregistered id skips the check altogether.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
