/*
 * Each time the confirm callback fires, it increments the stored integer preference
 * showswitchlayouthintcount by one.
 */
package unnamed;

import android.content.Context;

// this class is used to increment the switchlayouthintcount
public final class SwitchLayoutHintCounter
  implements DialogFactory.ConfirmListener
{
  public final Context context;

  @Override
  public final void onConfirmed(boolean alwaysDoThis)
  {
    Context thisContext = context;

    {
      // Reads with a default of 0, so the first confirmation stores 1. The alwaysDoThis flag has
      // no effect on the count.
      int infoTimes = PreferenceCache.getInt(0, this.context, "showswitchlayouthintcount");   
      PreferenceCache.putInt(infoTimes + 1, thisContext, "showswitchlayouthintcount");
    }
  }
  
  public SwitchLayoutHintCounter(Context fileContext)
  {
    context = fileContext;
  }
}
