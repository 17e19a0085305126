/*
 * Shows a product's comments of one type in a RecyclerView, fetched ten at a time from
 * ProductApiManager. The product id and type come from the arguments set by newInstance. initViews
 * fetches the first page when the list is empty, and later pages go through fetchMoreComments. The
 * loading flag blocks overlapping requests, and callbacks update total, pageIndex and the list.
 */
package com.ixdelin.mobile.module.product.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.adapter.ReviewListAdapter;
import com.ixdelin.mobile.module.product.api.ProductApiManager;
import com.ixdelin.mobile.module.product.models.Comment;

import java.util.ArrayList;
import java.util.List;

public class ReviewFragment extends Fragment {

    /**
     * These argument keys are shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "productId";
    private static final String ARG_PARAM2 = "type";

    RecyclerView recyclerView;
    TextView emptyView;
    ProgressBar progressBar;

    List<Comment> comments;
    ReviewListAdapter commentAdapter;

    private String productId;
    private int type;

    Handler handler;
    Runnable refreshTask = new ReviewRefreshTask(this);

    /**
     * Set before each request and cleared by the callbacks, so a second call made while one is in
     * flight is ignored.
     */
    boolean loading = false;
    /**
     * Starts at 10 so the first page check passes; ReviewResponseCallback replaces it with the
     * server's count.
     */
    int total = 10;
    /**
     * Zero-based page number; the offset sent is pageIndex * 10.
     */
    int pageIndex = 0;

    public ReviewFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     */
    public static ReviewFragment newInstance(String productId, int type) {
        ReviewFragment fragment = new ReviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, productId);
        args.putInt(ARG_PARAM2, type);
        fragment.setArguments(args);
        return fragment;
    }

    private void fetchComments(){
        // A request goes out only while pageIndex * 10 <= total. For example, with total 25, pages
        // 0, 1 and 2 (offsets 0, 10, 20) pass and page 3 (offset 30) does not.
        if (!loading  && pageIndex * 10 <= total){
            loading = true;
            ProductApiManager.getInstance().getCommentListByType(productId, type, pageIndex * 10, 10, new ReviewResponseCallback(this));
        }
    }

    private void initViews(View view){
        recyclerView = (RecyclerView) view.findViewById(R.id.review_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        emptyView = (TextView) view.findViewById(R.id.empty);
        emptyView.setVisibility(View.GONE);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        if (comments == null){
            comments = new ArrayList<>();
        }
        if (commentAdapter == null){
            commentAdapter = new ReviewListAdapter(comments, recyclerView);
        }
        // With nothing loaded, the empty text shows in place of the list until rows arrive.
        if (comments.isEmpty()){
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            fetchComments();
        }

        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setLoadMoreListener(new PostDelayedRefreshCallback(this));
    }


    final void fetchMoreComments() {
        if (!loading  && pageIndex * 10 <= total){
            loading = true;
            // Unlike the first fetch, this path shows the progress bar, and CommentLoadCallback
            // handles the reply.
            progressBar.setVisibility(View.VISIBLE);
            ProductApiManager.getInstance().getCommentListByType(productId, type, pageIndex * 10, 10, new CommentLoadCallback(this));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, productId stays null and type stays 0.
        if (getArguments() != null) {
            productId = getArguments().getString(ARG_PARAM1);
            type = getArguments().getInt(ARG_PARAM2);
        }
        // Created in onCreate so it exists before any view; onDestroy clears it.
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mproduct_frag_review, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending refreshTask posts are removed before the handler is dropped.
        handler.removeCallbacks(refreshTask);
        handler = null;
    }

}
