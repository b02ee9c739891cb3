package app.ui.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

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
        List<WxTopMsgGetResp.DataBean> list = requireArguments().getParcelableArrayList("msgTopList");
        List<String> texts = new ArrayList<>();
        if (list != null) {
            for (WxTopMsgGetResp.DataBean item : list) {
                texts.add(item.msgcontent);
            }
        }
        ListView listView = new ListView(requireContext());
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, texts));
        return new AlertDialog.Builder(requireContext()).setTitle(R.string.msg_top).setView(listView).create();
    }
}
