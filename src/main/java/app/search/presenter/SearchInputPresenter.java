/*
 * Connects a search text field, its clear button and a submit button to the SearchView, and
 * forwards each keyword change to the current result model. bindInput stores the field and calls
 * dispatchKeyword on every text change. dispatchKeyword does nothing until both the field and a
 * model from startSearch exist. startSearch does not dispatch itself, so text typed before it is
 * delivered only on the next change. The view may swap the model it is handed in onSearchStart,
 * and later keywords go to that returned instance.
 */
package app.search.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.frame.listener.SimpleTextWatcher;
import search.tab.SearchTabFragment;
import app.download.KeyboardUtils;

public class SearchInputPresenter extends SearchPresenterBase {

    public SearchInputPresenter(SearchView baseView) {
        super(baseView);
    }

    @Override
    public void detach() {
        super.detach();
        if (null != input) {
            // Only a field stored by bindInput has its keyboard released.
            KeyboardUtils.release(input);
        }
    }

    public void bindSubmit(TextView view) {
        view.setOnClickListener(v -> getView().onSearchSubmit());
    }

    /**
     * 当前的输入框
     */
    public EditText input;

    /**
     * 绑定输入框
     */
    public void bindInput(EditText editText, ImageView clearButton) {
        this.input = editText;
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The clear button shows only while there is text.
                clearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                dispatchKeyword();
            }
        });
        // Starts hidden. Clearing sets empty text, which fires onTextChanged again, so the button
        // is hidden and the empty keyword is dispatched.
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(v -> editText.setText(""));
        // Has no effect unless startSearch already set searchModel.
        dispatchKeyword();
    }

    /**
     * 当前查询中的数据模型
     */
    public SearchTabFragment searchModel;

    /**
     * 开始查询
     */
    public void startSearch(int currentPosition) {
        searchModel = new SearchTabFragment();
        searchModel.setContainerId(currentPosition);
        // The view's return value replaces the new instance. If the view returns null,
        // dispatchKeyword stops at its null check.
        searchModel = getView().onSearchStart(searchModel);
    }

    /**
     * 分发关键词
     */
    public final void dispatchKeyword() {
        if (null == input) {
            return;
        }
        if (null == searchModel) {
            return;
        }
        String keyword = input.getText().toString();
        // An empty keyword is not searched; the view is told instead, for example after the clear
        // button.
        if (TextUtils.isEmpty(keyword)) {
            getView().onKeywordEmpty(searchModel);
        } else {
            searchModel.search(keyword);
            getView().onKeywordChanged(searchModel);
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        if (null == input) {
            return;
        }
        KeyboardUtils.hideKeyboard(input);
    }

}
