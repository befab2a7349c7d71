/*
 * Hosts a Material date selector's text-input view inside a fragment and passes its selection
 * callbacks on to the listeners collection. The theme resource id, date selector and calendar
 * constraints are read in onCreate and written back in onSaveInstanceState under the same three
 * keys. On first creation they come from the fragment arguments, and after recreation from the
 * saved state. onCreateView must run after onCreate, because it uses the restored selector and
 * theme.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.OnSelectionChangedListener;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class MaterialDatePickerFragment<S>
  extends SelectorFragment<S>
{
  /**
   * Restored in onCreate and handed to the selector when it builds its view.
   */
  @Nullable
  public CalendarConstraints calendarConstraints;
  @Nullable
  public DateSelector<S> dateSelector;
  @StyleRes
  public int themeResId;

  @Override
  public final void onSaveInstanceState(@NonNull Bundle outState)
  {
    // The keys written here must match the keys read in onCreate, or a recreated fragment loses
    // its selector, theme or constraints.
    super.onSaveInstanceState(outState);
    outState.putInt("THEME_RES_ID_KEY", themeResId);
    outState.putParcelable("DATE_SELECTOR_KEY", dateSelector);
    outState.putParcelable("CALENDAR_CONSTRAINTS_KEY", calendarConstraints);
  }

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // With no saved state, the arguments supplied when the fragment was built must hold the same
    // three keys.
    if (savedInstanceState == null) {
      savedInstanceState = getArguments();
    }
    themeResId = savedInstanceState.getInt("THEME_RES_ID_KEY");
    dateSelector = ((DateSelector)savedInstanceState
      .getParcelable("DATE_SELECTOR_KEY"));
    calendarConstraints = ((CalendarConstraints)savedInstanceState
      .getParcelable("CALENDAR_CONSTRAINTS_KEY"));
  }

  @Override
  @NonNull
  public final View onCreateView(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    // The view is inflated through a copy of the inflater wrapped in the stored theme, so the
    // selector's views take that style instead of the host's.
    LayoutInflater themedInflater = inflater.cloneInContext(new ContextThemeWrapper(getContext(), themeResId));
    // The selector builds the view itself. The anonymous listener passes each callback to every
    // registered listener, in iteration order.
    return dateSelector.onCreateTextInputView(
      themedInflater,
      container,
      savedInstanceState,
      calendarConstraints,
      new OnSelectionChangedListener<S>()
    {
      @Override
      public final void onIncompleteSelectionChanged()
      {
        for (OnSelectionChangedListener<S> listener : listeners) {
          listener.onIncompleteSelectionChanged();
        }
      }

      @Override
      public final void onSelectionChanged(S selection)
      {
        for (OnSelectionChangedListener<S> listener : listeners) {
          listener.onSelectionChanged(selection);
        }
      }
    });
  }
}
