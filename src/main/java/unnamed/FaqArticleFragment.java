package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.ObservableScrollView;

/**
 * 用于显示某一类别下的常见问题（FAQ）列表。
 *
 * 它通过 getArguments() 接收常见问题的类别索引和类别名称，
 * 从主页面获取该类别的问题，并为每个问题动态地创建视图。
 */
public class FaqArticleFragment extends Fragment implements Listener3 {

    // FAQ 类别在主页面 FAQ 数组中的索引。
    public int categoryIndex;

    // LayoutInflater，用于将问题条目的布局文件填充为 View 对象。
    public LayoutInflater inflater;

    // 显示类别的名称
    public String categoryName;

    // 一个自定义的ScrollView，用于在FAQ内容超出屏幕时提供滚动功能。
    public ObservableScrollView scrollView;

    // LinearLayout作为容器，用于垂直排列问题列表。
    // 这实际上是所有单个问题视图的父视图。
    public LinearLayout questionsContainer;

    // 当前类别下的所有问题
    public FaqFragment.FaqEntry[] questions;

    // 用于监听页面滚动事件的回调。
    public PageScrollCallback scrollListener = null;

    /**
     * 设置滚动监听器，并将其分别应用到滚动视图和触摸事件上。
     * */
    @Override
    public final void onResult(PageScrollCallback listener) {
        // 1. 保存滚动回调
        scrollListener = listener;
        // 2. 检查 scrollView 是否已经存在。如果存在，则继续执行后续代码。
        if (scrollView != null) {
            // 3. 将传入的监听器设置到 scrollView 的普通滚动事件上。
            scrollView.setSimpleOnScrollListener(listener);
            // 4. 将同一个监听器设置到 scrollView 的触摸事件结束时（例如，手指离开屏幕）。
            scrollView.setOnTouchEndListener(listener);
        }
    }

    /**
     * 按给定距离滚动 FAQ 页面。
     * */
    @Override
    public final void onStatus(int state) {
        // 1. 检查 `scrollView` 是否为 null。如果是，则说明视图尚未初始化，直接返回，不执行任何操作。
        if (scrollView == null) {
            // A positive state scrolls the content down. For example, state 30 calls scrollBy(0,
            // -30).
            return;
        }
        // 2. 调用 `scrollView` 的 scrollBy 方法。
        //    第一个参数 (x) 是0，表示水平方向不移动。
        //    第二个参数 (y) 是 `-state`，表示垂直方向滚动 `-state` 个像素。
        scrollView.scrollBy(0, -state);
    }

    /**
     * 根据问题内容，动态的将问题标题添加到页面，
     * 并为每个问题设置点击监听器。
     * */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 1. 将传入的 `inflater` 赋值给当前类的成员变量 `this.inflater`，以便后续使用。
        this.inflater = inflater;
        // 2. 使用 DataBindingUtil 的 c 方法将 XML 布局文件（R.layout.fragment_faq_submenu）
        //    转换成绑定对象，并将其赋值给一个局部变量 `binding`。
        BaseDataBinding binding = (BaseDataBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_faq_submenu, container, false);
        getActivity();
        binding.executePendingBindings();
        // 3. 从 `binding` 对象中获取 XML 布局的根视图，并将其赋值给 `scrollView`。
        this.scrollView = (ObservableScrollView) binding.getRoot();
        // 4. 将 `scrollView` 的覆盖滚动模式设置为 2（OVER_SCROLL_NEVER）。
        this.scrollView.setOverScrollMode(2);
        // Applies a listener that was handed to onResult before the scroll view existed.
        if (scrollListener != null) {
            scrollView.setSimpleOnScrollListener(scrollListener);
            scrollView.setOnTouchEndListener(scrollListener);
        }
        // 5. 在 `scrollView` 中查找 ID 为 `R.id.questions` 的子布局（LinearLayout），
        //    并将其赋值给 `questionsContainer`。
        this.questionsContainer = (LinearLayout) scrollView.findViewById(R.id.questions);
        // 6. 将 `scrollView` 的背景颜色设置为从 ThemeManager 获取的背景色。
        scrollView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));

        // Questions are built only while the fragment is added, because getActivity() must be a
        // MainPage here. Otherwise an empty scroll view is returned.
        if (isAdded()) {
            // 7. 从 Fragment 的参数（arguments）中获取 "category" 和 "category_name" 的值。
            //    "category" 默认值为 0，"category_name" 默认值为空字符串。
            BaseBundle arguments = getArguments();
            // getArguments() must not be null here. A missing "category" key reads as 0, and an
            // index beyond faqEntries throws ArrayIndexOutOfBoundsException.
            this.categoryIndex = arguments.getInt("category", 0);
            this.categoryName = arguments.getString("category_name", "");
            // 8. 从主页面（MainPage）获取 FAQ 数组中对应索引（`categoryIndex`）的常见问题列表。
            this.questions = ((MainPage)getActivity()).categoryQuestions[this.categoryIndex];
            // 9. 遍历常见问题数组，为每个问题创建一个 UI 元素。
            for (int i = 0; i < this.questions.length; i++) {
                // 10. 使用 inflater 加载布局文件 `listitem_faq_topquestion`，
                //     并将其作为 LinearLayout 视图赋值给 `item`。
                LinearLayout item = (LinearLayout) this.inflater.inflate(R.layout.listitem_faq_topquestion, null);
                // 11. 将当前问题的索引（i）作为标签（tag）设置给 `item`。
                item.setTag(Integer.valueOf(i));
                // 12. 为 `item` 设置一个点击监听器。
                item.setOnClickListener(new FaqQuestionClickListener(this));
                // 13. 在 `item` 中查找 ID 为 `R.id.question_name` 的 TextView，并将其文本设置为当前问题的名字。
                ((TextView) item.findViewById(R.id.question_name)).setText(this.questions[i].name);
                // 14. 设置问题名字 TextView 的文本颜色，颜色从 ThemeManager 中获取。
                ((TextView) item.findViewById(R.id.question_name)).setTextColor(ThemeManager.getTitleColor(getActivity()));
                // 15. 将 `item` 添加到 `questionsContainer` 中，这样问题就会显示在屏幕上。
                this.questionsContainer.addView(item);
            }
            // 16. 在 `scrollView` 中查找 ID 为 `title` 的 TextView，并设置其文本颜色和文本内容（类别名称）。
            ((TextView) this.scrollView.findViewById(app.draritra.R.id.title)).setTextColor(ThemeManager.getTitleColor(getActivity()));
            ((TextView) this.scrollView.findViewById(app.draritra.R.id.title)).setText(this.categoryName);
        }
        // 17. 返回配置好的 `scrollView`。
        return this.scrollView;
    }

    // 当这个Fragment首次被创建时，Android系统会调用这个方法。
    // 这里只调用了父类的onCreate方法。
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
