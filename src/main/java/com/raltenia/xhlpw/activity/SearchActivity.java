/*
 * Lets the user type or pick a search keyword, opens the results in BaseWebActivity, and keeps a
 * list of recent keywords. On create it plays the header animation, copies the optional "hot"
 * extra into the hint, and loads saved keywords into results before building the tag list. Each
 * search moves its keyword to the front of results and rebuilds the tags. The list is written back
 * to preferences only on clear and in onDestroy, so results is the working copy in between.
 * Deleting history comes back through SearchDeleteDialog's callback into onDeleteClick.
 */
package com.raltenia.xhlpw.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.xhlpw.R;
import com.raltenia.xhlpw.base.BaseWebActivity;
import com.raltenia.xhlpw.bean.SearchRecordBean;
import com.raltenia.xhlpw.dialog.SearchDeleteDialog;
import com.raltenia.xhlpw.internet.YUHttpUrls;
import com.raltenia.xhlpw.utils.LogUtil;
import com.raltenia.xhlpw.utils.SPUtil;
import com.raltenia.xhlpw.utils.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Search screen. Keeps recent keywords in results, newest first, and stores them in preferences
 * under DELETE_SEARCH as one string joined by line breaks.
 */
public class SearchActivity extends Activity implements View.OnClickListener, SearchDeleteDialog.OnDeleteClickListener {

