/*
 * Long-click handler that copies a chat message's text to the clipboard and shows a short
 * confirmation toast.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.melvodor.lobi.libnakamap.value.ChatValue;
import com.melvodor.lobi.sdk.R;

final class CopyMessageListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View v) {
        // The view's tag must be the ChatListItem that styleBalloon set, and its value must be a
        // ChatValue.
        final ChatListItem item = (ChatListItem) v.getTag();
        final ChatValue chatValue = (ChatValue) item.getValue();
        // A null or empty message is not copied, and the method returns false, so the long click
        // is left unconsumed.
        if (!TextUtils.isEmpty(chatValue.getMessage())) {
            final ClipboardManager cm = (ClipboardManager) v.getContext().
                    getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(chatValue.getMessage());
            Toast.makeText(v.getContext(),
                    v.getContext().getResources().getString(R.string.lobi_chat_copy_done),
                    Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
