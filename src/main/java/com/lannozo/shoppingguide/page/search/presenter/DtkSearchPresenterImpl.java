/*
 * Fills the search start page and sends every search to the results page. The hot words come from
 * HotSearchCache, the categories and related words from API requests, and the history from
 * SearchKeywordCache. showTags draws each list as tags, and a tap on a tag searches for its word.
 * Every way of searching (a tag, the box action, the icon, a related word or the keyword the page
 * was opened with) ends in the private search(String), which trims, ignores blanks, hides the
 * related words, hands the keyword to GoodsSearchProActivity and redraws the history. loadHotWords
 * also wires the listeners, so each further call would add another text watcher.
 */
package com.lannozo.shoppingguide.page.search.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1159838.R;
import com.lannozo.shoppingguide.data.cache.SearchKeywordCache;
import com.lannozo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.lannozo.shoppingguide.model.db.Today_Classify;
import com.lannozo.shoppingguide.net.ApiParamCodec;
import com.lannozo.shoppingguide.net.ApiResponse;
import com.lannozo.shoppingguide.net.ApiServiceFactory;
import com.lannozo.shoppingguide.page.index.home.data.HotSearchCache;
import com.lannozo.shoppingguide.page.search.DtkSearchView;
import com.lannozo.shoppingguide.page.search.GoodsSearchProActivity;
import com.lannozo.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The search start page's presenter: hot words, categories and history as tags, related words
 * while typing; a search goes to the results page.
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {
    private final DtkSearchView view;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void refreshHistory() {
        List<String> history = SearchKeywordCache.getHistory(view.getHostActivity());
        // An empty history hides its container; the tags are still redrawn, with none.
        view.getHistoryListContainer().setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        showTags(view.getHistoryFlowLayout(), history);
    }

    /**
     * Also sets up the search box and the clear-history button: this runs once, when the page is
     * first shown.
     */
    @Override
    public void loadHotWords() {
        // The listeners are wired before the hot words are requested, so the box does not wait on
        // the cache.
        initListeners();
        HotSearchCache.load(view.getHostActivity()).subscribe(new Action1<List<Goods_Search_Hot_New>>() {
            @Override
            public void call(List<Goods_Search_Hot_New> hotWords) {
                // Only the names become tags, so tapping a hot word searches by its name alone.
                List<String> words = new ArrayList<>();
                for (Goods_Search_Hot_New word : hotWords) {
                    words.add(word.getName());
                }
                showTags(view.getHotFlowLayout(), words);
            }
        }, ApiServiceFactory.logError("DtkSearchPresenterImpl-loadHotWords"));
    }

    @Override
    public void loadCategories() {
        // A failed request is only logged, leaving the category tags as they were.
        ApiServiceFactory.create().getClassify(ApiParamCodec.params(view.getHostActivity(), "search/categories"))
                .compose(ApiServiceFactory.<ApiResponse<List<Today_Classify>>>onMain())
                .subscribe(new Action1<ApiResponse<List<Today_Classify>>>() {
                    @Override
                    public void call(ApiResponse<List<Today_Classify>> response) {
                        List<String> names = new ArrayList<>();
                        for (Today_Classify category : response.getData()) {
                            names.add(category.getName());
                        }
                        showTags(view.getCategoryFlowLayout(), names);
                    }
                }, ApiServiceFactory.logError("DtkSearchPresenterImpl-loadCategories"));
    }

    @Override
    public void search(Goods_Search_Hot_New item) {
        // The public entry takes a hot-word bean and searches by its name, just as a tapped tag
        // does.
        search(item.getName());
    }

    private void search(String text) {
        String keyword = text.trim();
        if (keyword.isEmpty()) {
            return;
        }
        // The related-word list is hidden first so it does not stay over the start page once the
        // results page is shown.
        view.getRelativeWordLayout().setVisibility(View.GONE);
        ((GoodsSearchProActivity) view.getHostActivity()).showResults(keyword);
        refreshHistory();
    }

    private void initListeners() {
        final CleanableEditText box = view.getSearchEditText();
        // The starting intent must carry this extra; its describe text becomes the box's hint even
        // when no search is started.
        final Goods_Search_Hot_New from = (Goods_Search_Hot_New) view.getIntent().getSerializableExtra("intent_search_data_from");
        box.setHint(from.getDescribe());
        if (from.getAct() == 1) {
            // a word the user chose (act 1) opens on its results, once the pager has made its pages
            box.post(new Runnable() {
                @Override
                public void run() {
                    search(from.getName());
                }
            });
        }
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends a related-words request for the trimmed text, including an empty
                // one after the box is cleared; the response decides whether the list shows.
                loadRelatedWords(s.toString().trim());
            }
        });
        box.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The box action and the icon both search the box's current text; returning true
                // consumes the action.
                search(box.getText().toString());
                return true;
            }
        });
        view.getRightIconContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(box.getText().toString());
            }
        });
        view.getRelativeWordList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // The ArrayAdapter holds plain strings, so the clicked item is the word itself.
                search((String) parent.getItemAtPosition(position));
            }
        });
        view.getClearHistoryView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties the stored history, then refreshHistory hides the now-empty
                // section.
                SearchKeywordCache.clearHistory(view.getHostActivity());
                refreshHistory();
            }
        });
    }

    /**
     * The API's words related to the keyword in the list over the page; none hides it.
     */
    private void loadRelatedWords(String keyword) {
        // Each request carries the keyword as a parameter; a failure is only logged and leaves the
        // list as it was.
        ApiServiceFactory.create().getWords(ApiParamCodec.params(view.getHostActivity(), "search/related", "keyword", keyword))
                .compose(ApiServiceFactory.<ApiResponse<List<String>>>onMain())
                .subscribe(new Action1<ApiResponse<List<String>>>() {
                    @Override
                    public void call(ApiResponse<List<String>> response) {
                        view.getRelativeWordList().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                                android.R.layout.simple_list_item_1, response.getData()));
                        // For example, an empty data list gives GONE, while three words give
                        // VISIBLE with three rows.
                        view.getRelativeWordLayout().setVisibility(response.getData().isEmpty() ? View.GONE : View.VISIBLE);
                    }
                }, ApiServiceFactory.logError("DtkSearchPresenterImpl-loadRelatedWords"));
    }

    private void showTags(TagFlowLayout layout, final List<String> words) {
        // The adapter and the click listener share the same words list, so a tag's position
        // indexes the very word it shows.
        layout.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                TextView tag = (TextView) LayoutInflater.from(view.getHostActivity()).inflate(R.layout.item_search_tag, parent, false);
                tag.setText(word);
                return tag;
            }
        });
        layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View tag, int position, FlowLayout parent) {
                search(words.get(position));
                return true;
            }
        });
    }
}
