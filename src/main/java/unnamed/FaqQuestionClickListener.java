package unnamed;

import android.os.Bundle;
import android.view.View;

import lanmevia.mb32.MainPage;

/**
 * A click on a question of an FAQ category opens its answer (missing own class, written in the
 * form of the top-question click, ClickHandler case 23): the row's tag is the question's index in
 * the category.
 */
public final class FaqQuestionClickListener implements View.OnClickListener {

    public final FaqArticleFragment fragment;

    public FaqQuestionClickListener(FaqArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int index = (Integer) view.getTag();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("category", fragment.categoryIndex);
        args.putBoolean("isTopQuestion", false);
        ((MainPage) fragment.getActivity()).openFaqAnswer(args);
    }
}
