/*
 * Shows each string of emailList as one row. Rows are plain TextViews built in code, not inflated.
 * The item count follows the list's size. A tap invokes the callback with that row's string.
 */
package unnamed;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists the e-mail domains of the remote setting; a tap hands the domain to the callback (which
 * completes the address in the input).
 */
public final class EmailAutoCompleteAdapter extends RecyclerView.Adapter<EmailAutoCompleteAdapter.ViewHolder> {
    public final List<String> emailList;
    /**
     * A raw Function1; its return value is ignored.
     */
    public final kotlin.jvm.functions.Function1 onItemClick;

    public EmailAutoCompleteAdapter(List<String> emailList, kotlin.jvm.functions.Function1 onItemClick) {
        this.emailList = emailList;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // Converts 8 dp to pixels for the screen's density: at density 2.0 that is 16 px, and the
        // int cast drops any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        // Wrap-content in both directions makes each row as large as its text plus padding.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String email = emailList.get(position);
        holder.textView.setText(email);
        // The listener is set again on every bind, so a recycled row reports the string for its
        // current position, not its previous one.
        holder.textView.setOnClickListener(v -> onItemClick.invoke(email));
    }

    @Override
    public final int getItemCount() {
        return emailList.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public ViewHolder(@NonNull TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