    private EditText etSearch;
    private TagFlowLayout tagHistory, tagHot;
    private TextView tvClearHistory;
    /**
     * Working history list with the newest keyword at index 0. initView loads it from preferences,
     * resetHistroy turns it into tags, and handlerHistory keeps it to at most 20 entries.
     */
    private LinkedList<String> results = new LinkedList<>();
    private LinearLayout llSearch, llIcon, llTitle, llHistroy, llHot, llSousuo, llRecords;
    private NestedScrollView llData;
    private View tvRecord, svRecord;
    private ObjectAnimator objectAnimator, objectAnimator2;
    private ObjectAnimator objectAnimator3, objectAnimator4, objectAnimator5, objectAnimator6;
    private ImageView back, ivDeleteSearch, ivDeleteHistory;
    /**
     * Records which state showAnimotion last set, and each call flips it. False means the title is
     * full size and the search button, back arrow and content are hidden.
     */
    private boolean isShow = false;
    private SearchRecordBean searchRecordBean;
    /**
     * Type tag passed to SearchDeleteDialog and matched again in onDeleteClick.
     */
    public static final String DELETE_HISTORY = "history";
    /**
     * Preferences key for the saved history string.
     */
    public static final String DELETE_SEARCH = "search";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.1f)
                .keyboardMode(512)
                .init();
        setContentView(R.layout.activity_search);
        initView();
    }

    private void initView() {
        // Pads the top bar by the status bar height so its content starts below the status bar
        // area.
        findViewById(R.id.ll_top).setPadding(0, ImmersionBar.getStatusBarHeight(this),0,0);
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        llTitle = (LinearLayout) findViewById(R.id.ll_title);
        llSousuo = (LinearLayout) findViewById(R.id.sousuo);
        llSousuo.setOnClickListener(this);
        llIcon = (LinearLayout) findViewById(R.id.ll_icon);
        llData = (NestedScrollView) findViewById(R.id.ll_data);
        // Runs while isShow is false, so this first call shrinks the title and slides in the
        // search button and back arrow. It needs llTitle, llSousuo, llIcon, llData and back, which
        // are all found before this point.
        showAnimotion();

        etSearch = findViewById(R.id.et_fragment_search_key);

        // Gives the keyword box focus as soon as the screen opens.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();

        // Must run after etSearch is found, because it sets the hint that search() uses when the
        // box is blank.
        initIntent();
        llHistroy = findViewById(R.id.ll_history);
        tvClearHistory = findViewById(R.id.tv_fragment_search_clear);
        tvClearHistory.setOnClickListener(this);
        // The keyboard's search key runs the same search as the search button. Other editor
        // actions return false so the default handling still runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        tagHistory = findViewById(R.id.tag_history);
        ivDeleteHistory = findViewById(R.id.iv_delete_history);
        ivDeleteHistory.setOnClickListener(this);

        // The saved form has a leading line break, so splitting yields an empty first piece that the
        // blank check drops. For example, "\na\nb" splits to ["", "a", "b"] and loads as [a, b].
        String history = (String) SPUtil.get(this, DELETE_SEARCH, "");
        if (!StringUtils.isBlank(history)) {
            List<String> historyS = Arrays.asList(history.split("\n"));
            if (historyS != null) {
                for (String s : historyS) {
                    if (!StringUtils.isBlank(s)) {
                        results.add(s);
                    }
                }
            }
        }

        // Builds the tags and shows or hides the history section, even when nothing was loaded.
        resetHistroy();
    }

    /**
     * Copies the optional "hot" string extra into the hint. A missing intent, extras or key leaves
     * the layout's hint unchanged.
     */
    private void initIntent() {
        try {
            if (getIntent() != null) {
                if (getIntent().getExtras() != null) {
                    if (getIntent().getExtras().getString("hot") != null) {
                        etSearch.setHint(getIntent().getExtras().getString("hot"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete_history://删除搜索历史
                new SearchDeleteDialog(SearchActivity.this, DELETE_HISTORY, this).show();
                break;
            case R.id.tv_fragment_search_clear:
                clearHistory();
                break;
            case R.id.sousuo:
                LogUtil.e("sousuo", "sousuo");
                search();
                break;
        }
    }


    /**
     * Hides the soft keyboard for the given view's window and clears its focus. It returns without
     * doing anything on a null view or when no input method service is available.
     */
    private void closeKeyBoard(TextView editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 搜索
     */
    private void search() {
        // The keyword is the typed text, or the hint when the text is blank. For example, an empty
        // box with the hint "tea" searches for "tea".
        String keyword = "";
        if (StringUtils.isBlank(etSearch.getText().toString())) {
            keyword = etSearch.getHint().toString();
        } else {
            keyword = etSearch.getText().toString();
        }
        // Moves the cursor to the end of the text, which matters after a tag click has just
        // replaced the text.
        etSearch.setSelection(etSearch.getText().length());

        // Stops here when both the text and the hint are blank, so no page opens and history is
        // unchanged.
        if (StringUtils.isBlank(keyword)) {
            return;
        }

        // URL-encodes the keyword as UTF-8, so "a b" becomes "a+b". Java always supports UTF-8, so
        // the catch is not expected to run.
        String toGb2312 = "";
        try {
            toGb2312 = URLEncoder.encode(keyword, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // Opens the results page, passing the search URL with the encoded keyword appended as the
        // "url" extra.
        Intent it = new Intent(this, BaseWebActivity.class);
        it.putExtra("url", YUHttpUrls.URL_SEARCH + toGb2312);
        startActivity(it);

        // History is updated after the page is launched, and it stores the raw keyword rather than
        // the encoded one.
        handlerHistory(keyword);
    }

    /**
     * Moves the keyword to the front of results and refreshes the tags. It does not write to
     * preferences.
     */
    private void handlerHistory(String search) {
        if (StringUtils.isBlank(search)) {
            return;
        }
        // 最新的搜索放在最前面，最多保留 20 条
        synchronized (this) {
            // Removing any existing copy first keeps each keyword only once. For example,
            // searching "a" again in [b, a] gives [a, b].
            if (results.contains(search)) {
                results.remove(search);
            }
            // With 19 or fewer entries the keyword is simply added, so the list grows to at most
            // 20. At 20 entries the last (oldest) one is dropped first, so the size stays at 20.
            if (results.size() <= 19) {
                results.add(0, search);
            } else if (results.size() > 0) {
                results.remove(results.size() - 1);
                results.add(0, search);
            }
        }
        resetHistroy();
    }

    /**
     * Shows the history section only when results has entries. It then sets a new adapter over
     * results so the tags follow the list's current order.
     */
    private void resetHistroy() {

        if (results != null && results.size() > 0) {
            llHistroy.setVisibility(View.VISIBLE);
        } else {
            llHistroy.setVisibility(View.GONE);
        }

        tagHistory.setAdapter(new TagAdapter<String>(results) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated from the hot-search item layout, limited to one line about
                // 8 ems wide, and ends in an ellipsis when the text is longer.
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_fragment_search_hot,
                        tagHistory, false);
                tv.setMaxEms(8);
                tv.setSingleLine(true);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setText(results.get(position));
                return tv;
            }
        });

        // Clicking a tag puts its keyword in the box and searches again, which also moves that
        // keyword to the front of the history.
        tagHistory.setOnTagClickListener((view, position, parent) -> {
                etSearch.setText(results.get(position));
                search();
            return true;
        });
    }

    /**
     * Writes each entry behind a line break, so a keyword may hold commas. For example, [a, b] becomes "\na\nb", and an empty list
     * becomes "", which the loader treats as no history.
     */
    private void saveHistroy(){
        StringBuilder searchString = new StringBuilder();
        for (String s : results) {
            searchString.append("\n").append(s);
        }
        SPUtil.put(SearchActivity.this, DELETE_SEARCH, searchString.toString());
    }

    /**
     * 清空历史
     */
    private void clearHistory() {
        // Empties the list, hides the history section, and saves the empty string right away
        // instead of waiting for onDestroy.
        results.clear();
        resetHistroy();
        saveHistroy();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the history when the screen is destroyed. Searches made since the last clear are
        // written only here.
        saveHistroy();
    }

    /**
     * Calls showAnimotion again, which reverses the opening animation while isShow is true. It
     * then finishes after 350 ms, the same length as those animations.
     */
    private void closeActivity() {
        showAnimotion();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 350);
    }

    @Override
    public void onDeleteClick(String type) {
        // Only DELETE_HISTORY is acted on; any other type string is ignored.
        switch (type) {
            case DELETE_HISTORY:
                clearHistory();
                break;
        }
    }

    /**
     * 搜索展示的动画
     */
    private void showAnimotion() {
        // Switches between two title states, each animated over 350 ms. The open state scales the
        // title to 78% width and 99% height, and the closed state scales it back to 100%.
        AnimatorSet animatorSet = new AnimatorSet();
        llTitle.setPivotX(260);
        // PivotY is set in a posted runnable because the title's height is known only after
        // layout. Scaling then happens toward its bottom edge.
        llTitle.post(() -> llTitle.setPivotY(llTitle.getHeight()));
        if (isShow) {
            objectAnimator = ObjectAnimator.ofFloat(llTitle, "scaleX", 1f);
            objectAnimator2 = ObjectAnimator.ofFloat(llTitle, "scaleY", 1f);
            animatorSet.setDuration(350);
            animatorSet.play(objectAnimator).with(objectAnimator2);
            animatorSet.start();
            // Closing hides the search button, back arrow and content at once, and slides the icon
            // row back from 60 px to 0.
            llSousuo.setVisibility(View.GONE);
            back.setVisibility(View.GONE);
            llData.setVisibility(View.GONE);
            objectAnimator6 = ObjectAnimator.ofFloat(llIcon, "translationX", 60, 0);
            objectAnimator6.setDuration(350);
            objectAnimator6.start();
            isShow = false;
        } else {
            objectAnimator = ObjectAnimator.ofFloat(llTitle, "scaleX", 0.78f);
            objectAnimator2 = ObjectAnimator.ofFloat(llTitle, "scaleY", 0.99f);
            animatorSet.setDuration(350);
            animatorSet.play(objectAnimator).with(objectAnimator2);
            animatorSet.start();
            llSousuo.setVisibility(View.VISIBLE);
            back.setVisibility(View.VISIBLE);
            // Opening slides the search button in from 200 px to the right and the back arrow from
            // 200 px to the left. At the same time it shifts the icon row 60 px to the right,
            // alongside the scale.
            objectAnimator3 = ObjectAnimator.ofFloat(llSousuo, "translationX", 200, 0);
            objectAnimator3.setDuration(350);
            objectAnimator4 = ObjectAnimator.ofFloat(back, "translationX", -200, 0);
            objectAnimator4.setDuration(350);
            objectAnimator5 = ObjectAnimator.ofFloat(llIcon, "translationX", 0, 60);
            objectAnimator5.setDuration(350);
            objectAnimator3.start();
            objectAnimator4.start();
            objectAnimator5.start();
            llData.setVisibility(View.VISIBLE);
            isShow = true;
        }
    }
}
