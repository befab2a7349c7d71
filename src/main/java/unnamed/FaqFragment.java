/*
 * Shows an FAQ menu page. onCreateView inflates the bound layout and applies theme colors. It
 * shows the progress bar with the menu container hidden, then passes a URL for a per-language JSON
 * file to getIgnoringResult together with a QuestionListCallback that holds this fragment.
 * populateMenus adds one clickable row per entry of the host MainPage's topQuestions and
 * categoryQuestions arrays, each row tagged with its index. A PageScrollCallback may arrive
 * through onResult before or after the view exists, so it is both stored and attached when
 * possible, and onStatus scrolls the page by a given offset.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.ObservableScrollView;

public class FaqFragment extends Fragment implements Listener3 {

    /**
     * Set in onCreate; populateMenus reads topQuestions and categoryQuestions from it, so it must
     * be set before rows are built.
     */
    public MainPage activity;
    public RelativeLayout rootLayout;

    public String[] menuItems;
    public LinearLayout topQuestionContainer;
    public LinearLayout menuContainer;
    public ObservableScrollView scrollView;
    /**
     * Kept from onCreateView so that populateMenus, which can run later, inflates its rows with
     * the same inflater.
     */
    public LayoutInflater inflater;
    /**
     * Remembered so that a callback delivered through onResult before the view exists is still
     * attached when onCreateView runs.
     */
    public PageScrollCallback scrollListener = null;
    public boolean created = false;

    public ProgressBar progressBar;

    /**
     * The host is cast to MainPage here, so placing this fragment in any other activity throws
     * ClassCastException.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainPage) getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        created = false;

        FragmentFaqMenuBinding layoutBinding = (FragmentFaqMenuBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_faq_menu, container, false);
        getActivity();
        layoutBinding.executePendingBindings();
        rootLayout = (RelativeLayout) layoutBinding.getRoot();
        scrollView = rootLayout.findViewById(R.id.observable_scrollview);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Attaches a callback that onResult stored earlier; a callback arriving later is attached
        // by onResult itself.
        if (scrollListener != null) {
            scrollView.setSimpleOnScrollListener(scrollListener);
            scrollView.setOnTouchEndListener(scrollListener);
        }

        progressBar = rootLayout.findViewById(app.draritra.R.id.progress_bar);
        menuContainer = rootLayout.findViewById(R.id.linear_layout);
        progressBar.setVisibility(View.VISIBLE);
        menuContainer.setVisibility(View.INVISIBLE);

        topQuestionContainer = rootLayout.findViewById(R.id.top_question_linearlayout);

        rootLayout.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        ((TextView) rootLayout.findViewById(R.id.top_question_linearlayout_tv)).setTextColor(ThemeManager.getTitleColor(getActivity()));
        ((TextView) rootLayout.findViewById(R.id.top_question_textview_tv)).setTextColor(ThemeManager.getTitleColor(getActivity()));


        // The base URL comes from the backend.url system property, with a fixed default, and gets
        // a trailing slash only when it lacks one, so the path joins with exactly one slash.
        String faqBase = System.getProperty("backend.url", "https://faq.example/");
        // For an English locale, getLanguage gives en, so the request ends in
        // FAQ/android_newfaq/faq_en.json under the base URL.
        MixerBoxApi.getIgnoringResult(String.format("%sFAQ/android_newfaq/faq_%s.json", faqBase.endsWith("/") ? faqBase : faqBase + "/", Locale.getDefault().getLanguage()), new QuestionListCallback(this, getActivity()));
        return rootLayout;
    }

    public final class FaqEntry {
        @SerializedName("name")
        String name;
        @SerializedName("html")
        String html;
    }

    /**
     * Called once the questions are loaded, which may be after the fragment is detached. menuItems
     * must hold at least activity.categoryQuestions.length entries.
     */
    public final void populateMenus() {
        // Rows are only built while the fragment is added, since the fragment may already be
        // detached when the questions arrive.
        if (!isAdded()) { // this means we're not attached to the activity
            return;
        }

        // top questions
        LinearLayout eachTopQuestion;
        TextView questionName;
        int TopQuestionsCount = activity.topQuestions.length;
        for (int i = 0; i < TopQuestionsCount; ++i) {
            // Inflated with a null parent, so the row takes default LinearLayout params when
            // addView adds it.
            eachTopQuestion = (LinearLayout) inflater.inflate(R.layout.listitem_faq_topquestion, null);
            // Each row's tag is its index into topQuestions, so the third row carries 2.
            eachTopQuestion.setTag(i);
            eachTopQuestion.setOnClickListener(new ClickHandler(this, 23));
            questionName = eachTopQuestion.findViewById(R.id.question_name);
            questionName.setText(activity.topQuestions[i].name);
            questionName.setTextColor(ThemeManager.getTextColor(activity));
            topQuestionContainer.addView(eachTopQuestion);
        }
        // With no top questions, both the container and its heading are hidden, so no empty
        // section is shown.
        if (TopQuestionsCount == 0) {
            topQuestionContainer.setVisibility(View.GONE);
            rootLayout.findViewById(R.id.top_question_textview).setVisibility(View.GONE);
        }

        // normal questions
        int QuestionsCount = activity.categoryQuestions.length;
        // The bound is the length of categoryQuestions while labels come from menuItems, so a
        // shorter menuItems throws ArrayIndexOutOfBoundsException partway through the rows.
        for (int i = 0; i < QuestionsCount; i++) {
            LinearLayout item = (LinearLayout) inflater.inflate(
                    R.layout.listitem_faqmenu_text, null);
            ((TextView) item.findViewById(R.id.textview)).setTextColor(ThemeManager.getTitleColor(activity));
            ((TextView) item.findViewById(R.id.textview))
                    .setText(menuItems[i]);
            item.setTag(i);
            item.setOnClickListener(new ClickDispatcher3(this, 16));
            menuContainer.addView(item);
        }
    }

    @Override public final void onResult(PageScrollCallback scrollCallback) {
        scrollListener = scrollCallback;
        if(scrollView != null) {
            scrollView.setSimpleOnScrollListener(scrollCallback);
            scrollView.setOnTouchEndListener(scrollCallback);
        }
    }

    /**
     * Scrolls by the negated amount: a value of 30 calls scrollBy(0, -30), moving toward the top.
     * The call does nothing before onCreateView has set scrollView.
     */
    @Override
    public final void onStatus(int scroll) {
        if (scrollView == null)  {
            return;
        }
        scrollView.scrollBy(0, -scroll);
    }
}
