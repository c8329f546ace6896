/*
 * Shows three tool rows in a RecyclerView and routes a tap by row position. Row 0 opens the
 * magic_text_data screen, row 1 starts a one-photo picker, and row 2 asks for text in a dialog and
 * hands it, URI-encoded, to HttpBitSave.BmGet. Each row is a HashMap with the keys name, describe
 * and icon, passed to SimpleListAdapter, and the fragment itself is that adapter's click listener.
 */
package coder.com.tsio.coder.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import coder.com.tsio.coder.R;
import coder.com.tsio.coder.adapter.SimpleListAdapter;
import coder.com.tsio.coder.data.HttpBitSave;
import coder.com.tsio.coder.main.magic_text_data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

/**
 * The tool list: magic text, QR recognise, QR generate; a tap opens the tool.
 */
public class frag1_main extends Fragment implements SimpleListAdapter.OnRecyclerViewItemClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tools_list layout's root is cast straight to RecyclerView, so that layout must have
        // a RecyclerView at its root or this throws ClassCastException.
        RecyclerView v = (RecyclerView) inflater.inflate(R.layout.tools_list, container, false);
        ArrayList<Map<String, Object>> tools = new ArrayList<Map<String, Object>>();
        // Row order here sets the positions that onItemClick switches on (0, 1 and 2), so
        // reordering these lines needs the cases reordered too.
        tools.add(tool("魔法文字", "把文字变成花式字体", R.drawable.tool_magic_text));
        tools.add(tool("二维码识别", "识别照片里的二维码", R.drawable.tool_qr_recognise));
        tools.add(tool("二维码生成", "把文字生成二维码图片", R.drawable.tool_qr_generate));
        SimpleListAdapter adapter = new SimpleListAdapter(getActivity(), tools);
        adapter.setOnItemClickListener(this);
        // Without a layout manager the RecyclerView lays out no rows.
        v.setLayoutManager(new LinearLayoutManager(getActivity()));
        v.setAdapter(adapter);
        return v;
    }

    private Map<String, Object> tool(String name, String describe, int icon) {
        Map<String, Object> row = new HashMap<String, Object>();
        row.put("name", name);
        row.put("describe", describe);
        row.put("icon", icon);
        return row;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions outside 0 to 2 match no case and do nothing.
        switch (position) {
            case 0:
                startActivity(new Intent(getActivity(), magic_text_data.class));
                break;
            case 1:
                // main.onActivityResult reads the picker's answer.
                PhotoPicker.builder().setPhotoCount(1).start(getActivity());
                break;
            case 2:
                // The EditText is final so the anonymous listener can read its text later, when
                // the positive button is tapped.
                final EditText text = new EditText(getActivity());
                new AlertDialog.Builder(getActivity())
                        .setTitle("二维码生成")
                        .setView(text)
                        .setPositiveButton("生成", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Uri.encode percent-encodes the typed text before BmGet gets it,
                                // so a space becomes %20; an empty entry is still passed on as an
                                // empty string.
                                new HttpBitSave().BmGet(Uri.encode(text.getText().toString()));
                            }
                        }).show();
                break;
        }
    }
}
