package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lanmevia.mb32.search.SearchEditText;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * The top-searches bubbles at the head of the search drop-down (SearchAdapter's topRecycler). A
 * tap searches for the bubble's term in the search field that has the focus, as a tap on a
 * drop-down row does. isFiltered is set when the drop-down shows podcast terms. Written for the
 * build from its caller, SearchAdapter.
 */
public final class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.BubbleHolder> {
    public final Context context;
    public final ArrayList<ListItem2> items;
    public boolean isFiltered = false;

    public ResultsAdapter(Context context, ArrayList<ListItem2> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public BubbleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView bubble = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, parent.getResources().getDisplayMetrics());
        bubble.setPadding(padding, padding / 2, padding, padding / 2);
        bubble.setTextColor(parent.getResources().getColor(R.color.search_dropdown_text_color));
        return new BubbleHolder(bubble);
    }

    @Override
    public void onBindViewHolder(@NonNull BubbleHolder holder, int position) {
        final ListItem2 item = items.get(position);
        holder.textView.setText(item.title);
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                search(item);
            }
        });
    }

    public final void search(ListItem2 item) {
        if (!(context instanceof Activity)) {
            return;
        }
        View focused = ((Activity) context).getCurrentFocus();
        if (focused instanceof SearchEditText) {
            SearchEditText editText = (SearchEditText) focused;
            editText.setText(item.title);
            editText.setTag(item);
            editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class BubbleHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public BubbleHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
