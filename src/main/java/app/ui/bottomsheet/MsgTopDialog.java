/*
 * Dialog fragment that lists a chat's pinned messages from the "msgTopList" argument in a
 * RecyclerView inside an AlertDialog titled with R.string.msg_top.
 */
package app.ui.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.session.group.adapter.MsgTopAdapter;
import com.chat.app.R;
import com.oblaria.imclient.model.body.wx.WxTopMsgGetResp;

import java.util.ArrayList;
import java.util.List;

/**
 * The pinned messages of a chat (arguments "msgTopList" and "chatlinkid"), newest first.
 */
public class MsgTopDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without arguments, while a missing
        // list key only yields null.
        List<WxTopMsgGetResp.DataBean> list = requireArguments().getParcelableArrayList("msgTopList");
        RecyclerView listView = new RecyclerView(requireContext());
        listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        MsgTopAdapter adapter = new MsgTopAdapter();
        listView.setAdapter(adapter);
        // The adapter gets its own copy of the list. A null list gives an empty dialog instead of
        // failing.
        adapter.setNewData(list == null ? new ArrayList<>() : new ArrayList<>(list));
        return new AlertDialog.Builder(requireContext()).setTitle(R.string.msg_top).setView(listView).create();
    }
}
