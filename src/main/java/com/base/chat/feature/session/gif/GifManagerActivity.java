/*
 * Shows the user's GIF collection in a four-column grid, one page at a time, through
 * GifPresenter2, which reports back through the GifView methods below. Pull-to-refresh calls
 * loadGifs(true) and load-more calls loadGifs(false), and the presenter turns load-more on or off
 * through setLoadMoreEnabled. A tile with a positive resId opens the gallery picker, and the
 * chosen files come back through onActivityResult to addGifs. In manage mode a tap marks or
 * unmarks a tile. Delete sends the marked ids, and reset then leaves manage mode and reloads.
 */
package com.base.chat.feature.session.gif;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.G0kCu.qUvcv.R;
import com.base.chat.feature.session.gif.adapter.GifManagerAdapter;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.oblaria.httpclient.model.response.GifListResp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.ui.BaseActivity2;
import app.binding.ActivityGifManagerBinding;
import app.chat.gif.manage.GifPresenter2;
import app.chat.gif.manage.GifView;
import app.picker.PhotoPicker;
import h.d.a.gallery.PhotoConfig;

/**
 * My GIFs: the collection page by page; the first tile adds GIFs from the gallery, "管理" marks
 * GIFs and "删除" deletes the marked ones.
 */
public class GifManagerActivity extends BaseActivity2 implements GifView {
    /**
     * Ties the picker's result to this screen in onActivityResult; results under any other request
     * code are ignored.
     */
    private static final int PICK_GIFS = 1333;

    public ActivityGifManagerBinding binding;
    public GifPresenter2 presenter;
    public GifManagerAdapter adapter;
    /**
     * A single flag drives the label, the delete button and the adapter's marking mode;
     * setManaging keeps the three in step.
     */
    private boolean managing;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GifManagerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.gif_manager_activity);
        adapter = new GifManagerAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(adapter);
        // The tapped tile is looked up by position in the adapter's current data, so the position
        // must match the list that is on screen.
        adapter.setOnItemClickListener((a, view, position) -> onGifClick(adapter.getData().get(position)));
        presenter = new GifPresenter2(this);
        binding.refreshLayout.setOnRefreshListener(layout -> presenter.loadGifs(true));
        binding.refreshLayout.setOnLoadMoreListener(layout -> presenter.loadGifs(false));
        binding.backImage.setOnClickListener(v -> finish());
        binding.manageText.setOnClickListener(v -> setManaging(!managing));
        binding.deleteText.setOnClickListener(v -> {
            // With nothing marked the tap does nothing; otherwise the ids go as one string, for
            // example "3" and "7" become "3,7".
            List<String> ids = adapter.chosenIds();
            if (!ids.isEmpty()) presenter.deleteGif(TextUtils.join(",", ids));
        });
        presenter.loadGifs(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    private void onGifClick(GifListResp.GifInfo gif) {
        // A tile with a positive resId acts as the add button in every mode, including manage
        // mode; the picker allows up to 9 items.
        if (gif.resId > 0) {
            PhotoPicker.openGallery(this, true, false, PhotoConfig.getDefault()).setRequestCode(PICK_GIFS).setMaxCount(9);
        } else if (managing) {
            adapter.toggle(gif);
        }
    }

    private void setManaging(boolean manage) {
        managing = manage;
        binding.manageText.setText(manage ? "完成" : "管理");
        binding.deleteText.setVisibility(manage ? View.VISIBLE : View.GONE);
        adapter.setManage(manage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back with null data and is dropped here.
        if (requestCode != PICK_GIFS || data == null) return;
        ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
        // A pick with no photos never reaches the presenter, so addGifs always receives at least
        // one file.
        if (photos == null || photos.isEmpty()) return;
        List<File> files = new ArrayList<>();
        // Each picked photo becomes a File from its local path, in the order the picker returned
        // them.
        for (Photo photo : photos) files.add(new File(photo.path));
        presenter.addGifs(files);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void onLoadFinished() {
        // Once the presenter reports a load finished, the list is fetched again from the first
        // page.
        presenter.loadGifs(true);
    }

    @Override
    public void showPageState(int loadState) {
        // The manage button shows only when loadState is above 1; states 0 and 1 hide it.
        binding.manageText.setVisibility(loadState > 1 ? View.VISIBLE : View.GONE);
    }

    /** After a delete: out of manage mode, the list reloaded. */
    @Override
    public void reset() {
        setManaging(false);
        presenter.loadGifs(true);
    }

    @Override
    public GifManagerAdapter getGifAdapter() {
        return adapter;
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        binding.refreshLayout.setEnableLoadMore(enabled);
    }
}
