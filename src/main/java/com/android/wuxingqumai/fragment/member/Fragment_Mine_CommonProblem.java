/*
 * Shows one help entry, a title in a TextView and an HTML body in a WebView. newInstance puts both
 * strings into the argument bundle, and onCreate reads them back into mTitle and mContent.
 * initView inflates the layout and binds the two views, and initData later fills them. The body is
 * prefixed with a style block that fits images to the page width.
 */
package com.android.wuxingqumai.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.fragment.BaseLazyFragment;

public class Fragment_Mine_CommonProblem extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mTitle;
    private String mContent;


    private FragmentActivity mcontext;

    private View view;
    @BindView(R.id.problem_wb)
    WebView wb;
    @BindView(R.id.problem_title)
    TextView title;

    public Fragment_Mine_CommonProblem() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Title.
     * @param param2 HTML content.
     * @return A new instance of fragment Fragment_Mine_CommonProblem.
     */
    public static Fragment_Mine_CommonProblem newInstance(String param1, String param2) {
        // The strings travel in the arguments bundle rather than constructor parameters, so the
        // system can rebuild the fragment with the same title and body.
        Fragment_Mine_CommonProblem fragment = new Fragment_Mine_CommonProblem();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both mTitle and mContent stay null.
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_PARAM1);
            mContent = getArguments().getString(ARG_PARAM2);
        }
    }


    /**
     * Left empty: this fragment does nothing extra before its first lazy load.
     */
    @Override
    protected void initPrepare() {
    }

    /**
     * Left empty: nothing is paused or cleared when the fragment is hidden.
     */
    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        title.setText(mTitle);
        // max-width 100% shrinks wide images to the WebView width, and height auto keeps their
        // aspect ratio while doing so.
        String css = "<style>\n" +
                "img{\n" +
                " max-width:100%;\n" +
                "height:auto\n" +
                "}\n" +
                "</style>";
        String html = css + mContent;
        // With a null base URL the page loads as about:blank, so relative paths inside the content
        // have no site to resolve against.
        wb.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_commonproblem, container, false);
        mcontext = getActivity();
        // Binding here fills wb and title, which initData relies on, so the views must be bound
        // before data is loaded.
        ButterKnife.bind(this, view);
        return view;
    }
}
