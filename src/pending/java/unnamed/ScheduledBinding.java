/*
 * Holds two ints, a source, a target, a callback and two options for a task created with true
 * passed to ScheduledTask. The constructor stores every field first, then passes the source and
 * target to NativeAdLoader.check and constructs a BindingPair from them.
 */
package unnamed;

public final class ScheduledBinding extends ScheduledTask {
   public final int first;
   public final int second;
   public final BindingSource source;
   public final BindingTarget target;
   public final BindingCallback callback;
   public final BindingOption firstOption;
   public final BindingOption secondOption;

   public ScheduledBinding(int first, int second, BindingSource source, BindingTarget target, BindingOption firstOption, BindingOption secondOption, BindingCallback callback) {
      super(true);
      this.second = second;
      this.first = first;
      this.source = source;
      this.target = target;
      this.callback = callback;
      this.firstOption = firstOption;
      this.secondOption = secondOption;
      // This check runs after all fields are assigned, so an exception from it leaves no instance
      // for the caller.
      NativeAdLoader.check(source, target);
      new BindingPair(source, target);
   }
}
