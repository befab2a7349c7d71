/*
 * RecyclerView holder that uses the binding's root as its item view and keeps the binding for
 * later access.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder
{
	public static final int VIEW_TYPE = 0;
	
	public final ConstraintTextBinding binding;
	
	public ItemViewHolder(ConstraintTextBinding itemBinding)
	{
		super(itemBinding.root);
		binding = itemBinding;
	}
}
