/*
 * Lists the emoji entries from the notify feed. Tapping one loads its sticker pack and opens
 * EmojiDetailActivity with it. The list starts empty and fills when NotifyRequest answers, and a
 * failed request closes the screen.
 */
package com.bp.emoji;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bp.base.BaseActivity;
import com.bp.launcher.adapter.NotifyListAdapter;
import com.bp.model.NotifyModel;
import com.bp.net.NotifyRequest;
import com.bp.network.client.callback.RequestCallback;
import com.google.gson.Gson;

import java.util.ArrayList;

public class EmojiActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        final NotifyListAdapter adapter = new NotifyListAdapter();
        adapter.setOnItemClickListener(model -> {
            try {
                Bundle args = new Bundle();
                // EmojiLoader.load waits up to 10 seconds inside the click handler. A timeout or
                // parse error is only printed, and nothing opens.
                args.putParcelable("param_name", EmojiLoader.load(this, model.getResId()));
                // The pack goes under "param_name", the key EmojiDetailActivity reads back.
                openActivity(EmojiDetailActivity.class, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        list.setAdapter(adapter);
        setContentView(list);
        new NotifyRequest().execute(new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                adapter.setData(new ArrayList<>(new Gson().fromJson(response, NotifyModel.class).emoji));
            }

            @Override
            public void onFailure() {
                finish();
            }
        });
    }
}
